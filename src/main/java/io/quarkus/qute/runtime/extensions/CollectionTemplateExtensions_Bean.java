/*
 * Describes CollectionTemplateExtensions as an injectable bean and creates its instances. The
 * constructor builds the bean's type set once from CollectionTemplateExtensions and Object, loaded
 * through the thread context class loader, and getTypes returns that set. create makes a new
 * instance with the no-argument constructor on every call. get calls create, then links the
 * instance to its parent context only when the context holds dependent instances. The bean is also
 * its own supplier: get() with no argument returns this object.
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
 * Bean implementation generated from {@link CollectionTemplateExtensions}.
 */
public class CollectionTemplateExtensions_Bean implements InjectableBean<CollectionTemplateExtensions>, Supplier<Object> {

    private final java.util.Set<Type> types;

    @SuppressWarnings("unchecked")
    public CollectionTemplateExtensions_Bean() {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            java.util.Set<Type> types = new HashSet<>();
            // Class.forName initializes the class; a loading failure propagates out of the
            // constructor unchanged through rethrow.
            types.add(Class.forName("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "22e6f7557f9f88f33a6ff093bebe1f5c1640840a";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public CollectionTemplateExtensions create(CreationalContext<CollectionTemplateExtensions> creationalContext) {
        return new CollectionTemplateExtensions();
    }

    @Override
    public CollectionTemplateExtensions get(CreationalContext<CollectionTemplateExtensions> creationalContext) {
        CollectionTemplateExtensions instance = create(creationalContext);
        // creationalContext must be a CreationalContextImpl; the new instance is added to the
        // parent only when dependents are recorded.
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
        return CollectionTemplateExtensions.class;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
