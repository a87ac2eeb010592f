/*
 * Builds the Qute context at startup and stores it under proxykey21 for the static synthetic-bean
 * step. A QuteRecorder receives the runtime QuteConfig, ten value-resolver class names and four
 * template paths. It also receives an empty list and a map from three namespace names to the
 * template paths under each. The arguments come from slots 3, 5, 7 and 15, and each one aliases a
 * collection built in the slot before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class QuteProcessor$initialize_1439536959 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("QuteProcessor.initialize");
        Object[] values = new Object[16];
        deploy_0(startupContext, values);
    }

    /**
     * Slots are filled out of index order. values[14] is created early and only populated later
     * through namespacePaths, and values[15] ends up as the same map.
     */
    public void deploy_0(StartupContext context, Object[] values) {
        values[1] = io.quarkus.runtime.generated.Config.QuteConfig;
        values[2] = new java.util.ArrayList();
        var namespaceResolvers = (java.util.List) values[2];
        // The resolver names are plain strings, passed in the order the add calls run, because
        // ArrayList keeps insertion order.
        namespaceResolvers.add("io.quarkus.qute.runtime.extensions.NumberTemplateExtensions_Extension_ValueResolver_mod_bd066910099671b808afec3771a44518fddd2bc9");
        namespaceResolvers.add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_map_2916869ff3e33525b6b33460e43bcf5d56e2e69c");
        namespaceResolvers.add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_getByIndex_55694b861b4d19c5a0fe1ae555745b37082a8a6f");
        namespaceResolvers.add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_get_c312eb3fc6948f9b67e43528a7682ca853ccafa2");
        namespaceResolvers.add("io.quarkus.qute.runtime.extensions.ConfigTemplateExtensions_Namespace_Extension_ValueResolverdfba7aade0868074c2861c98e2a9a92f3178a51b");
        namespaceResolvers.add("io.quarkus.qute.runtime.extensions.CollectionTemplateExtensions_Extension_ValueResolver_get_646e8480881185b6bc78b6698eeafb5d7b01c85c");
        namespaceResolvers.add("org.infinispan.images.ConfigGenerator_Extension_ValueResolver_stack_d8e4320632e4d6687c18e651efa40984c5c6c71e");
        namespaceResolvers.add("org.infinispan.images.ConfigGenerator_Extension_ValueResolver_listElement_c209a84ae6e1c7cff6d4cc80549077bec47a4e96");
        namespaceResolvers.add("org.infinispan.images.ConfigGenerator_Extension_ValueResolver_upperCase_d8e4320632e4d6687c18e651efa40984c5c6c71e");
        namespaceResolvers.add("io.quarkus.qute.runtime.extensions.MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2");
        values[3] = namespaceResolvers;
        values[4] = new java.util.ArrayList();
        var templatePaths = (java.util.List) values[4];
        // Only three of these four paths appear in the namespace map below; jgroups-encrypt is
        // listed here but has no namespace entry.
        templatePaths.add("infinispan.xml");
        templatePaths.add("log4j2.xml");
        templatePaths.add("jgroups-relay.xml");
        templatePaths.add("jgroups-encrypt");
        values[5] = templatePaths;
        values[6] = new java.util.ArrayList();
        // values[7] is the same empty list as values[6].
        values[7] = values[6];
        values[14] = new java.util.HashMap();
        values[8] = new java.util.ArrayList();
        var infinispanPaths = (java.util.List) values[8];
        infinispanPaths.add("infinispan.xml");
        values[9] = infinispanPaths;
        values[10] = new java.util.ArrayList();
        var jgroupsRelayPaths = (java.util.List) values[10];
        jgroupsRelayPaths.add("jgroups-relay.xml");
        values[11] = jgroupsRelayPaths;
        values[12] = new java.util.ArrayList();
        var log4j2Paths = (java.util.List) values[12];
        log4j2Paths.add("log4j2.xml");
        values[13] = log4j2Paths;
        var namespacePaths = (java.util.Map) values[14];
        // Each namespace maps to a one-element list. For example, infinispan maps to values[9],
        // which is the list from values[8] holding just infinispan.xml. The map holds those list
        // objects themselves, not copies.
        namespacePaths.put("infinispan", values[9]);
        namespacePaths.put("jgroups-relay", values[11]);
        namespacePaths.put("log4j2", values[13]);
        values[15] = namespacePaths;
        values[0] = new io.quarkus.qute.runtime.QuteRecorder();
        // The five arguments are read from slots 1, 3, 5, 7 and 15 in that order, so any change to
        // where a collection is stored must be matched here.
        context.putValue("proxykey21",
                ((io.quarkus.qute.runtime.QuteRecorder) values[0]).createContext(
                        (io.quarkus.qute.runtime.QuteConfig) values[1], (java.util.List) values[3],
                        (java.util.List) values[5], (java.util.List) values[7],
                        (java.util.Map) values[15]));
    }
}
