package io.quarkus.runner;

import io.quarkus.deployment.steps.ArcProcessor$generateResources1649676420;
import io.quarkus.deployment.steps.ArcProcessor$setupExecutor_1831044820;
import io.quarkus.deployment.steps.BannerProcessor$recordBanner_1279842229;
import io.quarkus.deployment.steps.CommandLineArgumentsProcessor$commandLineArgs71756378;
import io.quarkus.deployment.steps.ConfigGenerationBuildStep$checkForBuildTimeConfigChange_1100481704;
import io.quarkus.deployment.steps.LifecycleEventsBuildStep$startupEvent_858218658;
import io.quarkus.deployment.steps.LoggingResourceProcessor$setupLoggingRuntimeInit2028700189;
import io.quarkus.deployment.steps.MessageBundleProcessor$initBundleContext87446725;
import io.quarkus.deployment.steps.QuteProcessor$initialize_1439536959;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initRuntime_975230615;
import io.quarkus.deployment.steps.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.deployment.steps.ThreadPoolSetup$createExecutor_168269452;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.Collections;

import org.jboss.logging.Logger;

/**
 * The application that Quarkus.run loads by name. All steps share one StartupContext, because
 * each reads the values ("proxykeyN") that the steps before it put there.
 */
public class ApplicationImpl extends Application {
    /**
     * Created once when the class loads. Static init, doStart and doStop all share it.
     */
    static final StartupContext STARTUP_CONTEXT;

    static {
        StartupContext context = new StartupContext();
        STARTUP_CONTEXT = context;
        try {
            // Static init. The container is built last: it reads the wrapped command-line
            // arguments, and the synthetic beans need the bundle and Qute contexts.
            new CommandLineArgumentsProcessor$commandLineArgs71756378().deploy(context);
            new MessageBundleProcessor$initBundleContext87446725().deploy(context);
            new QuteProcessor$initialize_1439536959().deploy(context);
            new SyntheticBeansProcessor$initStatic1190120725().deploy(context);
            new ArcProcessor$generateResources1649676420().deploy(context);
        } catch (Throwable t) {
            Logger.getLogger(ApplicationImpl.class).error("Failed to start application", t);
            // The context is closed before rethrowing so that completed steps release what they
            // hold. A throw here fails class initialisation, and the class cannot be used
            // afterwards.
            context.close();
            throw rethrow(t);
        }
    }

    @Override
    protected void doStart(String[] args) {
        StartupContext context = STARTUP_CONTEXT;
        // Set before any runtime step runs. Static init ran without the arguments.
        context.setCommandLineArguments(args);
        try {
            // Application.stop() runs the shutdown listeners and fails if they were never set.
            ShutdownConfig shutdownConfig = new ShutdownConfig();
            // Fills the shutdown config from configuration before the listeners are set.
            ConfigInstantiator.handleObject(shutdownConfig);
            new ShutdownRecorder().setListeners(Collections.emptyList(), shutdownConfig);
            // The executor comes before setupExecutor, and the banner before logging, which
            // prints it; the startup event needs the container and so comes last.
            new ThreadPoolSetup$createExecutor_168269452().deploy(context);
            new ArcProcessor$setupExecutor_1831044820().deploy(context);
            new BannerProcessor$recordBanner_1279842229().deploy(context);
            new LoggingResourceProcessor$setupLoggingRuntimeInit2028700189().deploy(context);
            new ConfigGenerationBuildStep$checkForBuildTimeConfigChange_1100481704().deploy(context);
            new SyntheticBeansProcessor$initRuntime_975230615().deploy(context);
            new LifecycleEventsBuildStep$startupEvent_858218658().deploy(context);
        } catch (Throwable t) {
            // Application.stop() does nothing after a failed start, so the context is closed here.
            Logger.getLogger(ApplicationImpl.class).error("Failed to start application", t);
            context.close();
            throw rethrow(t);
        }
    }

    @Override
    protected void doStop() {
        // Closes the one shared context, which also holds what static init put there.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "config-generator";
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased, so the throwable is rethrown unchanged. The RuntimeException
        // return type only lets callers write "throw rethrow(t)".
        throw (T) throwable;
    }
}
