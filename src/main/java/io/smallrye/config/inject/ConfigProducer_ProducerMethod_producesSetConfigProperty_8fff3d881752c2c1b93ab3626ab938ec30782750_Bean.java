/*
 * Exposes ConfigProducer's producesSetConfigProperty as a bean producing Set values. The
 * constructor records the advertised types (Iterable, Collection and Set over a type variable T
 * bounded by Object, plus Object) and two qualifiers, a ConfigProperty literal and Any. create
 * reaches the real ConfigProducer by unwrapping its client proxy, obtains the current
 * InjectionPoint under a child of the caller's creational context, and passes it to the producer
 * method. get delegates to create and registers the set with the parent context only when the
 * caller's context already has dependents.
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

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.InjectionPoint;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class ConfigProducer_ProducerMethod_producesSetConfigProperty_8fff3d881752c2c1b93ab3626ab938ec30782750_Bean implements InjectableBean, Supplier
{
  
  /**
   * Read-only type set returned by getTypes; fixed at construction.
   */
  private final Set types;
  private final Set qualifiers;
  /**
   * Provides the declaring ConfigProducer bean; its value is cast to InjectableReferenceProvider
   * in create and to InjectableBean in getDeclaringBean, so it must be both.
   */
  private final Supplier declaringProviderSupplier;
  /**
   * Returns one InjectionPointProvider instance for the bean's whole life.
   */
  private final Supplier injectProviderSupplier;
  
  public ConfigProducer_ProducerMethod_producesSetConfigProperty_8fff3d881752c2c1b93ab3626ab938ec30782750_Bean(Supplier declaringProviderSupplier) {
    try {
      // Captured once and used for every Class.forName call below, so these classes must be
      // visible to the thread's context class loader.
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      InjectionPointProvider injectionPointProvider = new InjectionPointProvider();
      this.injectProviderSupplier = new FixedValueSupplier(injectionPointProvider);
      HashSet typeSet = new HashSet();
      java.lang.reflect.Type[] iterableArgs = new java.lang.reflect.Type[1];
      java.lang.reflect.Type[] iterableBounds = new java.lang.reflect.Type[1];
      Class iterableBound = Class.forName("java.lang.Object", true, contextClassLoader);
      iterableBounds[0] = iterableBound;
      TypeVariableImpl iterableVariable = new TypeVariableImpl("T", iterableBounds);
      iterableArgs[0] = iterableVariable;
      Class iterableClass = Class.forName("java.lang.Iterable", true, contextClassLoader);
      ParameterizedTypeImpl iterableType = new ParameterizedTypeImpl(iterableClass, iterableArgs);
      typeSet.add(iterableType);
      java.lang.reflect.Type[] collectionArgs = new java.lang.reflect.Type[1];
      java.lang.reflect.Type[] collectionBounds = new java.lang.reflect.Type[1];
      Class collectionBound = Class.forName("java.lang.Object", true, contextClassLoader);
      collectionBounds[0] = collectionBound;
      TypeVariableImpl collectionVariable = new TypeVariableImpl("T", collectionBounds);
      collectionArgs[0] = collectionVariable;
      Class collectionClass = Class.forName("java.util.Collection", true, contextClassLoader);
      ParameterizedTypeImpl collectionType = new ParameterizedTypeImpl(collectionClass, collectionArgs);
      typeSet.add(collectionType);
      // Object is added between the generic types; order does not matter because the set is a
      // HashSet.
      Class objectClass = Class.forName("java.lang.Object", true, contextClassLoader);
      typeSet.add(objectClass);
      java.lang.reflect.Type[] setArgs = new java.lang.reflect.Type[1];
      java.lang.reflect.Type[] setBounds = new java.lang.reflect.Type[1];
      Class setBound = Class.forName("java.lang.Object", true, contextClassLoader);
      setBounds[0] = setBound;
      // Each generic type gets its own variable named T whose only bound is Object.
      TypeVariableImpl setVariable = new TypeVariableImpl("T", setBounds);
      setArgs[0] = setVariable;
      Class setClass = Class.forName("java.util.Set", true, contextClassLoader);
      ParameterizedTypeImpl setType = new ParameterizedTypeImpl(setClass, setArgs);
      typeSet.add(setType);
      this.types = Collections.unmodifiableSet(typeSet);
      HashSet qualifierSet = new HashSet();
      // Built from a fixed string and an empty string, the same values the List producer bean uses
      // for its qualifier.
      ConfigProperty_Shared_AnnotationLiteral configPropertyLiteral = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "");
      qualifierSet.add(configPropertyLiteral);
      Any.Literal anyLiteral = Any.Literal.INSTANCE;
      qualifierSet.add(anyLiteral);
      // Unmodifiable, so getQualifiers cannot be used to alter the bean's qualifiers.
      this.qualifiers = Collections.unmodifiableSet(qualifierSet);
    }
    catch (Throwable thrown) {
      // Rethrows checked failures such as ClassNotFoundException without wrapping them.
      throw sneakyThrow(thrown);
    }
  }
  
  public String getIdentifier() {
    return "dd35f6ad8652451af314d6fec11469a1cf66e59f";
  }
  
  public Object get() {
    // The bean serves as its own Supplier, handing back this same metadata object.
    return this;
  }
  
  public Set create(CreationalContext context) {
    // A new context owned by this bean, not the caller's, is used to obtain the declaring bean
    // reference.
    CreationalContextImpl declaringContext = new CreationalContextImpl(this);
    Object declaringProxy = ((InjectableReferenceProvider)this.declaringProviderSupplier.get()).get(declaringContext);
    // Assumes the declaring reference is a client proxy and unwraps it so the producer runs on the
    // real instance.
    Object declaringInstance = ((ClientProxy)declaringProxy).arc_contextualInstance();
    Object injectionPointProvider = this.injectProviderSupplier.get();
    // The child context links the injection point lookup to the caller's context.
    CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)injectionPointProvider,context);
    Object injectionPoint = ((InjectableReferenceProvider)injectionPointProvider).get(childContext);
    return ((ConfigProducer)declaringInstance).producesSetConfigProperty((InjectionPoint)injectionPoint);
  }
  
  public Set get(CreationalContext context) {
    Set set = this.create(context);
    // Requires a CreationalContextImpl, as any other context type causes a ClassCastException; if
    // it has no dependents the set is returned directly.
    if (!((CreationalContextImpl)context).hasDependentInstances()) {
      return set;
    }
    // Otherwise this bean and the produced set are handed to the parent context.
    CreationalContextImpl.addDependencyToParent(this, set, context);
    return set;
  }
  
  public Set getTypes() {
    return this.types;
  }
  
  public Set getQualifiers() {
    return this.qualifiers;
  }
  
  public InjectableBean getDeclaringBean() {
    return (InjectableBean)this.declaringProviderSupplier.get();
  }
  
  public Class getBeanClass() {
    return ConfigProducer.class;
  }
  
  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to an erased T lets any throwable escape unchanged; callers write throw
    // sneakyThrow(...) so the statement ends in a throw.
    throw (T) thrown;
  }
  
}
