/*
 * Finishes the config namespace's property call after its one argument is evaluated. It fails the
 * result future if evaluation failed and answers NOT_FOUND when the argument doesn't match String.
 * Otherwise it completes the future with ConfigTemplateExtensions.property applied to that
 * argument.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.Results;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

public class ConfigTemplateExtensions_Namespace_Extension_ValueResolverdfba7aade0868074c2861c98e2a9a92f3178a51b$$function$$1 implements BiConsumer<Object, Throwable> {

    private final CompletableFuture ret;
    private final EvaluatedParams params;

    public ConfigTemplateExtensions_Namespace_Extension_ValueResolverdfba7aade0868074c2861c98e2a9a92f3178a51b$$function$$1(CompletableFuture ret,
            EvaluatedParams params) {
        this.ret = ret;
        this.params = params;
    }

                @SuppressWarnings("unchecked")
                @Override
                public void accept(Object paramsVal, Throwable t) {
                    if (t != null) {
                        ret.completeExceptionally(t);
                    } else {
                        try {
                        // A non-String argument is not an error; ret completes normally with
                        // NOT_FOUND, and the return skips the call.
                        if (!params.parameterTypesMatch(false, new Class[] { String.class })) {
                            ret.complete(Results.Result.NOT_FOUND);
                            return;
                        }
                            ret.complete(ConfigTemplateExtensions.property((java.lang.String) params.getResult(0)));
                        } catch (Throwable throwable) {
                            // Without this catch, a throwable would be lost in the discarded
                            // whenComplete stage and ret would stay incomplete.
                            ret.completeExceptionally(throwable);
                        }
                    }
                }

}
