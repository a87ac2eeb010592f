package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.Results;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

/*
 * Completes the resolver's result once the parameters of MapTemplateExtensions.get(Map, Object) are evaluated.
 */
public class MapTemplateExtensions_Extension_ValueResolver_get_c312eb3fc6948f9b67e43528a7682ca853ccafa2$$function$$1
        implements BiConsumer<java.lang.Object, java.lang.Throwable> {

    private final java.lang.Object base;

    private final CompletableFuture<? super java.lang.Object> ret;

    private final EvaluatedParams evaluatedParams;

    public MapTemplateExtensions_Extension_ValueResolver_get_c312eb3fc6948f9b67e43528a7682ca853ccafa2$$function$$1(
            java.lang.Object base, CompletableFuture<? super java.lang.Object> ret,
            EvaluatedParams evaluatedParams) {
        this.base = base;
        this.ret = ret;
        this.evaluatedParams = evaluatedParams;
    }

    @Override
    public void accept(java.lang.Object v, java.lang.Throwable t) {
        // A failure while evaluating the parameter is passed on unchanged, and the extension
        // method is never called.
        if (t != null) {
            ret.completeExceptionally(t);
        } else {
            try {
            // If the evaluated argument does not fit the declared parameter type, the result is
            // NOT_FOUND, so rendering can try other resolvers.
            if (!evaluatedParams.parameterTypesMatch(false, new Class[] { Object.class })) {
                ret.complete(Results.Result.NOT_FOUND);
                return;
            }
            // Anything the extension method throws completes the future exceptionally. Otherwise
            // the exception would be lost inside the callback and the future would never complete.
                // The cast to Map holds because appliesTo admitted only bases whose class is
                // assignable to Map.
                ret.complete(
                        MapTemplateExtensions.get((Map) base,
                                evaluatedParams.getResult(0)));
            } catch (Throwable e) {
                ret.completeExceptionally(e);
                return;
            }
        }
    }
}
