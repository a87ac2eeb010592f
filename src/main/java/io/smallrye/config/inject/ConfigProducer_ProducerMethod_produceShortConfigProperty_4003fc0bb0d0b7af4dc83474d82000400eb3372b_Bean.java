/*
 * Turns ConfigProducer.produceShortConfigProperty into a container bean that yields a Short. Its
 * type set carries Short and the supertypes it is matched under, and its qualifiers are a
 * ConfigProperty literal and Any, both fixed at construction. Each create fetches the
 * ConfigProducer instance from the declaring bean's client proxy, resolves the current
 * InjectionPoint in a child of the caller's context, and passes it to the producer method.
 * get(CreationalContext) returns that value, first registering it with the parent context when
 * dependents exist.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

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

public class ConfigProducer_ProducerMethod_produceShortConfigProperty_4003fc0bb0d0b7af4dc83474d82000400eb3372b_Bean
        implements InjectableBean<Short>,
        Supplier {

    private final Set<Type> types;
    private final Set<Annotation> qualifiers;
    private final Supplier<InjectableBean> declaringProviderSupplier;
    private final Supplier injectProviderSupplier;

    public ConfigProducer_ProducerMethod_produceShortConfigProperty_4003fc0bb0d0b7af4dc83474d82000400eb3372b_Bean(
            Supplier<InjectableBean> declaringProviderSupplier) {
        try {
            // Every type below is loaded and initialized through this loader; a loading failure
            // escapes the constructor unchanged via rethrow.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            injectProviderSupplier = new FixedValueSupplier(new InjectionPointProvider());

            Set<Type> types = new HashSet<>();
            // types
            types.add(Class.forName("java.lang.Number", true, cl));
            types.add(Class.forName("java.io.Serializable", true, cl));
            types.add(Class.forName("java.lang.Short", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));
            // Added as the parameterized type Comparable<Short> rather than the raw class. For
            // example, an injection point typed Number, Serializable, Comparable<Short>, Short or
            // Object can match this bean if its qualifiers also match.
            types.add(new ParameterizedTypeImpl(Class.forName("java.lang.Comparable", true, cl),
                    new java.lang.reflect.Type[]{Class.forName("java.lang.Short", true, cl)}));

            // Made read-only because getTypes returns this same set on every call.
            this.types = Collections.unmodifiableSet(types);

            // qualifiers
            Set<Annotation> qualifiers = new HashSet<>();
            // With Any, this literal completes the qualifier set used to match injection points
            // against this bean.
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
            qualifiers.add(Any.Literal.INSTANCE);

            this.qualifiers = Collections.unmodifiableSet(qualifiers);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String getIdentifier() {
        return "47782436cde753f2dadc4525011a61517646f1d9";
    }

    @Override
    public Object get() {
        // Returns this bean when it is used as a Supplier; a Short value comes only from
        // get(CreationalContext).
        return this;
    }

    @Override
    public Short create(CreationalContext creationalContext) {
        CreationalContextImpl declaringContext = new CreationalContextImpl(this);
        // A fresh context owned by this bean is used to fetch the declaring ConfigProducer; the
        // reference must be a ClientProxy, and its contextual instance is the object the producer
        // method is called on.
        Object instance = ((ClientProxy) (((InjectableReferenceProvider) declaringProviderSupplier.get()).get(declaringContext))).arc_contextualInstance();
        InjectableReferenceProvider<InjectionPoint> injectProvider = (InjectableReferenceProvider<InjectionPoint>) injectProviderSupplier.get();
        // Binding the child to the caller's context means the injection point state lives and dies
        // with that context.
        CreationalContextImpl<InjectionPoint> childContext = CreationalContextImpl.child(injectProvider, creationalContext);
        InjectionPoint injectionPoint = injectProvider.get(childContext);
        // The Short returned by the producer method is passed back as is; nothing here checks it
        // for null.
        return ((ConfigProducer) instance).produceShortConfigProperty(injectionPoint);
    }

    @Override
    public Short get(CreationalContext creationalContext) {
        Short instance = create(creationalContext);
        // Requires a CreationalContextImpl; if it has no dependent instances, the Short is
        // returned without bookkeeping, otherwise it is added to the parent so those dependents
        // are released with it.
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
