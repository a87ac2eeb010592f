/*
 * Registers runtime supplier beans at startup by passing an empty HashMap to
 * ArcRecorder.initRuntimeSupplierBeans. The map sits in both values[1] and values[2], so one
 * instance with no entries is passed.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        Object[] values = new Object[3];
        deploy_0(startupContext, values);
    }

    public void deploy_0(StartupContext context, Object[] values) {
        values[1] = new java.util.HashMap();
        values[2] = values[1];
        values[0] = new io.quarkus.arc.runtime.ArcRecorder();
        ((io.quarkus.arc.runtime.ArcRecorder) values[0]).initRuntimeSupplierBeans((java.util.Map) values[2]);
    }
}
