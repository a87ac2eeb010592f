/*
 * Wraps the raw command-line arguments: the Supplier that StartupContext holds under its
 * raw-command-line-args key goes to ArcRecorder.initCommandLineArgs, and the result is stored
 * under proxykey14. The bean container step reads that key, so this task must run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class CommandLineArgumentsProcessor$commandLineArgs71756378 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("CommandLineArgumentsProcessor.commandLineArgs");
        Object[] values = new Object[1];
        deploy_0(startupContext, values);
    }

    public void deploy_0(StartupContext context, Object[] values) {
        values[0] = new io.quarkus.arc.runtime.ArcRecorder();
        context.putValue("proxykey14",
                ((io.quarkus.arc.runtime.ArcRecorder) values[0]).initCommandLineArgs(
                        (java.util.function.Supplier) context.getValue(
                                "io.quarkus.runtime.StartupContext.raw-command-line-args")));
    }
}
