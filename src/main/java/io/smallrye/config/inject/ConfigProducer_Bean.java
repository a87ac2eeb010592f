/*
 * Presents ConfigProducer to the container as an application-scoped bean. It reports its types,
 * scope and bean class, and builds a new ConfigProducer in create. It answers every contextual get
 * with one client proxy, made on the first request, which later looks up the real instance in the
 * active context.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Application-scoped bean for ConfigProducer, the declaring bean of the twelve ConfigProducer
 * producer-method beans; they unwrap the client proxy it hands out.
 */
public class ConfigProducer_Bean implements InjectableBean, Supplier {
    /**
     * Holds the types this bean can be injected as, ConfigProducer and Object, wrapped so callers
     * cannot change the set.
     */
    private final Set types;
    private volatile ConfigProducer_ClientProxy proxy;

    public ConfigProducer_Bean() {
        HashSet set = new HashSet();
        set.add(ConfigProducer.class);
        set.add(Object.class);
        this.types = Collections.unmodifiableSet(set);
    }

    /**
     * Builds the proxy on the first call and keeps it in the field, so later calls hand out that
     * same proxy.
     */
    private ConfigProducer_ClientProxy proxy() {
        ConfigProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ConfigProducer_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "197f573365dfd134f552856ed97575f1ab7039ad";
    }

    /**
     * As a Supplier, this bean supplies itself.
     */
    @Override
    public Object get() {
        return this;
    }

    @Override
    public ConfigProducer create(CreationalContext context) {
        return new ConfigProducer();
    }

    /**
     * Hands out the proxy rather than a fresh object; the real ConfigProducer comes from create
     * when the proxy resolves it through the context.
     */
    @Override
    public ConfigProducer get(CreationalContext context) {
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
        return ConfigProducer.class;
    }
}
