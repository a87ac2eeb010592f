package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

/**
 * The config roots that the startup steps read. They are filled once, when this class is first
 * touched (the Qute step of static init), from application.properties, system properties, the
 * environment and the recorded build-time defaults.
 */
public final class Config {
    /**
     * The roots start empty. The static block below runs after these initializers (textual order),
     * so the roots are filled before any other class can read them.
     */
    public static final io.quarkus.runtime.BannerRuntimeConfig BannerRuntimeConfig = new io.quarkus.runtime.BannerRuntimeConfig();
    public static final io.quarkus.runtime.logging.LogConfig LogConfig = new io.quarkus.runtime.logging.LogConfig();
    public static final io.quarkus.qute.runtime.QuteConfig QuteConfig = new io.quarkus.qute.runtime.QuteConfig();
    public static final io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig = new io.quarkus.runtime.ThreadPoolConfig();

    static {
        // Every read below goes through this config, so the build-time defaults must be among its
        // sources before build() is called.
        SmallRyeConfig config = ConfigUtils.configBuilder(true)
                .withSources(new BuildTimeRunTimeDefaultValuesConfigSource())
                .build();
        // Registered both ways so that ConfigProvider.getConfig() answers with this config for any
        // class loader, as the recorders and template extensions expect.
        QuarkusConfigFactory.setConfig(config);
        ConfigProviderResolver.instance().registerConfig(config, Thread.currentThread().getContextClassLoader());
        // The instantiator derives the prefix from the class name ("quarkus.banner-runtime"), but
        // this root lives under quarkus.banner.
        BannerRuntimeConfig.enabled = config.getOptionalValue("quarkus.banner.enabled", Boolean.class).orElse(true);
        ConfigInstantiator.handleObject(LogConfig);
        ConfigInstantiator.handleObject(QuteConfig);
        // The instantiator leaves maps empty, so the suffix-to-content-type map is read here
        for (String name : config.getPropertyNames()) {
            // Worked example: quarkus.qute.content-types.json=application/json puts json ->
            // application/json into the map.
            if (name.startsWith("quarkus.qute.content-types.")) {
                QuteConfig.contentTypes.put(name.substring("quarkus.qute.content-types.".length()), config.getValue(name, String.class));
            }
        }
        ConfigInstantiator.handleObject(ThreadPoolConfig);
    }

    /**
     * Only static state is held here, so the class is never instantiated.
     */
    private Config() {
    }
}
