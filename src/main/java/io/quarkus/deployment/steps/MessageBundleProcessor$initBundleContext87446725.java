/*
 * Creates the message bundle context at startup from two HashMaps that are still empty when passed
 * in. The result is stored under proxykey18, and the static synthetic-bean step reads it from
 * there.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class MessageBundleProcessor$initBundleContext87446725 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MessageBundleProcessor.initBundleContext");
        // Five slots hold three objects: the recorder and two maps, with each map held in two
        // slots.
        Object[] values = new Object[5];
        deploy_0(startupContext, values);
    }

    public void deploy_0(StartupContext context, Object[] values) {
        values[1] = new java.util.HashMap();
        // values[2] and values[4] alias the maps in values[1] and values[3], so no copies are made.
        values[2] = values[1];
        values[3] = new java.util.HashMap();
        values[4] = values[3];
        values[0] = new io.quarkus.qute.runtime.MessageBundleRecorder();
        context.putValue("proxykey18",
                ((io.quarkus.qute.runtime.MessageBundleRecorder) values[0]).createContext((java.util.Map) values[2],
                        (java.util.Map) values[4]));
    }
}
