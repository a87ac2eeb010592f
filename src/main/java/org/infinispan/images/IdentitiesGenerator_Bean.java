/*
 * Describes IdentitiesGenerator to the ArC container as an application-scoped bean: its types,
 * scope and class, and how to build an instance. create makes a plain instance, while get hands
 * out one shared IdentitiesGenerator_ClientProxy that finds or creates the real instance in the
 * active context on each call. The type set is loaded once in the constructor through the thread's
 * context class loader and kept unmodifiable.
 */
package org.infinispan.images;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class IdentitiesGenerator_Bean implements InjectableBean, Supplier {
    private final Set types;

    /**
     * Cached proxy; volatile so a proxy built by one thread is seen fully built by the others.
     */
    private volatile IdentitiesGenerator_ClientProxy proxy;

    private IdentitiesGenerator_ClientProxy proxy() {
        IdentitiesGenerator_ClientProxy proxy = this.proxy;
        // Two threads may both see null and each build a proxy; the last write wins, and either
        // proxy delegates to the same bean and context.
        if (proxy == null) {
            proxy = new IdentitiesGenerator_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public IdentitiesGenerator_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            // Any failure here, such as a class that cannot be loaded, leaves the constructor
            // unwrapped through rethrow.
            this.types = Collections.unmodifiableSet(createTypes(contextClassLoader));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override()
    public String getIdentifier() {
        return "85aea2aa843b6daf4e6f5b5a8fcb4564ef2d64fd";
    }

    @Override()
    public Object get() {
        return this;
    }

    @Override()
    public IdentitiesGenerator create(CreationalContext context) {
        // No fields are injected, so building an instance is just the no-argument constructor.
        return new IdentitiesGenerator();
    }

    @Override()
    public IdentitiesGenerator get(CreationalContext context) {
        return proxy();
    }

    @Override()
    public Set getTypes() {
        return this.types;
    }

    @Override()
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override()
    public Class getBeanClass() {
        return IdentitiesGenerator.class;
    }

    private static Set createTypes(ClassLoader classLoader) throws Exception {
        HashSet set = new HashSet();
        // The class is loaded and initialized through the given loader, so static initializers run
        // when the bean is constructed; the set ends up with exactly two types.
        Class generatorClass = Class.forName("org.infinispan.images.IdentitiesGenerator", true, classLoader);
        set.add(generatorClass);
        Class objectClass = Class.forName("java.lang.Object", true, classLoader);
        set.add(objectClass);
        return set;
    }

    private static RuntimeException rethrow(Throwable t) {
        // sneakyThrow always throws, so the null is never returned; the RuntimeException return
        // type only lets callers write throw rethrow(t).
        IdentitiesGenerator_Bean.<RuntimeException>sneakyThrow(t);
        return null;
    }

    // Rethrows the throwable as is, without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
