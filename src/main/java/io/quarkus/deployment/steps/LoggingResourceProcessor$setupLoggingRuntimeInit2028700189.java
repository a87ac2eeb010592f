package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Sets up runtime logging with LogConfig and three new lists that are empty at this point. It also
 * passes the banner stored under "proxykey11", so the banner step must have run first.
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit2028700189 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        Object[] steps = new Object[8];
        deploy_0(startupContext, steps);
    }

    public void deploy_0(StartupContext context, Object[] steps) {
        steps[1] = io.quarkus.runtime.generated.Config.LogConfig;
        steps[2] = new java.util.ArrayList();
        // Odd slots alias the list in the slot before them, so steps[3], steps[5] and steps[7]
        // each point to the same instance as the slot just before.
        steps[3] = steps[2];
        steps[4] = new java.util.ArrayList();
        steps[5] = steps[4];
        steps[6] = new java.util.ArrayList();
        steps[7] = steps[6];
        steps[0] = new io.quarkus.runtime.logging.LoggingSetupRecorder();
        ((io.quarkus.runtime.logging.LoggingSetupRecorder) steps[0]).initializeLogging(
                (io.quarkus.runtime.logging.LogConfig) steps[1], (java.util.List) steps[3], (java.util.List) steps[5],
                (java.util.List) steps[7],
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey11"));
    }
}
