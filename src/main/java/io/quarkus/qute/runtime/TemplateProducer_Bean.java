/*
 * Builds the TemplateProducer singleton. create fetches the three providers from its suppliers,
 * resolves each under a child of the given context and passes the results to the constructor. get
 * hands out the instance kept by the active Singleton context. Both Template producer-method beans
 * reach this one instance through get.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.qute.Engine;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

/**
 * Singleton bean for TemplateProducer, the declaring bean of both Template producer methods.
 */
public class TemplateProducer_Bean implements InjectableBean, Supplier {
    /**
     * Only TemplateProducer and Object; getBeanClass reports the same class.
     */
    private final Set types;
    private final Supplier injectProviderSupplier1;
    /**
     * Supplier 2 wraps the same QuteContext bean that EngineProducer_Bean receives.
     */
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;

    /**
     * Suppliers of the Engine, QuteContext and ContentTypes providers, in constructor order.
     */
    public TemplateProducer_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3) {
        this.injectProviderSupplier1 = injectProviderSupplier1;
        this.injectProviderSupplier2 = injectProviderSupplier2;
        this.injectProviderSupplier3 = injectProviderSupplier3;
        HashSet set = new HashSet();
        set.add(TemplateProducer.class);
        set.add(Object.class);
        this.types = Collections.unmodifiableSet(set);
    }

    @Override
    public String getIdentifier() {
        return "4b653f0b08d13501a6687da378c7d668b2b1e0db";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public TemplateProducer create(CreationalContext context) {
        // The Engine provider is the Engine producer-method bean, whose get returns its client
        // proxy. So TemplateProducer holds the proxy, and no Engine is created at this point.
        InjectableReferenceProvider engine = (InjectableReferenceProvider) this.injectProviderSupplier1.get();
        InjectableReferenceProvider quteContext = (InjectableReferenceProvider) this.injectProviderSupplier2.get();
        InjectableReferenceProvider contentTypes = (InjectableReferenceProvider) this.injectProviderSupplier3.get();
        // The constructor is package-private, which is why this bean lives in the same package.
        return new TemplateProducer((Engine) engine.get(CreationalContextImpl.child(engine, context)),
                (QuteRecorder.QuteContext) quteContext.get(CreationalContextImpl.child(quteContext, context)),
                (ContentTypes) contentTypes.get(CreationalContextImpl.child(contentTypes, context)));
    }

    @Override
    public TemplateProducer get(CreationalContext context) {
        // The caller's context is ignored in favour of a root context for this bean; the Singleton
        // context calls create only when it holds no instance.
        Context activeContext = Arc.container().getActiveContext(Singleton.class);
        return (TemplateProducer) activeContext.get(this, new CreationalContextImpl(this));
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        // Must match the Singleton context looked up in get.
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return TemplateProducer.class;
    }
}
