/*
 * Registers ConfigProducer's Double-producing method as an injectable bean. Construction loads
 * five bean types by name through the context class loader and fixes two qualifiers, and neither
 * set changes afterwards. On each request, create builds a private context, gets the
 * ConfigProducer behind its client proxy, resolves the InjectionPoint under a child of the
 * caller's context and returns what produceDoubleConfigProperty gives. get(CreationalContext)
 * delegates to create and ties the Double to the parent context when that context has dependent
 * instances.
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

public class ConfigProducer_ProducerMethod_produceDoubleConfigProperty_02492e2646de640e9cd7b0c12b840a849e01f702_Bean
		implements
		InjectableBean,
		Supplier {

	/**
	 * Holds Number, Serializable, Double, Comparable<Double> and Object. The Comparable entry is a
	 * ParameterizedTypeImpl rather than a Class.
	 */
	private final Set types;
	private final Set qualifiers;
	private final Supplier declaringProviderSupplier;
	private final Supplier injectionPointProviderSupplier;

	public ConfigProducer_ProducerMethod_produceDoubleConfigProperty_02492e2646de640e9cd7b0c12b840a849e01f702_Bean(
			Supplier declaringProviderSupplier) {
		try {
			// This is the constructing thread's context class loader. Class.forName with true also
			// runs each named class's static initializers if they have not run yet.
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			this.declaringProviderSupplier = declaringProviderSupplier;
			InjectableReferenceProvider injectionPointProvider = new InjectionPointProvider();
			injectionPointProviderSupplier = new FixedValueSupplier(injectionPointProvider);
			Set types = new HashSet();
			types.add(Class.forName("java.lang.Number", true, cl));
			types.add(Class.forName("java.io.Serializable", true, cl));
			types.add(Class.forName("java.lang.Double", true, cl));
			// Comparable is recorded with Double as its type argument, so the set holds
			// Comparable<Double>, not the raw Comparable type.
			Type comparableType = new ParameterizedTypeImpl(
					Class.forName("java.lang.Comparable", true, cl),
					Class.forName("java.lang.Double", true, cl));
			types.add(comparableType);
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
			throw rethrow(t);
		}
	}

	public String getIdentifier() {
		// A constant string that differs from the identifiers of the other producer beans shown.
		return "2be87a0ce85de0e87cae09d34c52c7f34ec452c6";
	}

	public Object get() {
		return this;
	}

	public Double create(CreationalContext creationalContext) {
		CreationalContextImpl<ConfigProducer> ctx = new CreationalContextImpl(
				this);
		ConfigProducer bean = (ConfigProducer) ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier
				.get()).get(ctx)).arc_contextualInstance();
		// injectionPointProviderSupplier.get() is called twice: once for the provider asked for
		// the value, and once as the owner of the child context.
		InjectionPoint injectionPoint = ((InjectionPoint) ((InjectableReferenceProvider) injectionPointProviderSupplier
				.get()).get(CreationalContextImpl.child(
				(InjectableReferenceProvider) injectionPointProviderSupplier
						.get(), creationalContext)));
		// Whatever produceDoubleConfigProperty returns, null included, is passed back unchanged.
		// create adds no checks of its own.
		return bean.produceDoubleConfigProperty(injectionPoint);
	}

	public Double get(CreationalContext creationalContext) {
		Double instance = create(creationalContext);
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
		// This is the same supplier used in create, but here its value is cast to InjectableBean
		// instead of InjectableReferenceProvider.
		return (InjectableBean) declaringProviderSupplier.get();
	}

	public Class getBeanClass() {
		return io.smallrye.config.inject.ConfigProducer.class;
	}

	public Kind getKind() {
		return Kind.PRODUCER_METHOD;
	}

	private static <E extends Throwable> RuntimeException rethrow(
			Throwable thrown) throws E {
		// The cast to E is unchecked and erased, so it raises no ClassCastException and the
		// original Throwable is thrown as it is.
		throw (E) thrown;
	}

}
