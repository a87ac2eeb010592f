package io.quarkus.qute.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.qute.Engine;
import io.quarkus.qute.EngineBuilder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.inject.Singleton;

/**
 * Singleton bean for EngineProducer, built through its four-argument constructor. The engine is
 * built, and every recorded template parsed, when this bean is first created.
 */
public class EngineProducer_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier4;

    /**
     * Supplier 1 supplies the QuteContext provider and supplier 4 the ContentTypes provider; the
     * two events in between are made here.
     */
    public EngineProducer_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier4) {
        this.injectProviderSupplier1 = injectProviderSupplier1;
        // EventImpl adds Any to the qualifier set it is given, so the sets must be mutable.
        this.injectProviderSupplier2 = new FixedValueSupplier(new EventProvider(EngineBuilder.class, new HashSet()));
        // Both event providers are built once per bean and reused for every create. Each create
        // still obtains its Event through its own child context.
        this.injectProviderSupplier3 = new FixedValueSupplier(new EventProvider(Engine.class, new HashSet()));
        this.injectProviderSupplier4 = injectProviderSupplier4;
        HashSet set = new HashSet();
        set.add(EngineProducer.class);
        set.add(Object.class);
        this.types = Collections.unmodifiableSet(set);
    }

    @Override
    public String getIdentifier() {
        return "b6112858bbf367a46b17dc4b11f51f5f455ae12d";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public EngineProducer create(CreationalContext context) {
        // Arguments are resolved left to right in constructor order. Unlike ContentTypes_Bean, a
        // failure propagates unwrapped.
        return new EngineProducer((QuteRecorder.QuteContext) inject(this.injectProviderSupplier1, context),
                (Event) inject(this.injectProviderSupplier2, context), (Event) inject(this.injectProviderSupplier3, context),
                (ContentTypes) inject(this.injectProviderSupplier4, context));
    }

    // Each argument is obtained under its own child of the given context, so its dependents
    // belong to this instance.
    private static Object inject(Supplier providerSupplier, CreationalContext context) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) providerSupplier.get();
        return provider.get(CreationalContextImpl.child(provider, context));
    }

    @Override
    public EngineProducer get(CreationalContext context) {
        Context activeContext = Arc.container().getActiveContext(Singleton.class);
        // This is a fresh creational context rather than the caller's, so the singleton's
        // dependents are not tied to the first requester.
        return (EngineProducer) activeContext.get(this, new CreationalContextImpl(this));
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return EngineProducer.class;
    }
}
