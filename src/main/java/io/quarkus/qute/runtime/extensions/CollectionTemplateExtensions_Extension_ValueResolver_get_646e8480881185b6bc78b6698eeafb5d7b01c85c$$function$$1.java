/*
 * Completes the future of a List get call once its single argument has been evaluated. It receives
 * the list, the result future and the evaluated parameters. It checks that the argument matches
 * Integer and then calls CollectionTemplateExtensions.get.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.Results;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

public class CollectionTemplateExtensions_Extension_ValueResolver_get_646e8480881185b6bc78b6698eeafb5d7b01c85c$$function$$1 implements BiConsumer<Object, Throwable> {

    private final Object base;
    private final CompletableFuture ret;
    private final EvaluatedParams params;

    public CollectionTemplateExtensions_Extension_ValueResolver_get_646e8480881185b6bc78b6698eeafb5d7b01c85c$$function$$1(Object base,
            CompletableFuture ret, EvaluatedParams params) {
        this.base = base;
        this.ret = ret;
        this.params = params;
    }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void accept(Object paramsVal, Throwable t) {
            // A failed argument evaluation fails ret with the same throwable; paramsVal itself is
            // never read.
            if (t != null) {
                ret.completeExceptionally(t);
            } else {
                try {
                if (!params.parameterTypesMatch(false, new Class[] { Integer.class })) {
                    ret.complete(Results.Result.NOT_FOUND);
                    return;
                }
                    ret.complete(CollectionTemplateExtensions.get((List) base, (java.lang.Integer) params.getResult(0)));
                } catch (Throwable throwable) {
                    // Catching here matters: the stage that whenComplete returns is not kept, so
                    // an uncaught throwable would leave ret never completed.
                    ret.completeExceptionally(throwable);
                }
            }
        }

}
