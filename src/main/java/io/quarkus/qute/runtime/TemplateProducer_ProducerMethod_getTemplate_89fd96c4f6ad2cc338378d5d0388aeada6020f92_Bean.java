/*
 * Describes the producer method TemplateProducer.getTemplate as an injectable bean of type
 * Template and runs it on demand. The constructor fixes the bean's type set (Template, Object) and
 * qualifier set once, loading classes through the thread context class loader. Each create call
 * first gets a TemplateProducer instance from the declaring bean supplier. It then looks up the
 * current InjectionPoint in a child of the caller's creational context and passes it to
 * getTemplate. get wraps create and ties the result to the parent context only when dependents
 * were recorded.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.qute.api.ResourcePath_Shared_AnnotationLiteral;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Bean implementation generated for producer method {@link TemplateProducer#getTemplate(javax.enterprise.inject.spi.InjectionPoint)}.
 */
public class TemplateProducer_ProducerMethod_getTemplate_89fd96c4f6ad2cc338378d5d0388aeada6020f92_Bean implements InjectableBean<io.quarkus.qute.Template>, Supplier<Object> {

    private final java.util.Set types;
    private final java.util.Set qualifiers;
    /**
     * This supplier is not called in the constructor; create and getDeclaringBean call it each
     * time they run, so the declaring bean is looked up at that moment.
     */
    private final Supplier<InjectableBean<io.quarkus.qute.runtime.TemplateProducer>> declaringProviderSupplier;
    private final Supplier<InjectableReferenceProvider<javax.enterprise.inject.spi.InjectionPoint>> injectProviderSupplier;

    @SuppressWarnings("unchecked")
    public TemplateProducer_ProducerMethod_getTemplate_89fd96c4f6ad2cc338378d5d0388aeada6020f92_Bean(Supplier<InjectableBean<io.quarkus.qute.runtime.TemplateProducer>> declaringProviderSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.injectProviderSupplier = new FixedValueSupplier<>(new InjectionPointProvider());
            java.util.Set<Type> types = new HashSet<>();
            // Classes are loaded with initialization through the context class loader. If a class
            // can't be found, the catch below rethrows the ClassNotFoundException unchanged.
            types.add(Class.forName("io.quarkus.qute.Template",true, cl));
            types.add(Class.forName("java.lang.Object",true, cl));
            this.types = Collections.unmodifiableSet(types);
            java.util.Set<Annotation> qualifiers = new HashSet<>();
            // The bean carries two qualifiers: this ResourcePath literal with the value "ignored",
            // and Any.
            qualifiers.add(new ResourcePath_Shared_AnnotationLiteral("ignored"));
            qualifiers.add(javax.enterprise.inject.Any.Literal.INSTANCE);
            this.qualifiers = Collections.unmodifiableSet(qualifiers);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "5afc3279e80ac06cc336bb07df7b8eb0d7dd9f81";
    }

    @Override
    public Object get() {
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public io.quarkus.qute.Template create(CreationalContext<io.quarkus.qute.Template> creationalContext) {
        // The producer instance is fetched in a new context owned by this bean, separate from the
        // caller's creationalContext.
        CreationalContextImpl<io.quarkus.qute.runtime.TemplateProducer> declaringContext = new CreationalContextImpl<>((Contextual) this);
        io.quarkus.qute.runtime.TemplateProducer producer = declaringProviderSupplier.get().get(declaringContext);
        InjectableReferenceProvider<javax.enterprise.inject.spi.InjectionPoint> injectionPointProvider = injectProviderSupplier.get();
        // The InjectionPoint is resolved in a child of the caller's context, so it belongs to the
        // caller's creation and not to declaringContext.
        CreationalContextImpl<javax.enterprise.inject.spi.InjectionPoint> childContext = CreationalContextImpl.child(injectionPointProvider, creationalContext);
        javax.enterprise.inject.spi.InjectionPoint injectionPoint = injectionPointProvider.get(childContext);
        return producer.getTemplate(injectionPoint);
    }

    @Override
    public io.quarkus.qute.Template get(CreationalContext<io.quarkus.qute.Template> creationalContext) {
        io.quarkus.qute.Template instance = create(creationalContext);
        // The cast requires the caller to pass a CreationalContextImpl; any other implementation
        // fails with ClassCastException.
        if (!((CreationalContextImpl<?>) creationalContext).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    @Override
    public java.util.Set getTypes() {
        return types;
    }

    @Override
    public java.util.Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class getBeanClass() {
        return TemplateProducer.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return declaringProviderSupplier.get();
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable leaves as is, checked or not. Callers
        // write throw rethrow(e) so the constructor visibly ends in a throw.
        throw (T) thrown;
    }

}
