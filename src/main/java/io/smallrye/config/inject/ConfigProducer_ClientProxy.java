package io.smallrye.config.inject;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

/**
 * Client proxy for ConfigProducer. The producer-method beans call the producer methods on the
 * contextual instance, so the proxy only has to unwrap it.
 */
public class ConfigProducer_ClientProxy extends ConfigProducer implements ClientProxy {
    private final ConfigProducer_Bean bean;
    private final InjectableContext context;

    public ConfigProducer_ClientProxy(ConfigProducer_Bean bean) {
        this.bean = bean;
        // The context is looked up once, when the proxy is built, so the application context must
        // already be active at that point.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    @Override
    public Object arc_contextualInstance() {
        // The existing instance is tried first, so a new CreationalContextImpl is only made when
        // the context holds none yet.
        Object instance = context.get(bean);
        if (instance == null) {
            instance = context.get(bean, new CreationalContextImpl(bean));
        }
        return instance;
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }
}
