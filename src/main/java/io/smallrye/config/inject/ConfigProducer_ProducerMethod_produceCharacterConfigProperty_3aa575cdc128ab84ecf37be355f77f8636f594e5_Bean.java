/*
 * Exposes ConfigProducer's Character-valued producer method as an injectable bean, so a container
 * can look it up by type and qualifier and ask it for values. The constructor resolves the bean
 * types and the qualifier set once, and neither changes afterwards. create fetches the declaring
 * ConfigProducer through the supplied provider, unwraps its client proxy, obtains the current
 * InjectionPoint and passes it to produceCharacterConfigProperty. get(CreationalContext) wraps
 * create and, when the caller's context holds dependent instances, links the result to the parent
 * context.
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

public class ConfigProducer_ProducerMethod_produceCharacterConfigProperty_3aa575cdc128ab84ecf37be355f77f8636f594e5_Bean
		implements
		InjectableBean,
		Supplier {

	/**
	 * Holds four entries built in the constructor: Serializable, Comparable<Character>, Character
	 * and Object. It is read-only after construction.
	 */
	private final Set types;
	private final Set qualifiers;
	/**
	 * create casts this supplier's value to InjectableReferenceProvider, and getDeclaringBean
	 * casts it to InjectableBean. The supplied object must implement both, or one of those calls
	 * fails with ClassCastException.
	 */
	private final Supplier declaringProviderSupplier;
	private final Supplier injectionPointProviderSupplier;

	public ConfigProducer_ProducerMethod_produceCharacterConfigProperty_3aa575cdc128ab84ecf37be355f77f8636f594e5_Bean(
			Supplier declaringProviderSupplier) {
		try {
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			this.declaringProviderSupplier = declaringProviderSupplier;
			InjectableReferenceProvider injectionPointProvider = new InjectionPointProvider();
			injectionPointProviderSupplier = new FixedValueSupplier(injectionPointProvider);
			Set types = new HashSet();
			// Classes load through the thread's context class loader with initialization turned
			// on. A ClassNotFoundException here goes to the catch below.
			types.add(Class.forName("java.io.Serializable", true, cl));
			Type comparableType = new ParameterizedTypeImpl(
					Class.forName("java.lang.Comparable", true, cl),
					Class.forName("java.lang.Character", true, cl));
			types.add(comparableType);
			types.add(Class.forName("java.lang.Character", true, cl));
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
			// rethrow throws the caught Throwable itself, without wrapping it. This lets a checked
			// ClassNotFoundException escape a constructor that declares none.
			throw rethrow(t);
		}
	}

	public String getIdentifier() {
		return "4bdc87dbd169565546482d49f4d85651a96831d1";
	}

	public Object get() {
		return this;
	}

	public Character create(CreationalContext creationalContext) {
		CreationalContextImpl<ConfigProducer> ctx = new CreationalContextImpl(
				this);
		// The provider's reference must be a ClientProxy. arc_contextualInstance unwraps it, so
		// the producer method runs on the underlying ConfigProducer instance rather than through
		// the proxy.
		ConfigProducer bean = (ConfigProducer) ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier
				.get()).get(ctx)).arc_contextualInstance();
		// The injection point comes from a child of the caller's context, not from ctx, so it
		// describes the place where this Character is being injected.
		InjectionPoint injectionPoint = ((InjectionPoint) ((InjectableReferenceProvider) injectionPointProviderSupplier
				.get()).get(CreationalContextImpl.child(
				(InjectableReferenceProvider) injectionPointProviderSupplier
						.get(), creationalContext)));
		return bean.produceCharacterConfigProperty(injectionPoint);
	}

	public Character get(CreationalContext creationalContext) {
		Character instance = create(creationalContext);
		// The cast requires the container's CreationalContextImpl. Any other CreationalContext
		// implementation fails here with ClassCastException.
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
		return io.smallrye.config.inject.ConfigProducer.class;
	}

	public Kind getKind() {
		return Kind.PRODUCER_METHOD;
	}

	private static <E extends Throwable> RuntimeException rethrow(
			Throwable thrown) throws E {
		throw (E) thrown;
	}

}
