/*
 * Completes the future of a Map containsKey call once its single argument is evaluated. It passes
 * the map and the argument to MapTemplateExtensions.containsKey.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.Results;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

public class MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2$$function$$1 implements BiConsumer<Object, Throwable> {

    private final Object base;
    private final CompletableFuture ret;
    private final EvaluatedParams params;

    public MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2$$function$$1(Object base,
            CompletableFuture ret, EvaluatedParams params) {
        this.base = base;
        this.ret = ret;
        this.params = params;
    }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void accept(Object paramsVal, Throwable t) {
            // An evaluation failure is forwarded to ret as is; paramsVal is not read, and the
            // argument comes from params.getResult(0).
            if (t != null) {
                ret.completeExceptionally(t);
            } else {
                try {
                // The expected type is Object, so the key is passed on without a cast.
                if (!params.parameterTypesMatch(false, new Class[] { Object.class })) {
                    ret.complete(Results.Result.NOT_FOUND);
                    return;
                }
                    ret.complete(MapTemplateExtensions.containsKey((Map) base, params.getResult(0)));
                } catch (Throwable throwable) {
                    // Catching keeps ret from staying incomplete, since the stage that
                    // whenComplete returns is discarded.
                    ret.completeExceptionally(throwable);
                }
            }
        }

}
