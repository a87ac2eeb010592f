/*
 * Serves Float configuration values by delegating to ConfigProducer.produceFloatConfigProperty
 * through the InjectableBean contract. The constructor stores the declaring provider supplier,
 * wraps a new InjectionPointProvider in a FixedValueSupplier, and builds the read-only types and
 * qualifiers sets. Callers go through get(CreationalContext), which calls create and, if the
 * passed context has dependent instances, records the Float with its parent.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.InjectionPoint;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class ConfigProducer_ProducerMethod_produceFloatConfigProperty_9953a65e558bda5c3226547a3bc4f7e78392568a_Bean
		implements
		InjectableBean,
		Supplier {

	/**
	 * Holds five types: Number, Serializable, Comparable<Float>, Float and Object.
	 */
	private final Set types;
	private final Set qualifiers;
	private final Supplier declaringProviderSupplier;
	/**
	 * Set once in the constructor; create reads it twice on each call.
	 */
	private final Supplier injectionPointProviderSupplier;

	public ConfigProducer_ProducerMethod_produceFloatConfigProperty_9953a65e558bda5c3226547a3bc4f7e78392568a_Bean(
			Supplier declaringProviderSupplier) {
		try {
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			this.declaringProviderSupplier = declaringProviderSupplier;
			InjectableReferenceProvider injectionPointProvider = new InjectionPointProvider();
			injectionPointProviderSupplier = new FixedValueSupplier(injectionPointProvider);
			// HashSet order does not matter here, only membership. The set is wrapped unmodifiable
			// before it is stored.
			Set types = new HashSet();
			types.add(Class.forName("java.lang.Number", true, cl));
			types.add(Class.forName("java.io.Serializable", true, cl));
			Type comparableType = new ParameterizedTypeImpl(
					Class.forName("java.lang.Comparable", true, cl),
					Class.forName("java.lang.Float", true, cl));
			types.add(comparableType);
			types.add(Class.forName("java.lang.Float", true, cl));
			types.add(Class.forName("java.lang.Object", true, cl));
			this.types = Collections.unmodifiableSet(types);

			Set qualifiers = new HashSet();
			ConfigProperty_Shared_AnnotationLiteral configPropertyLiteral = new ConfigProperty_Shared_AnnotationLiteral(
					"org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
					"");
			qualifiers.add(configPropertyLiteral);
			Any.Literal anyLiteral = Any.Literal.INSTANCE;
			qualifiers.add(anyLiteral);
			this.qualifiers = Collections.unmodifiableSet(qualifiers);

		} catch (Throwable t) {
			// Any failure in the try block, checked or unchecked, leaves the constructor as the
			// same Throwable object.
			throw rethrow(t);
		}
	}

	public String getIdentifier() {
		return "b462a31b36625751e0717e68495d99ed9def5ec1";
	}

	public Object get() {
		// Lets this bean be passed as a Supplier that yields itself.
		return this;
	}

	public Float create(CreationalContext creationalContext) {
		CreationalContextImpl<ConfigProducer> ctx = new CreationalContextImpl(
				this);
		// Casting the reference to ClientProxy assumes the declaring bean is exposed through a
		// client proxy. A plain instance would fail this cast.
		ConfigProducer bean = (ConfigProducer) ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier
				.get()).get(ctx)).arc_contextualInstance();
		InjectionPoint injectionPoint = ((InjectionPoint) ((InjectableReferenceProvider) injectionPointProviderSupplier
				.get()).get(CreationalContextImpl.child(
				(InjectableReferenceProvider) injectionPointProviderSupplier
						.get(), creationalContext)));
		return bean.produceFloatConfigProperty(injectionPoint);
	}

	public Float get(CreationalContext creationalContext) {
		Float instance = create(creationalContext);
		// Only a CreationalContextImpl is accepted here. The check decides whether the Float is
		// linked to the parent context.
		if (((CreationalContextImpl) creationalContext)
				.hasDependentInstances()) {
			CreationalContextImpl.addDependencyToParent(this, instance,
					creationalContext);
		}

		return instance;
	}

	public Set getTypes() {
		return this.types;
	}

	public Set getQualifiers() {
		return this.qualifiers;
	}

	public InjectableBean getDeclaringBean() {
		return (InjectableBean) declaringProviderSupplier.get();
	}

	public Class getBeanClass() {
		// Reports ConfigProducer, the declaring class, as the bean class rather than Float.
		return io.smallrye.config.inject.ConfigProducer.class;
	}

	public Kind getKind() {
		// Marks the bean as a producer method.
		return Kind.PRODUCER_METHOD;
	}

	private static <E extends Throwable> RuntimeException rethrow(
			Throwable thrown) throws E {
		throw (E) thrown;
	}

}
