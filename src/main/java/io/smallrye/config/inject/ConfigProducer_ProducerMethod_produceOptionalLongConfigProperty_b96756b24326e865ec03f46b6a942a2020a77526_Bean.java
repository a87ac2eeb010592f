/*
 * Backs ConfigProducer.produceOptionalLongConfigProperty as a container bean of type OptionalLong.
 * Type and qualifier sets are computed once in the constructor and returned as the same read-only
 * objects on every later call. create resolves the declaring ConfigProducer through its client
 * proxy and the InjectionPoint through a child context of the caller's context, in that order,
 * then invokes the producer method. get(CreationalContext) adds parent-context bookkeeping only
 * when dependent instances exist.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.OptionalLong;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.InjectionPoint;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class ConfigProducer_ProducerMethod_produceOptionalLongConfigProperty_b96756b24326e865ec03f46b6a942a2020a77526_Bean
        implements InjectableBean<OptionalLong>,
        Supplier {

    private final Set<Type> types;
    private final Set<Annotation> qualifiers;
    private final Supplier<InjectableBean> declaringProviderSupplier;
    /**
     * Wraps the single InjectionPointProvider instance; create reads it on each call and casts it
     * to a provider of InjectionPoint.
     */
    private final Supplier injectProviderSupplier;

    public ConfigProducer_ProducerMethod_produceOptionalLongConfigProperty_b96756b24326e865ec03f46b6a942a2020a77526_Bean(
            Supplier<InjectableBean> declaringProviderSupplier) {
        try {
            // Used by every Class.forName call here; a loader missing one of the classes makes
            // construction fail with the original exception passed through rethrow.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            injectProviderSupplier = new FixedValueSupplier(new InjectionPointProvider());

            Set<Type> types = new HashSet<>();
            // types
            types.add(Class.forName("java.lang.Object", true, cl));
            types.add(Class.forName("java.util.OptionalLong", true, cl));

            // The read-only view is what getTypes returns, so the bean's types cannot change after
            // construction.
            this.types = Collections.unmodifiableSet(types);

            // qualifiers
            Set<Annotation> qualifiers = new HashSet<>();
            // This qualifier literal plus Any form the full qualifier set an injection point is
            // matched against.
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
            qualifiers.add(Any.Literal.INSTANCE);

            this.qualifiers = Collections.unmodifiableSet(qualifiers);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String getIdentifier() {
        return "c7d814a18a06582b908e1a2067c28e072533be12";
    }

    @Override
    public Object get() {
        // Supplier view of the bean: returns this bean, never an OptionalLong.
        return this;
    }

    @Override
    public OptionalLong create(CreationalContext creationalContext) {
        CreationalContextImpl declaringContext = new CreationalContextImpl(this);
        // Looks up the ConfigProducer reference in a context created just for this bean and
        // unwraps the client proxy to reach the underlying instance; a non-proxy reference fails
        // the cast.
        Object instance = ((ClientProxy) (((InjectableReferenceProvider) declaringProviderSupplier.get()).get(declaringContext))).arc_contextualInstance();
        InjectableReferenceProvider<InjectionPoint> injectProvider = (InjectableReferenceProvider<InjectionPoint>) injectProviderSupplier.get();
        // A child of the caller's context, so anything the injection point provider records is
        // released with the caller's context.
        CreationalContextImpl<InjectionPoint> childContext = CreationalContextImpl.child(injectProvider, creationalContext);
        InjectionPoint injectionPoint = injectProvider.get(childContext);
        return ((ConfigProducer) instance).produceOptionalLongConfigProperty(injectionPoint);
    }

    @Override
    public OptionalLong get(CreationalContext creationalContext) {
        OptionalLong instance = create(creationalContext);
        // The cast assumes a CreationalContextImpl; with no dependent instances, registration with
        // the parent is skipped; otherwise it keeps those dependents alive and destroyable with
        // the parent.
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
