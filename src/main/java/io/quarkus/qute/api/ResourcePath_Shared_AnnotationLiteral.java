package io.quarkus.qute.api;

import javax.enterprise.util.AnnotationLiteral;

/**
 * Shared literal of the ResourcePath qualifier. The value is not binding, so a literal with any
 * path still matches the producer that reads the path from the injection point.
 */
public class ResourcePath_Shared_AnnotationLiteral extends AnnotationLiteral<ResourcePath> implements ResourcePath {
    /**
     * Stored as given, null included; the constructor checks nothing.
     */
    private final String value;

    public ResourcePath_Shared_AnnotationLiteral(String value) {
        this.value = value;
    }

    @Override
    public String value() {
        return value;
    }
}
