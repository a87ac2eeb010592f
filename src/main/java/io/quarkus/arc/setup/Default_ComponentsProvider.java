/*
 * Builds the container's bean list in one pass. Each bean object is constructed and appended by
 * add. When another bean needs it, fixed wraps it and the wrapper goes to that bean's constructor.
 * The list order is the construction order. The Qute chain runs config, context, content types,
 * engine producer, engine, template producer, then the two Template producer methods, all before
 * the config generator that injects them. The ConfigProducer bean and its twelve producer-method
 * beans share a single supplier. The returned Components gets the list with three empty
 * collections beside it.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.runtime.LifecycleEventRunner_Bean;
import io.quarkus.qute.runtime.ContentTypes_Bean;
import io.quarkus.qute.runtime.EngineProducer_Bean;
import io.quarkus.qute.runtime.EngineProducer_ProducerMethod_getEngine_a9904e9ad524611924d5c277d795f048d17132fa_Bean;
import io.quarkus.qute.runtime.QuteConfig_Bean;
import io.quarkus.qute.runtime.QuteRecorder_QuteContext_97d170e1550eee4afc0af065b78cda302a97674c_Synthetic_Bean;
import io.quarkus.qute.runtime.TemplateProducer_Bean;
import io.quarkus.qute.runtime.TemplateProducer_ProducerMethod_getDefaultTemplate_6f4945e0dd0b658d4445dc175020149aa15c5235_Bean;
import io.quarkus.qute.runtime.TemplateProducer_ProducerMethod_getTemplate_89fd96c4f6ad2cc338378d5d0388aeada6020f92_Bean;
import io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Bean;
import io.quarkus.qute.runtime.extensions.ConfigTemplateExtensions_Bean;
import io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Bean;
import io.quarkus.qute.runtime.extensions.NumberTemplateExtensions_Bean;
import io.smallrye.config.inject.ConfigProducer_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceCharacterConfigProperty_3aa575cdc128ab84ecf37be355f77f8636f594e5_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceConfigValue_6b082a1a3a80a381307be669cf8a1c355a788266_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceDoubleConfigProperty_02492e2646de640e9cd7b0c12b840a849e01f702_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceFloatConfigProperty_9953a65e558bda5c3226547a3bc4f7e78392568a_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceOptionalConfigValue_ee0d6f41f2179c75c97fd458cb497ef0c9c8c9de_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceOptionalDoubleConfigProperty_3f4bb4a0068adfbe126e3904d382325a0cdca315_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceOptionalIntConfigProperty_9aa301c2a367c5ab95c5a8e9e0a567a632a6be83_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceOptionalLongConfigProperty_b96756b24326e865ec03f46b6a942a2020a77526_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceShortConfigProperty_4003fc0bb0d0b7af4dc83474d82000400eb3372b_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceSupplierConfigValue_bafa3286635a279d8c3708817bc7da7bd4298525_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_producesListConfigProperty_1258131a638f518025054697883e1874162124ce_Bean;
import io.smallrye.config.inject.ConfigProducer_ProducerMethod_producesSetConfigProperty_8fff3d881752c2c1b93ab3626ab938ec30782750_Bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.infinispan.images.ConfigGenerator_Bean;
import org.infinispan.images.IdentitiesGenerator_Bean;
import org.infinispan.images.JavaMain_Bean;
import org.infinispan.images.Main_Bean;

/**
 * The beans of this application; ArcContainerImpl finds them only through this provider. Each
 * bean is created before the beans that inject it, and is handed to them as the supplier of the
 * bean that serves that injection point.
 */
public class Default_ComponentsProvider implements ComponentsProvider {
    @Override
    public Components getComponents() {
        // Holds every bean in the order add appends it; nothing is removed or sorted afterwards.
        List<InjectableBean<?>> beans = new ArrayList<>();
        // QuteConfig_Bean and the synthetic QuteContext bean take no suppliers, so they can head
        // the chain.
        InjectableBean quteConfig = add(beans, new QuteConfig_Bean());
        InjectableBean quteContext = add(beans, new QuteRecorder_QuteContext_97d170e1550eee4afc0af065b78cda302a97674c_Synthetic_Bean());
        // ContentTypes_Bean keeps this one supplier and, on create, resolves it into the config
        // field.
        InjectableBean contentTypes = add(beans, new ContentTypes_Bean(fixed(quteConfig)));
        // Only the QuteContext and ContentTypes suppliers are passed; EngineProducer_Bean makes
        // its two Event providers itself and stores them as suppliers 2 and 3.
        InjectableBean engineProducer = add(beans, new EngineProducer_Bean(fixed(quteContext), fixed(contentTypes)));
        // The engine bean uses the EngineProducer bean in two ways: to obtain the producer
        // instance in create, and as its declaring bean.
        InjectableBean engine = add(beans, new EngineProducer_ProducerMethod_getEngine_a9904e9ad524611924d5c277d795f048d17132fa_Bean(fixed(engineProducer)));
        // Argument order must match TemplateProducer_Bean: Engine, QuteContext, ContentTypes. The
        // engine bean's get returns its client proxy, so TemplateProducer receives the proxy, and
        // the real Engine is made only when the proxy is first used.
        InjectableBean templateProducer = add(beans, new TemplateProducer_Bean(fixed(engine), fixed(quteContext), fixed(contentTypes)));
        // Both Template producer-method beans take a supplier of the same TemplateProducer bean,
        // so both call into one singleton.
        InjectableBean defaultTemplate = add(beans, new TemplateProducer_ProducerMethod_getDefaultTemplate_6f4945e0dd0b658d4445dc175020149aa15c5235_Bean(fixed(templateProducer)));
        InjectableBean resourcePathTemplate = add(beans, new TemplateProducer_ProducerMethod_getTemplate_89fd96c4f6ad2cc338378d5d0388aeada6020f92_Bean(fixed(templateProducer)));
        // The infinispan and log4j2 fields have the default qualifiers; jgroupsRelay names its path.
        InjectableBean configGenerator = add(beans, new ConfigGenerator_Bean(fixed(defaultTemplate), fixed(resourcePathTemplate), fixed(defaultTemplate)));
        // IdentitiesGenerator_Bean has no suppliers, yet it must be created before Main_Bean,
        // which takes it together with the config generator.
        InjectableBean identitiesGenerator = add(beans, new IdentitiesGenerator_Bean());
        add(beans, new Main_Bean(fixed(configGenerator), fixed(identitiesGenerator)));
        // No bean here takes the beans from this line to LifecycleEventRunner_Bean, and they take
        // no suppliers, so their place in the list does not affect wiring.
        add(beans, new JavaMain_Bean());
        add(beans, new CollectionTemplateExtensions_Bean());
        add(beans, new ConfigTemplateExtensions_Bean());
        add(beans, new MapTemplateExtensions_Bean());
        add(beans, new NumberTemplateExtensions_Bean());
        add(beans, new LifecycleEventRunner_Bean());
        // A single FixedValueSupplier is built here and passed to all twelve producer-method beans
        // below. The Qute beans above instead get a new wrapper for each argument.
        Supplier configProducer = fixed(add(beans, new ConfigProducer_Bean()));
        add(beans, new ConfigProducer_ProducerMethod_produceCharacterConfigProperty_3aa575cdc128ab84ecf37be355f77f8636f594e5_Bean(configProducer));
        add(beans, new ConfigProducer_ProducerMethod_produceConfigValue_6b082a1a3a80a381307be669cf8a1c355a788266_Bean(configProducer));
        add(beans, new ConfigProducer_ProducerMethod_produceDoubleConfigProperty_02492e2646de640e9cd7b0c12b840a849e01f702_Bean(configProducer));
        add(beans, new ConfigProducer_ProducerMethod_produceFloatConfigProperty_9953a65e558bda5c3226547a3bc4f7e78392568a_Bean(configProducer));
        add(beans, new ConfigProducer_ProducerMethod_produceOptionalConfigValue_ee0d6f41f2179c75c97fd458cb497ef0c9c8c9de_Bean(configProducer));
        add(beans, new ConfigProducer_ProducerMethod_produceOptionalDoubleConfigProperty_3f4bb4a0068adfbe126e3904d382325a0cdca315_Bean(configProducer));
        add(beans, new ConfigProducer_ProducerMethod_produceOptionalIntConfigProperty_9aa301c2a367c5ab95c5a8e9e0a567a632a6be83_Bean(configProducer));
        add(beans, new ConfigProducer_ProducerMethod_produceOptionalLongConfigProperty_b96756b24326e865ec03f46b6a942a2020a77526_Bean(configProducer));
        add(beans, new ConfigProducer_ProducerMethod_produceShortConfigProperty_4003fc0bb0d0b7af4dc83474d82000400eb3372b_Bean(configProducer));
        add(beans, new ConfigProducer_ProducerMethod_produceSupplierConfigValue_bafa3286635a279d8c3708817bc7da7bd4298525_Bean(configProducer));
        add(beans, new ConfigProducer_ProducerMethod_producesListConfigProperty_1258131a638f518025054697883e1874162124ce_Bean(configProducer));
        add(beans, new ConfigProducer_ProducerMethod_producesSetConfigProperty_8fff3d881752c2c1b93ab3626ab938ec30782750_Bean(configProducer));
        // The beans list is passed as built; the other three arguments are always empty in this
        // provider.
        return new Components(beans, Collections.emptyList(), Collections.emptyList(), Collections.emptyMap());
    }

    /**
     * Returns the bean it was given, so registering and keeping a reference happen in one
     * expression. It does not check for duplicates, so adding a bean twice lists it twice.
     */
    private static InjectableBean add(List<InjectableBean<?>> beans, InjectableBean bean) {
        beans.add(bean);
        return bean;
    }

    /**
     * Each call wraps the bean in a new FixedValueSupplier. Dependents cast the supplied value to
     * InjectableReferenceProvider, or to InjectableBean in getDeclaringBean, so the wrapped value
     * has to be the bean itself.
     */
    private static Supplier fixed(InjectableBean bean) {
        return new FixedValueSupplier(bean);
    }
}
