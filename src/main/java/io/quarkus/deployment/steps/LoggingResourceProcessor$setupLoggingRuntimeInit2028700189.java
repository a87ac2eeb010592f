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
        Object[] values = new Object[8];
        deploy_0(startupContext, values);
    }

    public void deploy_0(StartupContext context, Object[] values) {
        values[1] = io.quarkus.runtime.generated.Config.LogConfig;
        values[2] = new java.util.ArrayList();
        // Odd slots alias the list in the slot before them, so values[3], values[5] and values[7]
        // each point to the same instance as the slot just before.
        values[3] = values[2];
        values[4] = new java.util.ArrayList();
        values[5] = values[4];
        values[6] = new java.util.ArrayList();
        values[7] = values[6];
        values[0] = new io.quarkus.runtime.logging.LoggingSetupRecorder();
        ((io.quarkus.runtime.logging.LoggingSetupRecorder) values[0]).initializeLogging(
                (io.quarkus.runtime.logging.LogConfig) values[1], (java.util.List) values[3], (java.util.List) values[5],
                (java.util.List) values[7],
                (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey11"));
    }
}
