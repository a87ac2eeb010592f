/*
 * Describes NumberTemplateExtensions as an injectable bean to the ArC container. The constructor
 * loads the bean types once, and create builds a new instance. get creates an instance and, when
 * the creational context already tracks dependent instances, registers it with the parent context.
 * The bean also supplies itself through Supplier.get.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

public class NumberTemplateExtensions_Bean
        implements InjectableBean, Supplier {

    /**
     * Unmodifiable set holding the bean class and Object, loaded through the thread context class
     * loader in the constructor.
     */
    private final Set types;

    @Override
    public String getIdentifier() {
        return "2b51adc9cd67a385ac5bb5d55b3a8034eaaa659a";
    }

    @Override
    public Object get() {
        return this;
    }

    public NumberTemplateExtensions_Bean() {
        try {
            // Class.forName with initialize set to true runs static initialization of each loaded
            // class, and a class that cannot be loaded ends construction through sneakyThrow.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet<>();
            types.add(Class.forName("io.quarkus.qute.runtime.extensions.NumberTemplateExtensions", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public NumberTemplateExtensions create(CreationalContext creationalContext) {
        return new NumberTemplateExtensions();
    }

    @Override
    public NumberTemplateExtensions get(CreationalContext creationalContext) {
        NumberTemplateExtensions instance = this.create(creationalContext);
        // The cast assumes the container passes its own CreationalContextImpl; any other
        // implementation causes a ClassCastException here.
        CreationalContextImpl contextImpl = (CreationalContextImpl) creationalContext;
        if (contextImpl.hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return NumberTemplateExtensions.class;
    }

    // Rethrows the original throwable unchanged, checked or not.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
