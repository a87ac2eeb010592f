/*
 * Forwards calls on a ConfigGenerator to the instance held by the active context of the bean's
 * scope. The constructor captures that context once; delegate asks it for an existing instance and
 * creates one with a fresh creational context if none exists. Each overridden method forwards to
 * delegate when a bean is present and otherwise runs the inherited code.
 */
package org.infinispan.images;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.qute.Template;

import java.io.File;
import java.io.IOException;
import java.util.Map;


/**
 * Client proxy for the {@link ConfigGenerator} bean.
 * It forwards all methods to a contextual instance obtained from {@link ConfigGenerator_Bean}.
 */
public class ConfigGenerator_ClientProxy extends ConfigGenerator implements ClientProxy
{
  
  private final ConfigGenerator_Bean bean;
  private final InjectableContext context;
  
  public ConfigGenerator_ClientProxy(ConfigGenerator_Bean bean) {
    this.bean = bean;
    // The scope's context must be active when the proxy is built, since it is looked up once here
    // and reused for every call.
    this.context = Arc.container().getActiveContext(bean.getScope());
  }
  
  private ConfigGenerator delegate() {
    // The plain get returns null when no instance exists yet, and only then is one created.
    Object instance = this.context.get(this.bean);
    if (instance == null) {
      CreationalContextImpl creationalContext = new CreationalContextImpl(this.bean);
      instance = this.context.get(this.bean, creationalContext);
    }
    return (ConfigGenerator)instance;
  }
  
  public Object arc_contextualInstance() {
    return this.delegate();
  }
  
  public InjectableBean arc_bean() {
    return this.bean;
  }
  
  public void createFileAndRenderTemplate(File file, String name, Object data, Template template) throws IOException {
    // bean is still null while ConfigGenerator's own constructor runs, before this field is set,
    // or when null was passed in; such calls run the inherited method on the proxy itself.
    if (this.bean != null) {
      this.delegate().createFileAndRenderTemplate(file, name, data, template);
    } else {
      super.createFileAndRenderTemplate(file, name, data, template);
    }
  }
  
  public void process(File source, File target) throws Exception {
    if (this.bean != null) {
      this.delegate().process(source, target);
    } else {
      super.process(source, target);
    }
  }
  
  public String toString() {
    if (this.bean != null) {
      return this.delegate().toString();
    } else {
      return super.toString();
    }
  }
  
  public void configureJGroupsRelay(Map config, File directory) throws Exception {
    if (this.bean != null) {
      this.delegate().configureJGroupsRelay(config, directory);
    } else {
      super.configureJGroupsRelay(config, directory);
    }
  }
  
  public void configureKeystore(Map config, File directory) throws Exception {
    if (this.bean != null) {
      this.delegate().configureKeystore(config, directory);
    } else {
      super.configureKeystore(config, directory);
    }
  }
  
}
