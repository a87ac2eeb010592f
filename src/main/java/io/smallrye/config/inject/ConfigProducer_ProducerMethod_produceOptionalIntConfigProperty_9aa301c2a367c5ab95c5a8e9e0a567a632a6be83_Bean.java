/*
 * Registers ConfigProducer's produceOptionalIntConfigProperty as a container bean yielding
 * OptionalInt. The constructor fixes the types OptionalInt and Object and the qualifiers
 * ConfigProperty and Any, all in unmodifiable sets. On create, the ConfigProducer instance is
 * taken from the declaring bean's client proxy, the current InjectionPoint is resolved in a child
 * of the caller's context, and the producer method receives it. get(CreationalContext) calls
 * create and attaches the result to the parent context only if that context holds dependent
 * instances.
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
import java.util.OptionalInt;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.InjectionPoint;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class ConfigProducer_ProducerMethod_produceOptionalIntConfigProperty_9aa301c2a367c5ab95c5a8e9e0a567a632a6be83_Bean
        implements InjectableBean<OptionalInt>,
        Supplier {

    private final Set<Type> types;
    private final Set<Annotation> qualifiers;
    private final Supplier<InjectableBean> declaringProviderSupplier;
    /**
     * Shared by every create call; it always hands back the InjectionPointProvider made once at
     * construction.
     */
    private final Supplier injectProviderSupplier;

    public ConfigProducer_ProducerMethod_produceOptionalIntConfigProperty_9aa301c2a367c5ab95c5a8e9e0a567a632a6be83_Bean(
            Supplier<InjectableBean> declaringProviderSupplier) {
        try {
            // Each type below is loaded by name through this class loader and initialized; any
            // failure, including checked ClassNotFoundException, escapes through rethrow
            // unchanged.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            injectProviderSupplier = new FixedValueSupplier(new InjectionPointProvider());

            Set<Type> types = new HashSet<>();
            // types
            types.add(Class.forName("java.lang.Object", true, cl));
            types.add(Class.forName("java.util.OptionalInt", true, cl));

            // Wrapped read-only because getTypes returns this very set to callers.
            this.types = Collections.unmodifiableSet(types);

            // qualifiers
            Set<Annotation> qualifiers = new HashSet<>();
            // An injection point must carry qualifiers matching this literal, or only Any, to
            // resolve to this bean.
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
            qualifiers.add(Any.Literal.INSTANCE);

            this.qualifiers = Collections.unmodifiableSet(qualifiers);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String getIdentifier() {
        return "acc704aa13168e7f4fc425a0c28022bb6b5f8eb6";
    }

    @Override
    public Object get() {
        // Returns the bean object itself, not an OptionalInt, for callers holding it as a
        // Supplier.
        return this;
    }

    @Override
    public OptionalInt create(CreationalContext creationalContext) {
        CreationalContextImpl declaringContext = new CreationalContextImpl(this);
        // A new CreationalContextImpl owned by this bean is used for the lookup, kept apart from
        // the caller's context; the returned reference must be a ClientProxy, whose contextual
        // instance is the actual ConfigProducer.
        Object instance = ((ClientProxy) (((InjectableReferenceProvider) declaringProviderSupplier.get()).get(declaringContext))).arc_contextualInstance();
        InjectableReferenceProvider<InjectionPoint> injectProvider = (InjectableReferenceProvider<InjectionPoint>) injectProviderSupplier.get();
        // Deriving the child from the caller's context ties any state the provider keeps for this
        // injection point to that context's lifecycle.
        CreationalContextImpl<InjectionPoint> childContext = CreationalContextImpl.child(injectProvider, creationalContext);
        InjectionPoint injectionPoint = injectProvider.get(childContext);
        return ((ConfigProducer) instance).produceOptionalIntConfigProperty(injectionPoint);
    }

    @Override
    public OptionalInt get(CreationalContext creationalContext) {
        OptionalInt instance = create(creationalContext);
        // Requires a CreationalContextImpl; when it holds no dependent instances the value goes
        // straight back, otherwise it is added to the parent so those dependents are destroyed
        // together with it.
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
