/*
 * Builds the application-scoped ConfigGenerator bean and fills its three Template fields. The
 * constructor prepares one injection-point provider per field (infinispan, jgroupsRelay, log4j2),
 * each pairing the supplied template supplier with the field, its required qualifiers and its
 * annotations. create instantiates ConfigGenerator and assigns the fields in that order, each
 * through a child of the caller's creational context. get never hands out the instance itself; it
 * returns one lazily made client proxy, which resolves the real instance from the active context
 * of the bean's scope.
 */
package org.infinispan.images;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.qute.Template;
import io.quarkus.qute.api.ResourcePath_Shared_AnnotationLiteral;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

public class ConfigGenerator_Bean implements InjectableBean, Supplier
{
  
  /**
   * Holds only Object and ConfigGenerator, the types reported by getTypes.
   */
  private final Set types;
  private final Supplier infinispanProviderSupplier;
  private final Supplier jgroupsRelayProviderSupplier;
  private final Supplier log4j2ProviderSupplier;
  /**
   * Lazily created proxy shared by every get call; volatile, so a proxy published by one thread is
   * visible to others.
   */
  private volatile ConfigGenerator_ClientProxy proxy;
  
  /**
   * No lock is taken, so concurrent first calls may each build a proxy and the last write wins;
   * both delegate to this same bean.
   */
  private ConfigGenerator_ClientProxy proxy() {
    ConfigGenerator_ClientProxy proxy = this.proxy;
    if (proxy == null) {
      proxy = new ConfigGenerator_ClientProxy(this);
      this.proxy = proxy;
    }
    return proxy;
  }
  
  public ConfigGenerator_Bean(Supplier infinispanTemplateSupplier, Supplier jgroupsRelayTemplateSupplier, Supplier log4j2TemplateSupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      // infinispan and log4j2 require only the default qualifiers, while jgroupsRelay requires a
      // ResourcePath qualifier.
      Set infinispanRequiredQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      HashSet infinispanAnnotations = new HashSet();
      InjectLiteral infinispanInject = InjectLiteral.INSTANCE;
      infinispanAnnotations.add(infinispanInject);
      // Looks up the field by name, so renaming a field in ConfigGenerator must be matched here.
      Field infinispanField = Reflections.findField(ConfigGenerator.class,"infinispan");
      Class infinispanType = Class.forName("io.quarkus.qute.Template", true, contextClassLoader);
      CurrentInjectionPointProvider infinispanProvider = new CurrentInjectionPointProvider(this,infinispanTemplateSupplier,infinispanType,infinispanRequiredQualifiers,infinispanAnnotations, infinispanField,-1);
      this.infinispanProviderSupplier = new FixedValueSupplier(infinispanProvider);
      HashSet jgroupsRelayRequiredQualifiers = new HashSet();
      // The same ResourcePath value appears twice, once as the qualifier the template must match
      // and once among the field's declared annotations.
      ResourcePath_Shared_AnnotationLiteral jgroupsRelayQualifier = new ResourcePath_Shared_AnnotationLiteral("jgroups-relay.xml");
      jgroupsRelayRequiredQualifiers.add(jgroupsRelayQualifier);
      HashSet jgroupsRelayAnnotations = new HashSet();
      ResourcePath_Shared_AnnotationLiteral jgroupsRelayResourcePath = new ResourcePath_Shared_AnnotationLiteral("jgroups-relay.xml");
      jgroupsRelayAnnotations.add(jgroupsRelayResourcePath);
      InjectLiteral jgroupsRelayInject = InjectLiteral.INSTANCE;
      jgroupsRelayAnnotations.add(jgroupsRelayInject);
      Field jgroupsRelayField = Reflections.findField(ConfigGenerator.class,"jgroupsRelay");
      Class jgroupsRelayType = Class.forName("io.quarkus.qute.Template", true, contextClassLoader);
      CurrentInjectionPointProvider jgroupsRelayProvider = new CurrentInjectionPointProvider(this,jgroupsRelayTemplateSupplier,jgroupsRelayType,jgroupsRelayRequiredQualifiers,jgroupsRelayAnnotations, jgroupsRelayField,-1);
      this.jgroupsRelayProviderSupplier = new FixedValueSupplier(jgroupsRelayProvider);
      Set log4j2RequiredQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      HashSet log4j2Annotations = new HashSet();
      InjectLiteral log4j2Inject = InjectLiteral.INSTANCE;
      log4j2Annotations.add(log4j2Inject);
      Field log4j2Field = Reflections.findField(ConfigGenerator.class,"log4j2");
      Class log4j2Type = Class.forName("io.quarkus.qute.Template", true, contextClassLoader);
      CurrentInjectionPointProvider log4j2Provider = new CurrentInjectionPointProvider(this,log4j2TemplateSupplier,log4j2Type,log4j2RequiredQualifiers,log4j2Annotations, log4j2Field,-1);
      this.log4j2ProviderSupplier = new FixedValueSupplier(log4j2Provider);
      HashSet typeSet = new HashSet();
      Class objectClass = Class.forName("java.lang.Object", true, contextClassLoader);
      typeSet.add(objectClass);
      Class generatorClass = Class.forName("org.infinispan.images.ConfigGenerator", true, contextClassLoader);
      typeSet.add(generatorClass);
      this.types = Collections.unmodifiableSet(typeSet);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  public String getIdentifier() {
    return "69bdd55b3c6249010963ddbf44b8655efd103542";
  }
  
  public Object get() {
    return this;
  }
  
  public ConfigGenerator create(CreationalContext context) {
    try {
      // Fields are assigned directly rather than through setters, so they must stay accessible
      // from this package.
      ConfigGenerator generator = new ConfigGenerator();
      try {
        Object infinispanProvider = this.infinispanProviderSupplier.get();
        CreationalContextImpl infinispanContext = CreationalContextImpl.child((InjectableReferenceProvider)infinispanProvider,context);
        // Each child context is created from the caller's context, tying the injected template to
        // the instance being built.
        generator.infinispan = (Template)((InjectableReferenceProvider)infinispanProvider).get(infinispanContext);
      }
      catch (RuntimeException e) {
        // The wrapper names the failing field; injection stops at the first failure, so later
        // fields stay unset.
        throw new RuntimeException("Error injecting io.quarkus.qute.Template org.infinispan.images.ConfigGenerator.infinispan",e);
      }
      try {
        Object jgroupsRelayProvider = this.jgroupsRelayProviderSupplier.get();
        CreationalContextImpl jgroupsRelayContext = CreationalContextImpl.child((InjectableReferenceProvider)jgroupsRelayProvider,context);
        generator.jgroupsRelay = (Template)((InjectableReferenceProvider)jgroupsRelayProvider).get(jgroupsRelayContext);
      }
      catch (RuntimeException e) {
        throw new RuntimeException("Error injecting io.quarkus.qute.Template org.infinispan.images.ConfigGenerator.jgroupsRelay",e);
      }
      try {
        Object log4j2Provider = this.log4j2ProviderSupplier.get();
        CreationalContextImpl log4j2Context = CreationalContextImpl.child((InjectableReferenceProvider)log4j2Provider,context);
        generator.log4j2 = (Template)((InjectableReferenceProvider)log4j2Provider).get(log4j2Context);
        // The instance is returned only after all three fields are set.
        return generator;
      }
      catch (RuntimeException e) {
        throw new RuntimeException("Error injecting io.quarkus.qute.Template org.infinispan.images.ConfigGenerator.log4j2",e);
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  
  public ConfigGenerator get(CreationalContext context) {
    // The context argument is unused; every caller gets the proxy, and the real instance is
    // resolved on each call through the application context.
    return this.proxy();
  }
  
  public Set getTypes() {
    return this.types;
  }
  
  public Class getScope() {
    // The client proxy reads this scope to pick the active context it delegates to.
    return ApplicationScoped.class;
  }
  
  public Class getBeanClass() {
    return ConfigGenerator.class;
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes the cast to T unchecked, so the throwable leaves as it is.
    throw (T) thrown;
  }
  
}
