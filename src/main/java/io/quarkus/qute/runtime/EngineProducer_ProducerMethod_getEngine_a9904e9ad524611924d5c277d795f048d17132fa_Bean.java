/*
 * Serves the Engine that EngineProducer makes. create fetches the EngineProducer instance through
 * the declaring bean's supplier and calls getEngine on it. get never calls create; it returns a
 * client proxy kept in a volatile field. That proxy asks the application-scoped context for the
 * real Engine on each call, and the context calls create when it has none.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.qute.Engine;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Application-scoped bean for the Engine that {@link EngineProducer#getEngine()} produces; callers
 * receive one shared client proxy.
 */
public class EngineProducer_ProducerMethod_getEngine_a9904e9ad524611924d5c277d795f048d17132fa_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Supplies the EngineProducer bean, used both to get the producer instance and as the
     * declaring bean.
     */
    private final Supplier declaringProviderSupplier;
    /**
     * Volatile so that a proxy written by one thread is seen fully built by other threads.
     */
    private volatile EngineProducer_ProducerMethod_getEngine_a9904e9ad524611924d5c277d795f048d17132fa_ClientProxy proxy;

    public EngineProducer_ProducerMethod_getEngine_a9904e9ad524611924d5c277d795f048d17132fa_Bean(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        HashSet set = new HashSet();
        set.add(Engine.class);
        set.add(Object.class);
        this.types = Collections.unmodifiableSet(set);
    }

    // Built lazily without locking; racing threads may each build one, and the last write wins.
    private EngineProducer_ProducerMethod_getEngine_a9904e9ad524611924d5c277d795f048d17132fa_ClientProxy proxy() {
        // Read once into a local so the null check and the return see the same reference.
        EngineProducer_ProducerMethod_getEngine_a9904e9ad524611924d5c277d795f048d17132fa_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new EngineProducer_ProducerMethod_getEngine_a9904e9ad524611924d5c277d795f048d17132fa_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "16b26c6c7bab0906be344b8fbea11d79f4e69dad";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public Engine create(CreationalContext context) {
        // EngineProducer is a singleton, so its reference is the instance itself.
        InjectableReferenceProvider declaring = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
        // The context passed to create is not used here; the producer is requested under a new
        // context rooted at this bean.
        EngineProducer producer = (EngineProducer) declaring.get(new CreationalContextImpl(this));
        return producer.getEngine();
    }

    @Override
    public Engine get(CreationalContext context) {
        // Every caller gets the same proxy, whatever context it passes.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        // The bean class is the declaring class EngineProducer, not the produced Engine type.
        return EngineProducer.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }
}
