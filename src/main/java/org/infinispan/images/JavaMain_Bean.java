/*
 * Registers JavaMain with the ArC container as a singleton bean carrying the QuarkusMain
 * stereotype. Unlike the application-scoped beans here, get uses no proxy: each call looks up the
 * active Singleton context and returns the instance it holds. Types and stereotypes are built once
 * in the constructor and wrapped as unmodifiable sets, and any failure there propagates unwrapped
 * through rethrow.
 */
package org.infinispan.images;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.annotations.QuarkusMain;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class JavaMain_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Holds only the QuarkusMain annotation class, reported through getStereotypes.
     */
    private final Set stereotypes;

    public JavaMain_Bean() {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.types = Collections.unmodifiableSet(createTypes(contextClassLoader));
            this.stereotypes = Collections.unmodifiableSet(createStereotypes());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override()
    public String getIdentifier() {
        return "1561479adc12c3a1af6542f0dcda3cee8179f8db";
    }

    @Override()
    public Object get() {
        return this;
    }

    @Override()
    public JavaMain create(CreationalContext context) {
        return new JavaMain();
    }

    @Override()
    public JavaMain get(CreationalContext context) {
        // A new creational context is made on every call, but the context hands back its existing
        // instance when it has one, so that creational context matters only for the first
        // creation.
        Context activeContext = Arc.container().getActiveContext(Singleton.class);
        CreationalContextImpl creationalContext = new CreationalContextImpl(this);
        return ((JavaMain) activeContext.get(this, creationalContext));
    }

    @Override()
    public Set getTypes() {
        return this.types;
    }

    @Override()
    public Class getScope() {
        return Singleton.class;
    }

    @Override()
    public Set getStereotypes() {
        return this.stereotypes;
    }

    @Override()
    public Class getBeanClass() {
        return JavaMain.class;
    }

    private static Set createTypes(ClassLoader classLoader) throws Exception {
        HashSet set = new HashSet();
        // Loading with initialization set runs JavaMain's static initializers when this bean is
        // constructed, not at first use.
        Class mainClass = Class.forName("org.infinispan.images.JavaMain", true, classLoader);
        set.add(mainClass);
        Class objectClass = Class.forName("java.lang.Object", true, classLoader);
        set.add(objectClass);
        return set;
    }

    private static Set createStereotypes() throws Exception {
        HashSet set = new HashSet();
        set.add(QuarkusMain.class);
        return set;
    }

    private static RuntimeException rethrow(Throwable t) {
        // sneakyThrow never returns normally; the null exists only to satisfy the return type.
        JavaMain_Bean.<RuntimeException>sneakyThrow(t);
        return null;
    }

    // Rethrows the throwable as is, without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
