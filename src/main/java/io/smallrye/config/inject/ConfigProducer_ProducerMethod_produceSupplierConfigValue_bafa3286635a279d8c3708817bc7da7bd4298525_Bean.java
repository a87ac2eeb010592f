/*
 * Provides ConfigProducer.produceSupplierConfigValue as a container bean whose value is a
 * Supplier. The constructor records Supplier<T>, with T a type variable bounded by Object, plus
 * Object as the bean types, and a ConfigProperty literal with Any as the qualifiers. Each create
 * fetches the ConfigProducer through the declaring bean's client proxy, resolves the current
 * InjectionPoint in a child of the caller's context, and calls the producer method with it. The
 * bean itself also implements Supplier, but its no-argument get returns the bean, not the produced
 * Supplier.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.TypeVariableImpl;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.InjectionPoint;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class ConfigProducer_ProducerMethod_produceSupplierConfigValue_bafa3286635a279d8c3708817bc7da7bd4298525_Bean
        implements InjectableBean<Supplier>,
        Supplier {

    private final Set<Type> types;
    private final Set<Annotation> qualifiers;
    private final Supplier<InjectableBean> declaringProviderSupplier;
    private final Supplier injectProviderSupplier;

    public ConfigProducer_ProducerMethod_produceSupplierConfigValue_bafa3286635a279d8c3708817bc7da7bd4298525_Bean(
            Supplier<InjectableBean> declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Keeps the single InjectionPointProvider for all later create calls.
            injectProviderSupplier = new FixedValueSupplier(new InjectionPointProvider());

            Set<Type> types = new HashSet<>();
            // types
            types.add(new ParameterizedTypeImpl(Class.forName("java.util.function.Supplier", true, cl),
                    new java.lang.reflect.Type[]{new TypeVariableImpl("T", new java.lang.reflect.Type[]{Class.forName("java.lang.Object", true, cl)})}));
            types.add(Class.forName("java.lang.Object", true, cl));

            // Read-only because getTypes hands this set out directly.
            this.types = Collections.unmodifiableSet(types);

            // qualifiers
            Set<Annotation> qualifiers = new HashSet<>();
            // An injection point is matched against this literal and Any when the container picks
            // this bean.
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
            qualifiers.add(Any.Literal.INSTANCE);

            this.qualifiers = Collections.unmodifiableSet(qualifiers);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String getIdentifier() {
        return "44591dcf4b728703b46d8c836022566b08322cb4";
    }

    @Override
    public Object get() {
        // Unlike get(CreationalContext), this returns the bean object itself, so a caller that
        // treats the bean as a Supplier receives the bean, not a configured value.
        return this;
    }

    @Override
    public Supplier create(CreationalContext creationalContext) {
        CreationalContextImpl declaringContext = new CreationalContextImpl(this);
        // Looks up the declaring bean in a new context owned by this bean and unwraps its client
        // proxy; the cast fails if the reference is not a ClientProxy.
        Object instance = ((ClientProxy) (((InjectableReferenceProvider) declaringProviderSupplier.get()).get(declaringContext))).arc_contextualInstance();
        InjectableReferenceProvider<InjectionPoint> injectProvider = (InjectableReferenceProvider<InjectionPoint>) injectProviderSupplier.get();
        // The child context belongs to the caller's context, so state kept for the injection point
        // is released with it.
        CreationalContextImpl<InjectionPoint> childContext = CreationalContextImpl.child(injectProvider, creationalContext);
        InjectionPoint injectionPoint = injectProvider.get(childContext);
        return ((ConfigProducer) instance).produceSupplierConfigValue(injectionPoint);
    }

    @Override
    public Supplier get(CreationalContext creationalContext) {
        Supplier instance = create(creationalContext);
        // The cast assumes a CreationalContextImpl; without dependent instances the produced
        // Supplier is returned directly, otherwise it is registered with the parent context so the
        // dependents are destroyed together.
        if (!((CreationalContextImpl)creationalContext).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    @Override
    public Set<Type> getTypes() {
        return this.types;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return this.qualifiers;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return declaringProviderSupplier.get();
    }

    @Override
    public Class<?> getBeanClass() {
        return ConfigProducer.class;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
