/*
 * Hands the executor made by the thread-pool step to a new ArcRecorder at startup; it reads the
 * ExecutorService stored under proxykey9, so it must run after the task that stores that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$setupExecutor_1831044820 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        Object[] values = new Object[1];
        deploy_0(startupContext, values);
    }

    public void deploy_0(StartupContext context, Object[] values) {
        values[0] = new io.quarkus.arc.runtime.ArcRecorder();
        ((io.quarkus.arc.runtime.ArcRecorder) values[0]).initExecutor(
                (java.util.concurrent.ExecutorService) context.getValue("proxykey9"));
    }
}
