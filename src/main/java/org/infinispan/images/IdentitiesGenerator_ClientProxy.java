/*
 * Stands in for IdentitiesGenerator wherever it is injected, forwarding each call to the instance
 * held by the bean's active scope context. arc$delegate first asks the context for an existing
 * instance and creates one, with a fresh creational context, only when none exists, so every
 * process call reaches the same object while that context lives.
 */
package org.infinispan.images;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.io.File;
import java.io.IOException;

public class IdentitiesGenerator_ClientProxy extends IdentitiesGenerator implements ClientProxy {
    private final IdentitiesGenerator_Bean bean;
    private final InjectableContext context;

    public IdentitiesGenerator_ClientProxy(IdentitiesGenerator_Bean bean) {
        this.bean = bean;
        // The context is looked up once here and reused for every later call on this proxy.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private IdentitiesGenerator arc$delegate() {
        Object instance = context.get(bean);
        // The single-argument get returns null when no instance exists yet, which is the signal to
        // create one.
        if (instance == null) {
            CreationalContextImpl creationalContext = new CreationalContextImpl(bean);
            instance = context.get(bean, creationalContext);
        }
        return (IdentitiesGenerator) instance;
    }

    @Override()
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override()
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override()
    public void process(File identities, File directory) throws IOException {
        // bean is null only while the superclass constructor runs, before this field is assigned;
        // a call then runs on the proxy itself.
        if (bean != null) {
            arc$delegate().process(identities, directory);
        } else {
            super.process(identities, directory);
        }
    }

    @Override()
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }
}
