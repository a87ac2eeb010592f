package org.eclipse.microprofile.config.inject;

import javax.enterprise.util.AnnotationLiteral;

/**
 * Shared literal of the ConfigProperty qualifier; the constructor takes the members in
 * alphabetical order, as the producer beans pass them.
 */
public class ConfigProperty_Shared_AnnotationLiteral extends AnnotationLiteral<ConfigProperty> implements ConfigProperty {
    /**
     * Equality and hashCode come from AnnotationLiteral, which reads these members through their
     * accessors.
     */
    private final String defaultValue;
    private final String name;

    /**
     * Both members are Strings, so swapping the arguments would silently swap the name and the
     * default value.
     */
    public ConfigProperty_Shared_AnnotationLiteral(String defaultValue, String name) {
        this.defaultValue = defaultValue;
        this.name = name;
    }

    @Override
    public String defaultValue() {
        return defaultValue;
    }

    @Override
    public String name() {
        return name;
    }
}
