/*
 * Produces a Template for each request. create fetches the TemplateProducer singleton through the
 * declaring bean, reads the current injection point and passes it to getDefaultTemplate. get calls
 * create every time, with no caching. getBeanClass and getDeclaringBean both point back at
 * TemplateProducer.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.qute.Template;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InjectionPoint;

/**
 * Bean for producer method {@link TemplateProducer#getDefaultTemplate(InjectionPoint)}: a Template
 * field with the default qualifiers is served the template named like the field.
 */
public class TemplateProducer_ProducerMethod_getDefaultTemplate_6f4945e0dd0b658d4445dc175020149aa15c5235_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Supplier declaringProviderSupplier;
    /**
     * One provider per bean, reading whichever injection point is current when create runs.
     */
    private final InjectionPointProvider injectionPointProvider = new InjectionPointProvider();

    public TemplateProducer_ProducerMethod_getDefaultTemplate_6f4945e0dd0b658d4445dc175020149aa15c5235_Bean(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        HashSet set = new HashSet();
        set.add(Template.class);
        set.add(Object.class);
        this.types = Collections.unmodifiableSet(set);
    }

    @Override
    public String getIdentifier() {
        return "8e2ff09bab724916dda72d165cf9a37d6c7e7d41";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public Template create(CreationalContext context) {
        InjectableReferenceProvider declaring = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
        // The producer is requested under a new context rooted at this bean, not under the
        // caller's context.
        TemplateProducer producer = (TemplateProducer) declaring.get(new CreationalContextImpl(this));
        // The injection point is the one the caller's CurrentInjectionPointProvider set; its field
        // name is the template name.
        InjectionPoint injectionPoint = injectionPointProvider.get(CreationalContextImpl.child(injectionPointProvider, context));
        return producer.getDefaultTemplate(injectionPoint);
    }

    @Override
    public Template get(CreationalContext context) {
        Template instance = create(context);
        // The cast requires the caller to pass a CreationalContextImpl; any other implementation
        // fails with ClassCastException. The Template is registered with the parent only when the
        // given context holds dependent instances; otherwise nothing about it is recorded.
        if (((CreationalContextImpl) context).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, context);
        }
        return instance;
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getBeanClass() {
        return TemplateProducer.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // Casts the supplier's value to InjectableBean, so the wrapped value must be the
        // TemplateProducer bean.
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }
}
