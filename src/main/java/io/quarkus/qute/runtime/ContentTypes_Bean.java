/*
 * Supplies the ContentTypes singleton. create builds it with the no-argument constructor, then
 * sets its config field from the QuteConfig bean it was given. get asks the active Singleton
 * context, which calls create only when it holds no instance yet.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Singleton bean for ContentTypes; its QuteConfig field is injected after construction.
 */
public class ContentTypes_Bean implements InjectableBean, Supplier {
    /**
     * ContentTypes and Object only, held unmodifiable so callers of getTypes cannot change the
     * bean's types.
     */
    private final Set types;
    private final Supplier injectProviderSupplier1;

    public ContentTypes_Bean(Supplier injectProviderSupplier1) {
        this.injectProviderSupplier1 = injectProviderSupplier1;
        HashSet set = new HashSet();
        set.add(ContentTypes.class);
        set.add(Object.class);
        this.types = Collections.unmodifiableSet(set);
    }

    @Override
    public String getIdentifier() {
        return "863a6e7829ce3d14c4e0363c01f95da05985d00b";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public ContentTypes create(CreationalContext context) {
        ContentTypes contentTypes = new ContentTypes();
        // A RuntimeException from the supplier, the cast or the lookup is rethrown with a message
        // naming the injected field, and the original is kept as its cause.
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
            contentTypes.config = (QuteConfig) provider.get(CreationalContextImpl.child(provider, context));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting io.quarkus.qute.runtime.QuteConfig io.quarkus.qute.runtime.ContentTypes.config", e);
        }
        return contentTypes;
    }

    @Override
    public ContentTypes get(CreationalContext context) {
        // Singletons have no client proxy: the one instance comes straight from the context.
        Context activeContext = Arc.container().getActiveContext(Singleton.class);
        // The context argument is ignored; the singleton gets a fresh root creational context of
        // its own.
        return (ContentTypes) activeContext.get(this, new CreationalContextImpl(this));
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        // Must stay Singleton to match the context that get looks up.
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return ContentTypes.class;
    }
}
