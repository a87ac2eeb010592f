/*
 * Sets up the startup banner: a BannerRecorder builds a banner supplier from fixed banner text and
 * the runtime BannerRuntimeConfig. The result is stored under proxykey11, where the logging setup
 * reads it.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class BannerProcessor$recordBanner_1279842229 implements StartupTask {
    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BannerProcessor.recordBanner");
        Object[] values = new Object[2];
        deploy_0(startupContext, values);
    }

    public void deploy_0(StartupContext context, Object[] values) {
        values[1] = io.quarkus.runtime.generated.Config.BannerRuntimeConfig;
        values[0] = new io.quarkus.runtime.BannerRecorder();
        // The literal is passed as is; its escaped backslashes and newlines must stay intact for
        // the text to keep its shape.
        context.putValue("proxykey11", ((io.quarkus.runtime.BannerRecorder) values[0]).provideBannerSupplier(
                "__  ____  __  _____   ___  __ ____  ______ \n --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n",
                (io.quarkus.runtime.BannerRuntimeConfig) values[1]));
    }
}
