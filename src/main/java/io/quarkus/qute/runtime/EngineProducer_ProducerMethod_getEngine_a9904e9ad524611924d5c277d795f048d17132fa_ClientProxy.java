/*
 * Stands in for the application-scoped Engine. Every Engine method, and toString, is forwarded to
 * the instance that arc$delegate finds in the bean's context at call time. The context object is
 * looked up once in the constructor, from the bean's scope, and reused for every call. The proxy
 * itself holds no Engine.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.qute.Engine;
import io.quarkus.qute.Evaluator;
import io.quarkus.qute.NamespaceResolver;
import io.quarkus.qute.ResultMapper;
import io.quarkus.qute.SectionHelperFactory;
import io.quarkus.qute.Template;
import io.quarkus.qute.ValueResolver;
import io.quarkus.qute.Variant;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Client proxy that looks up the current Engine instance on every call.
 */
public class EngineProducer_ProducerMethod_getEngine_a9904e9ad524611924d5c277d795f048d17132fa_ClientProxy implements Engine, ClientProxy {
    private final EngineProducer_ProducerMethod_getEngine_a9904e9ad524611924d5c277d795f048d17132fa_Bean bean;
    /**
     * Context of the bean's scope, which for this bean is ApplicationScoped.
     */
    private final InjectableContext context;

    public EngineProducer_ProducerMethod_getEngine_a9904e9ad524611924d5c277d795f048d17132fa_ClientProxy(EngineProducer_ProducerMethod_getEngine_a9904e9ad524611924d5c277d795f048d17132fa_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private Engine arc$delegate() {
        // A plain get returns the existing instance or null. Only then is the two-argument get
        // used, which makes the instance through the bean's create. So the first call creates the
        // Engine and later calls reuse it.
        Object instance = context.get(bean);
        if (instance == null) {
            instance = context.get(bean, new CreationalContextImpl(bean));
        }
        return (Engine) instance;
    }

    @Override
    public Object arc_contextualInstance() {
        // Returns the real Engine behind the proxy, creating it if the context has none yet.
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public Template parse(String content, Variant variant, String id) {
        // Each forwarding method resolves the delegate again, so calls always reach whatever
        // instance the context holds at that moment.
        return arc$delegate().parse(content, variant, id);
    }

    @Override
    public List<ResultMapper> getResultMappers() {
        return arc$delegate().getResultMappers();
    }

    @Override
    public Template putTemplate(String id, Template template) {
        return arc$delegate().putTemplate(id, template);
    }

    @Override
    public Template getTemplate(String id) {
        return arc$delegate().getTemplate(id);
    }

    @Override
    public void clearTemplates() {
        arc$delegate().clearTemplates();
    }

    @Override
    public void removeTemplates(Predicate<String> test) {
        arc$delegate().removeTemplates(test);
    }

    @Override
    public SectionHelperFactory<?> getSectionHelperFactory(String name) {
        return arc$delegate().getSectionHelperFactory(name);
    }

    @Override
    public Map<String, SectionHelperFactory<?>> getSectionHelperFactories() {
        return arc$delegate().getSectionHelperFactories();
    }

    @Override
    public List<ValueResolver> getValueResolvers() {
        return arc$delegate().getValueResolvers();
    }

    @Override
    public List<NamespaceResolver> getNamespaceResolvers() {
        return arc$delegate().getNamespaceResolvers();
    }

    @Override
    public Evaluator getEvaluator() {
        return arc$delegate().getEvaluator();
    }

    @Override
    public String toString() {
        // Even toString resolves the delegate, so printing the proxy can cause the Engine to be
        // created.
        return arc$delegate().toString();
    }
}
