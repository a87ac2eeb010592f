/*
 * Wraps ConfigProducer.produceConfigValue as an injectable producer-method bean whose values are
 * io.smallrye.config.ConfigValue objects. Its state is fixed at construction: two bean types, a
 * ConfigProperty qualifier plus Any, and two suppliers. Each create call resolves ConfigProducer
 * from the declaring provider, strips its client proxy, reads the InjectionPoint through the
 * injection point provider and hands it to the producer method. get(CreationalContext) adds
 * parent-context bookkeeping on top of create.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.InjectionPoint;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class ConfigProducer_ProducerMethod_produceConfigValue_6b082a1a3a80a381307be669cf8a1c355a788266_Bean
		implements
		InjectableBean,
		Supplier {

	/**
	 * Holds only Object and ConfigValue. Unlike the numeric beans, it has no Comparable or
	 * Serializable entry.
	 */
	private final Set types;
	private final Set qualifiers;
	private final Supplier declaringProviderSupplier;
	/**
	 * Built once in the constructor around a fresh InjectionPointProvider, then read again on each
	 * create call.
	 */
	private final Supplier injectionPointProviderSupplier;

	public ConfigProducer_ProducerMethod_produceConfigValue_6b082a1a3a80a381307be669cf8a1c355a788266_Bean(
			Supplier declaringProviderSupplier) {
		try {
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			this.declaringProviderSupplier = declaringProviderSupplier;
			InjectableReferenceProvider injectionPointProvider = new InjectionPointProvider();
			injectionPointProviderSupplier = new FixedValueSupplier(injectionPointProvider);
			Set types = new HashSet();
			types.add(Class.forName("java.lang.Object", true, cl));
			types.add(Class.forName("io.smallrye.config.ConfigValue", true, cl));
			this.types = Collections.unmodifiableSet(types);

			Set qualifiers = new HashSet();
			// The qualifier set pairs this ConfigProperty literal with Any. Both go into a
			// HashSet, which is then wrapped read-only.
			ConfigProperty_Shared_AnnotationLiteral configPropertyLiteral = new ConfigProperty_Shared_AnnotationLiteral(
					"org.eclipse.microprofile.config.configproperty.unconfigureddvalue",
					"");
			qualifiers.add(configPropertyLiteral);
			Any.Literal anyLiteral = Any.Literal.INSTANCE;
			qualifiers.add(anyLiteral);
			this.qualifiers = Collections.unmodifiableSet(qualifiers);

		} catch (Throwable t) {
			// The generic throws clause on rethrow lets the original Throwable pass out untouched.
			// Its RuntimeException return type lets this line be written as a throw, so the catch
			// ends here and the final fields need no assignment on this path.
			throw rethrow(t);
		}
	}

	public String getIdentifier() {
		return "0ee191745976731b598c3caba6f1a05b297dbb55";
	}

	/**
	 * Returns the bean itself, so the bean can serve as its own Supplier wherever one is expected.
	 */
	public Object get() {
		return this;
	}

	public io.smallrye.config.ConfigValue create(CreationalContext creationalContext) {
		// A fresh CreationalContextImpl owned by this bean is used only to obtain the declaring
		// ConfigProducer. The caller's context is not passed to that lookup.
		CreationalContextImpl<ConfigProducer> ctx = new CreationalContextImpl(
				this);
		ConfigProducer bean = (ConfigProducer) ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier
				.get()).get(ctx)).arc_contextualInstance();
		InjectionPoint injectionPoint = ((InjectionPoint) ((InjectableReferenceProvider) injectionPointProviderSupplier
				.get()).get(CreationalContextImpl.child(
				(InjectableReferenceProvider) injectionPointProviderSupplier
						.get(), creationalContext)));
		return bean.produceConfigValue(injectionPoint);
	}

	public io.smallrye.config.ConfigValue get(CreationalContext creationalContext) {
		io.smallrye.config.ConfigValue instance = create(creationalContext);
		// hasDependentInstances controls the parent link. With none recorded, the ConfigValue is
		// returned without calling addDependencyToParent.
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
