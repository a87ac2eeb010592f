package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Creates the message bundle context with two empty maps and publishes it under "proxykey18",
 * which initStatic consumes.
 */
public class MessageBundleProcessor$initBundleContext87446725 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MessageBundleProcessor.initBundleContext");
        Object[] steps = new Object[5];
        deploy_0(startupContext, steps);
    }

    public void deploy_0(StartupContext context, Object[] steps) {
        steps[1] = new java.util.HashMap();
        // steps[2] and steps[4] alias the maps in steps[1] and steps[3], so no copies are made.
        steps[2] = steps[1];
        steps[3] = new java.util.HashMap();
        steps[4] = steps[3];
        steps[0] = new io.quarkus.qute.runtime.MessageBundleRecorder();
        context.putValue("proxykey18",
                ((io.quarkus.qute.runtime.MessageBundleRecorder) steps[0]).createContext((java.util.Map) steps[2],
                        (java.util.Map) steps[4]));
    }
}
