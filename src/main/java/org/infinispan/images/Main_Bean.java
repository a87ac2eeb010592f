/*
 * Tells the ArC container how to build Main as an application-scoped bean exposed as Main,
 * QuarkusApplication and Object. The constructor receives two suppliers of reference providers.
 * create calls new Main, then fills configGenerator from the first and identitiesGenerator from
 * the second, each under a child creational context of the one passed in, so those dependents are
 * tracked with the Main instance. Callers get a single lazily built Main_ClientProxy instead of
 * the instance itself.
 */
package org.infinispan.images;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class Main_Bean implements InjectableBean, Supplier {
    private final Set types;

    private volatile Main_ClientProxy proxy;

    private final Supplier injectProviderSupplier2;

    /**
     * The suppliers are only asked for their providers inside create, so the providers need not
     * exist when this bean is constructed.
     */
    private final Supplier injectProviderSupplier1;

    private Main_ClientProxy proxy() {
        Main_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new Main_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * Parameter order matters: the first supplier feeds configGenerator and the second
     * identitiesGenerator.
     */
    public Main_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            this.types = Collections.unmodifiableSet(createTypes(contextClassLoader));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override()
    public String getIdentifier() {
        return "3a05879d70f22dda092feb7523273c5c394f10fc";
    }

    @Override()
    public Object get() {
        return this;
    }

    @Override()
    public Main create(CreationalContext context) {
        try {
            Main main = new Main();
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
                CreationalContextImpl creationalContext = CreationalContextImpl.child(provider, context);
                main.configGenerator = (ConfigGenerator) provider.get(creationalContext);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting org.infinispan.images.ConfigGenerator org.infinispan.images.Main.configGenerator", e);
            }
            try {
                // Injections run in a fixed order; if the first one fails, identitiesGenerator is
                // never requested.
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier2.get();
                CreationalContextImpl creationalContext = CreationalContextImpl.child(provider, context);
                main.identitiesGenerator = (IdentitiesGenerator) provider.get(creationalContext);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting org.infinispan.images.IdentitiesGenerator org.infinispan.images.Main.identitiesGenerator", e);
            }
            return main;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override()
    public Main get(CreationalContext context) {
        // The given creational context is ignored; the proxy resolves the real instance itself on
        // each call.
        return this.proxy();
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
        return Main.class;
    }

    private static Set createTypes(ClassLoader classLoader) throws Exception {
        HashSet set = new HashSet();
        // Including QuarkusApplication lets a lookup by that interface type match this bean as
        // well as a lookup by Main.
        Class applicationClass = Class.forName("io.quarkus.runtime.QuarkusApplication", true, classLoader);
        set.add(applicationClass);
        Class mainClass = Class.forName("org.infinispan.images.Main", true, classLoader);
        set.add(mainClass);
        Class objectClass = Class.forName("java.lang.Object", true, classLoader);
        set.add(objectClass);
        return set;
    }

    private static RuntimeException rethrow(Throwable t) {
        Main_Bean.<RuntimeException>sneakyThrow(t);
        return null;
    }

    // Rethrows the throwable as is, without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
