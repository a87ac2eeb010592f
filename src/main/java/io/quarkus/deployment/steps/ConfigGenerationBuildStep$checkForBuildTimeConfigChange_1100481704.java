/*
 * Passes the configuration values fixed at build time to a ConfigChangeRecorder at startup. It
 * fills a map from property name to build-time value, one put per property, and then makes a
 * single handleConfigChange call with that map. Nothing is stored in the StartupContext, so no
 * other task here depends on this one, and it reads nothing from the context either.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ConfigGenerationBuildStep$checkForBuildTimeConfigChange_1100481704 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ConfigGenerationBuildStep.checkForBuildTimeConfigChange");
        // Three slots hold two objects: the recorder, and the map, which sits in both values[1]
        // and values[2].
        Object[] values = new Object[3];
        deploy_0(startupContext, values);
    }

    public void deploy_0(StartupContext context, Object[] values) {
        // A plain HashMap: insertion order is not kept, and a repeated key would keep only the
        // value put last.
        values[1] = new java.util.HashMap();
        var buildTimeConfig = (java.util.Map) values[1];
        // Every value is a String literal or null, booleans and numbers included, so anything that
        // compares these values with live configuration has to compare them as text.
        buildTimeConfig.put("quarkus.native.full-stack-traces", "true");
        buildTimeConfig.put("quarkus.package.manifest.add-implementation-entries", "true");
        buildTimeConfig.put("quarkus.platform.version", "999-SNAPSHOT");
        // Some keys map to null instead of being left out. HashMap allows this, and a reader can
        // tell such keys from absent ones only with containsKey, because get returns null in both
        // cases.
        buildTimeConfig.put("quarkus.live-reload.password", null);
        buildTimeConfig.put("quarkus.platform.artifact-id", "quarkus-universe-bom");
        buildTimeConfig.put("quarkus.package.output-directory", null);
        buildTimeConfig.put("quarkus.native.debug-build-process", "false");
        buildTimeConfig.put("quarkus.native.dump-proxies", "false");
        buildTimeConfig.put("quarkus.package.main-class", null);
        buildTimeConfig.put("quarkus.native.container-runtime-options", null);
        buildTimeConfig.put("quarkus.qute.suffixes", "xml");
        buildTimeConfig.put("quarkus.native.enable-server", "false");
        buildTimeConfig.put("quarkus.native.auto-service-loader-registration", "false");
        buildTimeConfig.put("quarkus.native.enable-vm-inspection", "false");
        buildTimeConfig.put("quarkus.live-reload.watched-resources", null);
        buildTimeConfig.put("quarkus.arc.remove-unused-beans", "all");
        buildTimeConfig.put("quarkus.arc.auto-inject-fields", "true");
        buildTimeConfig.put("quarkus.debug.reflection", "false");
        buildTimeConfig.put("quarkus.arc.auto-producer-methods", "true");
        buildTimeConfig.put("quarkus.native.enable-https-url-handler", "false");
        buildTimeConfig.put("quarkus.package.type", "uber-jar");
        buildTimeConfig.put("quarkus.arc.unremovable-types", null);
        buildTimeConfig.put("quarkus.banner.path", "default_banner.txt");
        buildTimeConfig.put("quarkus.native.enable-all-security-services", "false");
        buildTimeConfig.put("quarkus.native.report-errors-at-runtime", "false");
        buildTimeConfig.put("quarkus.package.create-appcds", "false");
        buildTimeConfig.put("quarkus.package.runner-suffix", "-runner");
        buildTimeConfig.put("quarkus.test.native-image-profile", "prod");
        buildTimeConfig.put("quarkus.native.report-exception-stack-traces", "true");
        buildTimeConfig.put("quarkus.test.profile", "test");
        buildTimeConfig.put("quarkus.ssl.native", "true");
        buildTimeConfig.put("quarkus.package.uber-jar", "false");
        buildTimeConfig.put("quarkus.native.enable-reports", "false");
        buildTimeConfig.put("quarkus.package.user-configured-ignored-entries", null);
        buildTimeConfig.put("quarkus.native.resources.includes", null);
        buildTimeConfig.put("quarkus.native.add-all-charsets", "false");
        buildTimeConfig.put("quarkus.live-reload.url", null);
        buildTimeConfig.put("quarkus.native.enable-isolates", "true");
        buildTimeConfig.put("quarkus.native.container-build", "false");
        buildTimeConfig.put("quarkus.application.name", "config-generator");
        buildTimeConfig.put("quarkus.native.cleanup-server", "false");
        buildTimeConfig.put("quarkus.native.enable-http-url-handler", "true");
        // Values like this one hold ${name:default} placeholders as plain strings; nothing in this
        // method expands them, so they reach the recorder unresolved.
        buildTimeConfig.put("quarkus..default-locale", "${user.language:en}-${user.country:}");
        buildTimeConfig.put("quarkus.jni.library-paths", null);
        buildTimeConfig.put("quarkus.jni.enable", "true");
        buildTimeConfig.put("quarkus.package.user-providers-directory", null);
        buildTimeConfig.put("quarkus.package.output-name", null);
        buildTimeConfig.put("quarkus.native.graalvm-home", "${GRAALVM_HOME:}");
        buildTimeConfig.put("quarkus.native.enable-fallback-images", "false");
        buildTimeConfig.put("quarkus.native.java-home", "/usr/lib/jvm/java-11-openjdk-11.0.9.11-3.el8_3.x86_64");
        buildTimeConfig.put("quarkus.qute.remove-standalone-lines", "true");
        buildTimeConfig.put("quarkus.native.debug.enabled", "false");
        buildTimeConfig.put("quarkus.native.additional-build-args", "-H:ResourceConfigurationFiles=resources-config.json");
        buildTimeConfig.put("quarkus.native.publish-debug-build-process-port", "true");
        buildTimeConfig.put("quarkus.debug.generated-classes-dir", null);
        // PT5M is an ISO-8601 duration, stored here as text like every other value and not parsed
        // into a Duration.
        buildTimeConfig.put("quarkus.test.native-image-wait-time", "PT5M");
        buildTimeConfig.put("quarkus.arc.exclude-types", null);
        buildTimeConfig.put("quarkus.native.container-runtime", null);
        buildTimeConfig.put("quarkus.application.version", "2.1.3.Final");
        buildTimeConfig.put("quarkus..locales", "${user.language:en}-${user.country:}");
        buildTimeConfig.put("quarkus.arc.transform-unproxyable-classes", "true");
        buildTimeConfig.put("quarkus.arc.config-properties-default-naming-strategy", "kebab-case");
        buildTimeConfig.put("quarkus.native.enable-jni", "true");
        buildTimeConfig.put("quarkus.native.builder-image", "quay.io/quarkus/ubi-quarkus-native-image:20.1.0-java11");
        buildTimeConfig.put("quarkus.arc.selected-alternatives", null);
        buildTimeConfig.put("quarkus.platform.group-id", "io.quarkus");
        buildTimeConfig.put("quarkus.native.native-image-xmx", null);
        values[2] = buildTimeConfig;
        // The recorder is created only after the map is fully filled, and the map is passed in
        // through values[2], which points to the same instance as values[1].
        values[0] = new io.quarkus.runtime.ConfigChangeRecorder();
        ((io.quarkus.runtime.ConfigChangeRecorder) values[0]).handleConfigChange((java.util.Map) values[2]);
    }
}
