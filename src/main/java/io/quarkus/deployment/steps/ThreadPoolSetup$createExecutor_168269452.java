/*
 * Creates the executor at startup: ExecutorRecorder.setupRunTime receives the ShutdownContext, the
 * runtime ThreadPoolConfig and the NORMAL launch mode. Its result is stored under proxykey9, and
 * the ArcProcessor executor step reads that key, so this one must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ThreadPoolSetup$createExecutor_168269452 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] values = new Object[2];
        deploy_0(startupContext, values);
    }

    public void deploy_0(StartupContext context, Object[] values) {
        values[1] = io.quarkus.runtime.generated.Config.ThreadPoolConfig;
        values[0] = new io.quarkus.runtime.ExecutorRecorder();
        // LaunchMode.valueOf looks up the constant by its exact name at run time and throws
        // IllegalArgumentException if no constant has that name.
        context.putValue("proxykey9", ((io.quarkus.runtime.ExecutorRecorder) values[0]).setupRunTime(
                (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"),
                (io.quarkus.runtime.ThreadPoolConfig) values[1], io.quarkus.runtime.LaunchMode.valueOf("NORMAL")));
    }
}
