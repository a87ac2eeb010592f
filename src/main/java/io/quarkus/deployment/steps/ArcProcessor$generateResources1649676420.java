/*
 * Builds the bean container at startup and shares it through the StartupContext. An ArcRecorder
 * creates the container, tied to the ShutdownContext, and stores it under proxykey23. A second
 * call then turns it into a bean container under proxykey25, passing a one-element command-line
 * list and nine config class names. This task needs proxykey14, which the command-line step
 * stores, and later steps read proxykey25.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$generateResources1649676420 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.generateResources");
        // Five slots hold three objects: the recorder, the command-line list in slots 1 and 2, and
        // the config-class set in slots 3 and 4.
        Object[] values = new Object[5];
        deploy_0(startupContext, values);
    }

    public void deploy_0(StartupContext context, Object[] values) {
        try {
            values[0] = new io.quarkus.arc.runtime.ArcRecorder();
            var shutdown = (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
            context.putValue("proxykey23", ((io.quarkus.arc.runtime.ArcRecorder) values[0]).getContainer(shutdown));
            values[1] = new java.util.ArrayList();
            var commandLine = (java.util.List) values[1];
            commandLine.add(context.getValue("proxykey14"));
            values[2] = commandLine;
            values[3] = new java.util.HashSet();
            var configClasses = (java.util.Set) values[3];
            configClasses.add("io.quarkus.runtime.shutdown.ShutdownConfig");
            configClasses.add("io.quarkus.runtime.CommandLineRuntimeConfig");
            configClasses.add("io.quarkus.runtime.ApplicationConfig");
            configClasses.add("io.quarkus.runtime.BannerRuntimeConfig");
            configClasses.add("io.quarkus.runtime.logging.LogConfig");
            configClasses.add("io.quarkus.runtime.LocalesBuildTimeConfig");
            configClasses.add("io.quarkus.runtime.LiveReloadConfig");
            configClasses.add("io.quarkus.runtime.ThreadPoolConfig");
            configClasses.add("io.quarkus.runtime.TopLevelRootConfig");
            values[4] = configClasses;
            // The container is read back from the context under proxykey23, not taken from the
            // earlier call, so that key must already hold it.
            context.putValue("proxykey25", ((io.quarkus.arc.runtime.ArcRecorder) values[0]).initBeanContainer(
                    (io.quarkus.arc.ArcContainer) context.getValue("proxykey23"), (java.util.List) values[2],
                    (java.util.Collection) values[4]));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Always throws the given Throwable itself; T is inferred as RuntimeException at the caller,
     * so checked exceptions leave deploy_0 without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
