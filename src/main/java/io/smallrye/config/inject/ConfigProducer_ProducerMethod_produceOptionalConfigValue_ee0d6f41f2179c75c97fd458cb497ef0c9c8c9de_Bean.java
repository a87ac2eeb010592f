/*
 * Makes ConfigProducer.produceOptionalConfigValue available as an injectable bean that yields
 * java.util.Optional values. Its type set differs from the scalar producers: it holds Optional
 * parameterized by a type variable T bounded by Object, plus Object. create works in a fixed
 * order: it resolves ConfigProducer through its client proxy, fetches the InjectionPoint from a
 * child of the caller's context, then invokes the producer method with it.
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

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.InjectionPoint;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class ConfigProducer_ProducerMethod_produceOptionalConfigValue_ee0d6f41f2179c75c97fd458cb497ef0c9c8c9de_Bean
		implements
		InjectableBean,
		Supplier {

	/**
	 * Holds two entries, Optional<T> and Object.
	 */
	private final Set types;
	private final Set qualifiers;
	private final Supplier declaringProviderSupplier;
	private final Supplier injectionPointProviderSupplier;

	public ConfigProducer_ProducerMethod_produceOptionalConfigValue_ee0d6f41f2179c75c97fd458cb497ef0c9c8c9de_Bean(
			Supplier declaringProviderSupplier) {
		try {
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			this.declaringProviderSupplier = declaringProviderSupplier;
			InjectableReferenceProvider injectionPointProvider = new InjectionPointProvider();
			injectionPointProviderSupplier = new FixedValueSupplier(injectionPointProvider);
			Set types = new HashSet();
			// TypeVariableImpl names the variable T and gives Object as its only bound. The type
			// therefore stands for Optional of any T, not one fixed element type.
			Type optionalType = new ParameterizedTypeImpl(
					Class.forName("java.util.Optional",
							true, cl),
					new TypeVariableImpl("T",
							new Type[]{Class.forName("java.lang.Object", true, cl)}));
			types.add(optionalType);
			types.add(Class.forName("java.lang.Object", true, cl));
			this.types = Collections.unmodifiableSet(types);

			Set qualifiers = new HashSet();
			// Uses the same qualifier literal as the scalar producers, paired with Any.
			ConfigProperty_Shared_AnnotationLiteral configPropertyLiteral = new ConfigProperty_Shared_AnnotationLiteral(
					"org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
					"");
			qualifiers.add(configPropertyLiteral);
			Any.Literal anyLiteral = Any.Literal.INSTANCE;
			qualifiers.add(anyLiteral);
			this.qualifiers = Collections.unmodifiableSet(qualifiers);

		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	public String getIdentifier() {
		return "063b45127b11d19c135288bd03ecc4e0b1d9694b";
	}

	public Object get() {
		return this;
	}

	/**
	 * Returns the raw Optional from the producer. The element type is not checked here.
	 */
	public Optional create(CreationalContext creationalContext) {
		CreationalContextImpl<ConfigProducer> ctx = new CreationalContextImpl(
				this);
		ConfigProducer bean = (ConfigProducer) ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier
				.get()).get(ctx)).arc_contextualInstance();
		// The InjectionPoint lookup uses the caller's creationalContext as the parent. The
		// ConfigProducer lookup above used the private ctx, so the two contexts are separate.
		InjectionPoint injectionPoint = ((InjectionPoint) ((InjectableReferenceProvider) injectionPointProviderSupplier
				.get()).get(CreationalContextImpl.child(
				(InjectableReferenceProvider) injectionPointProviderSupplier
						.get(), creationalContext)));
		return bean.produceOptionalConfigValue(injectionPoint);
	}

	public Optional get(CreationalContext creationalContext) {
		Optional instance = create(creationalContext);
		if (((CreationalContextImpl) creationalContext)
				.hasDependentInstances()) {
			// Runs only when the caller's context reports dependent instances. Otherwise the
			// Optional is returned with no further bookkeeping.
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
		// Calls the supplier again each time instead of reading a cached field.
		return (InjectableBean) declaringProviderSupplier.get();
	}

	public Class getBeanClass() {
		// ConfigProducer declares the producer method, so it is reported as the bean class even
		// for this Optional-typed bean.
		return io.smallrye.config.inject.ConfigProducer.class;
	}

	public Kind getKind() {
		return Kind.PRODUCER_METHOD;
	}

	private static <E extends Throwable> RuntimeException rethrow(
			Throwable thrown) throws E {
		// Throws the caught Throwable unchanged. The method never returns normally, so its
		// RuntimeException result is never produced.
		throw (E) thrown;
	}

}
