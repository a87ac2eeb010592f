/*
 * Exposes a producer method of ConfigProducer as a container bean whose value is an
 * OptionalDouble. The constructor builds the bean's type set and qualifier set once, loading each
 * type class through the thread context class loader. Each create call first fetches the
 * ConfigProducer instance through the declaring-bean supplier. It then obtains the current
 * InjectionPoint from an InjectionPointProvider bound to a child of the caller's creational
 * context, and passes it to produceOptionalDoubleConfigProperty. get(CreationalContext) wraps
 * create and links the result to the parent context only when dependents were recorded.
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
import java.util.OptionalDouble;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.InjectionPoint;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class ConfigProducer_ProducerMethod_produceOptionalDoubleConfigProperty_3f4bb4a0068adfbe126e3904d382325a0cdca315_Bean
        implements InjectableBean<OptionalDouble>,
        Supplier {

    private final Set<Type> types;
    private final Set<Annotation> qualifiers;
    /**
     * Supplies the ConfigProducer bean; it is read again on every create and getDeclaringBean
     * call, so both always see the same declaring bean.
     */
    private final Supplier<InjectableBean> declaringProviderSupplier;
    /**
     * Holds the one InjectionPointProvider built in the constructor; create casts what it supplies
     * back to an InjectableReferenceProvider of InjectionPoint.
     */
    private final Supplier injectProviderSupplier;

    public ConfigProducer_ProducerMethod_produceOptionalDoubleConfigProperty_3f4bb4a0068adfbe126e3904d382325a0cdca315_Bean(
            Supplier<InjectableBean> declaringProviderSupplier) {
        try {
            // Class.forName below loads and initializes each type with this loader; a class the
            // loader cannot see raises ClassNotFoundException, which the catch rethrows.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            injectProviderSupplier = new FixedValueSupplier(new InjectionPointProvider());

            Set<Type> types = new HashSet<>();
            // types
            types.add(Class.forName("java.util.OptionalDouble", true, cl));
            types.add(Class.forName("java.lang.Object", true, cl));

            // Read-only so getTypes can return the field itself without callers altering the
            // bean's types; set order carries no meaning.
            this.types = Collections.unmodifiableSet(types);

            // qualifiers
            Set<Annotation> qualifiers = new HashSet<>();
            // Together with Any, this ConfigProperty literal is what an injection point's
            // qualifiers are matched against when this bean is chosen.
            qualifiers.add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", ""));
            qualifiers.add(Any.Literal.INSTANCE);

            this.qualifiers = Collections.unmodifiableSet(qualifiers);
        } catch (Throwable thrown) {
            // Class.forName may throw checked exceptions; rethrow passes them on unchanged
            // without a throws clause on the constructor.
            throw rethrow(thrown);
        }
    }

    @Override
    public String getIdentifier() {
        return "8d99feb8aa3321b4509a38e1d15cfdaa4587bc98";
    }

    @Override
    public Object get() {
        // As a plain Supplier the bean yields itself, not an OptionalDouble; values are produced
        // only through get(CreationalContext).
        return this;
    }

    @Override
    public OptionalDouble create(CreationalContext creationalContext) {
        CreationalContextImpl declaringContext = new CreationalContextImpl(this);
        // Fetches the declaring bean's reference with a fresh context owned by this bean and
        // unwraps it from its client proxy; a reference that is not a ClientProxy makes this cast
        // throw ClassCastException.
        Object instance = ((ClientProxy) (((InjectableReferenceProvider) declaringProviderSupplier.get()).get(declaringContext))).arc_contextualInstance();
        InjectableReferenceProvider<InjectionPoint> injectProvider = (InjectableReferenceProvider<InjectionPoint>) injectProviderSupplier.get();
        // The child hangs off the caller's context, so whatever the provider records while
        // resolving the injection point is released along with the caller's context.
        CreationalContextImpl<InjectionPoint> childContext = CreationalContextImpl.child(injectProvider, creationalContext);
        InjectionPoint injectionPoint = injectProvider.get(childContext);
        return ((ConfigProducer) instance).produceOptionalDoubleConfigProperty(injectionPoint);
    }

    @Override
    public OptionalDouble get(CreationalContext creationalContext) {
        OptionalDouble instance = create(creationalContext);
        // The cast requires a CreationalContextImpl. If no dependents were recorded, the value is
        // returned with no parent bookkeeping; otherwise it is registered with the parent so that
        // destroying the parent also releases them.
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
