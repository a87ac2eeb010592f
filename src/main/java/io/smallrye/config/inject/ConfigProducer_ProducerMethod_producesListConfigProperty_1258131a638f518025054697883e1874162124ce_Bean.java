/*
 * Exposes a producer method of ConfigProducer as an injectable bean whose instances are List
 * values. The constructor fixes the advertised types (Iterable, Collection and List, each over a
 * type variable T bounded by Object, plus Object itself) and the qualifiers, a ConfigProperty
 * literal and Any. create reaches the real ConfigProducer through its client proxy, looks up the
 * current InjectionPoint under a child of the caller's creational context, and hands it to
 * producesListConfigProperty. get calls create and registers the new list with the parent context
 * only when the caller's context already holds dependents.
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
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.InjectionPoint;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class ConfigProducer_ProducerMethod_producesListConfigProperty_1258131a638f518025054697883e1874162124ce_Bean implements InjectableBean, Supplier
{
  
  /**
   * Unmodifiable set of bean types reported by getTypes; built once in the constructor and never
   * changed afterwards.
   */
  private final Set types;
  private final Set qualifiers;
  /**
   * Yields the declaring ConfigProducer bean, which is cast to InjectableReferenceProvider in
   * create and to InjectableBean in getDeclaringBean, so it must be both or a ClassCastException
   * follows.
   */
  private final Supplier declaringProviderSupplier;
  /**
   * Always hands back the same InjectionPointProvider, so every create call reads its injection
   * point through one shared provider.
   */
  private final Supplier injectProviderSupplier;
  
  public ConfigProducer_ProducerMethod_producesListConfigProperty_1258131a638f518025054697883e1874162124ce_Bean(Supplier declaringProviderSupplier) {
    try {
      // Every type below is loaded through the thread's context class loader, so the constructor
      // must run where that loader can see these classes.
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      InjectionPointProvider injectionPointProvider = new InjectionPointProvider();
      this.injectProviderSupplier = new FixedValueSupplier(injectionPointProvider);
      HashSet typeSet = new HashSet();
      java.lang.reflect.Type[] iterableArgs = new java.lang.reflect.Type[1];
      java.lang.reflect.Type[] iterableBounds = new java.lang.reflect.Type[1];
      // Passing true also initializes the class; a ClassNotFoundException here is rethrown by the
      // catch below.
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
      java.lang.reflect.Type[] listArgs = new java.lang.reflect.Type[1];
      java.lang.reflect.Type[] listBounds = new java.lang.reflect.Type[1];
      Class listBound = Class.forName("java.lang.Object", true, contextClassLoader);
      listBounds[0] = listBound;
      TypeVariableImpl listVariable = new TypeVariableImpl("T", listBounds);
      listArgs[0] = listVariable;
      Class listClass = Class.forName("java.util.List", true, contextClassLoader);
      ParameterizedTypeImpl listType = new ParameterizedTypeImpl(listClass, listArgs);
      typeSet.add(listType);
      Class objectClass = Class.forName("java.lang.Object", true, contextClassLoader);
      typeSet.add(objectClass);
      // Wrapped read-only, so callers of getTypes get an UnsupportedOperationException if they try
      // to change it.
      this.types = Collections.unmodifiableSet(typeSet);
      HashSet qualifierSet = new HashSet();
      // The ConfigProperty literal is built from a fixed string and an empty string; together with
      // Any it forms the whole qualifier set.
      ConfigProperty_Shared_AnnotationLiteral configPropertyLiteral = new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue", "");
      qualifierSet.add(configPropertyLiteral);
      Any.Literal anyLiteral = Any.Literal.INSTANCE;
      qualifierSet.add(anyLiteral);
      this.qualifiers = Collections.unmodifiableSet(qualifierSet);
    }
    catch (Throwable thrown) {
      // Checked exceptions such as ClassNotFoundException leave unwrapped, although the
      // constructor declares none.
      throw sneakyThrow(thrown);
    }
  }
  
  public String getIdentifier() {
    return "df81b1f99d70b2da7612e62d99d8bfd00f124870";
  }
  
  public Object get() {
    // Returning itself lets the bean be registered wherever a Supplier of the bean is expected.
    return this;
  }
  
  public List create(CreationalContext context) {
    // The declaring bean is looked up under a fresh context owned by this bean rather than under
    // the caller's context.
    CreationalContextImpl declaringContext = new CreationalContextImpl(this);
    Object declaringProxy = ((InjectableReferenceProvider)this.declaringProviderSupplier.get()).get(declaringContext);
    // The reference must be a client proxy; unwrapping it yields the actual ConfigProducer
    // instance the producer method runs on.
    Object declaringInstance = ((ClientProxy)declaringProxy).arc_contextualInstance();
    Object injectionPointProvider = this.injectProviderSupplier.get();
    // A child of the caller's context ties the injection point lookup to the injection currently
    // being served.
    CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)injectionPointProvider,context);
    Object injectionPoint = ((InjectableReferenceProvider)injectionPointProvider).get(childContext);
    return ((ConfigProducer)declaringInstance).producesListConfigProperty((InjectionPoint)injectionPoint);
  }
  
  public List get(CreationalContext context) {
    List list = this.create(context);
    // The context must be a CreationalContextImpl, or the cast throws ClassCastException; with no
    // dependents the list is returned without further bookkeeping.
    if (!((CreationalContextImpl)context).hasDependentInstances()) {
      return list;
    }
    // Otherwise the list is recorded with the parent context together with this bean.
    CreationalContextImpl.addDependencyToParent(this, list, context);
    return list;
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
    // T is erased at runtime, so the cast checks nothing and the original throwable leaves
    // unchanged; the RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
  
}
