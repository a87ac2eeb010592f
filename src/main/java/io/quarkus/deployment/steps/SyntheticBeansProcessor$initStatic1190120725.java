/*
 * Registers static supplier beans at startup. A map from two bean identifier strings to the Qute
 * context and the message bundle context goes to ArcRecorder.initStaticSupplierBeans. It reads
 * proxykey21 and proxykey18, so the Qute and message-bundle tasks must run before it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        Object[] values = new Object[3];
        deploy_0(startupContext, values);
    }

    public void deploy_0(StartupContext context, Object[] values) {
        values[1] = new java.util.HashMap();
        var staticSuppliers = (java.util.Map) values[1];
        // The values go into the map exactly as read from the context, with no cast, so their
        // types are not checked at this point.
        staticSuppliers.put(
                "io_quarkus_qute_runtime_QuteRecorder$QuteContext_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey21"));
        staticSuppliers.put(
                "io_quarkus_qute_runtime_MessageBundleRecorder$BundleContext_97d170e1550eee4afc0af065b78cda302a97674c",
                context.getValue("proxykey18"));
        values[2] = staticSuppliers;
        values[0] = new io.quarkus.arc.runtime.ArcRecorder();
        ((io.quarkus.arc.runtime.ArcRecorder) values[0]).initStaticSupplierBeans((java.util.Map) values[2]);
    }
}
