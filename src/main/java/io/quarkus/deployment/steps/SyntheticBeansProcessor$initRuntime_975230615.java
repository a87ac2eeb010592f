package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Registers runtime supplier beans. The map passed is new and empty, so no runtime suppliers are
 * registered.
 */
public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        Object[] steps = new Object[3];
        deploy_0(startupContext, steps);
    }

    public void deploy_0(StartupContext context, Object[] steps) {
        steps[1] = new java.util.HashMap();
        steps[2] = steps[1];
        steps[0] = new io.quarkus.arc.runtime.ArcRecorder();
        ((io.quarkus.arc.runtime.ArcRecorder) steps[0]).initRuntimeSupplierBeans((java.util.Map) steps[2]);
    }
}
