/*
 * Describes ConfigTemplateExtensions as an injectable bean and creates its instances. The type set
 * is built once in the constructor from ConfigTemplateExtensions and Object, loaded through the
 * thread context class loader, and getTypes returns it. create builds a fresh instance through the
 * no-argument constructor on every call. get delegates to create and registers the instance with
 * its parent context only if the context reports dependent instances. get() without arguments
 * returns the bean object itself.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

/**
 * Bean implementation generated from {@link ConfigTemplateExtensions}.
 */
public class ConfigTemplateExtensions_Bean implements InjectableBean<ConfigTemplateExtensions>, Supplier<Object> {

    private final java.util.Set<Type> types;

    @SuppressWarnings("unchecked")
    public ConfigTemplateExtensions_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            java.util.Set<Type> types = new HashSet<>();
            // Loading initializes the class; if it is missing, the original exception leaves the
            // constructor through rethrow.
            types.add(Class.forName("io.quarkus.qute.runtime.extensions.ConfigTemplateExtensions", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "1b56d0933d3e1b6bc594f92016472a4f859ea4b1";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public ConfigTemplateExtensions create(CreationalContext<ConfigTemplateExtensions> creationalContext) {
        return new ConfigTemplateExtensions();
    }

    @Override
    public ConfigTemplateExtensions get(CreationalContext<ConfigTemplateExtensions> creationalContext) {
        ConfigTemplateExtensions instance = create(creationalContext);
        // A CreationalContextImpl is required here; without recorded dependents, the instance is
        // returned without touching the parent.
        if (!((CreationalContextImpl<?>) creationalContext).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    @Override
    public java.util.Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return ConfigTemplateExtensions.class;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
