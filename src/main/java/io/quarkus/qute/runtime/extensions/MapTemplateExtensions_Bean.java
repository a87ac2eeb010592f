/*
 * Describes MapTemplateExtensions as an injectable bean and creates its instances. The constructor
 * fills an unmodifiable type set once from MapTemplateExtensions and Object, both loaded through
 * the thread context class loader. create always returns a new instance from the no-argument
 * constructor. get calls create and attaches the instance to its parent context only when the
 * context holds dependent instances. As a Supplier, get() returns this bean object.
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
 * Bean implementation generated from {@link MapTemplateExtensions}.
 */
public class MapTemplateExtensions_Bean implements InjectableBean<MapTemplateExtensions>, Supplier<Object> {

    private final java.util.Set<Type> types;

    @SuppressWarnings("unchecked")
    public MapTemplateExtensions_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            java.util.Set<Type> types = new HashSet<>();
            // Class.forName runs class initialization; any failure leaves the constructor
            // unchanged via rethrow.
            types.add(Class.forName("io.quarkus.qute.runtime.extensions.MapTemplateExtensions", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "c8ee672944d6899e4e337112e137c53907649264";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public MapTemplateExtensions create(CreationalContext<MapTemplateExtensions> creationalContext) {
        return new MapTemplateExtensions();
    }

    @Override
    public MapTemplateExtensions get(CreationalContext<MapTemplateExtensions> creationalContext) {
        MapTemplateExtensions instance = create(creationalContext);
        // The context must be a CreationalContextImpl; the parent link is made only when
        // dependents exist.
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
        return MapTemplateExtensions.class;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
