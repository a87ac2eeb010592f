/*
 * Stands in for Main, sending run and toString to the Main instance held by the bean's scope
 * context, which was captured when the proxy was built. The real instance, with its injected
 * generators, is created only when a delegated call finds none in that context.
 */
package org.infinispan.images;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

public class Main_ClientProxy extends Main implements ClientProxy {
    private final Main_Bean bean;
    private final InjectableContext context;

    public Main_ClientProxy(Main_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private Main arc$delegate() {
        // A null here means no Main exists yet in this context, so one is created on the spot.
        Object instance = context.get(bean);
        if (instance == null) {
            CreationalContextImpl creationalContext = new CreationalContextImpl(bean);
            instance = context.get(bean, creationalContext);
        }
        return (Main) instance;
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
    public int run(String[] args) {
        // The exit code from the contextual instance's run is returned unchanged; the super path
        // applies only while bean is still unassigned during the superclass constructor.
        if (bean != null) {
            return arc$delegate().run(args);
        } else {
            return super.run(args);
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
