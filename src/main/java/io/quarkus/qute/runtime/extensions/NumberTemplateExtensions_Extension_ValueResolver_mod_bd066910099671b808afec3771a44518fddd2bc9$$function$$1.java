/*
 * Callback that runs when the single argument of a mod call has been evaluated. It forwards an
 * evaluation failure to the resolver's future, and completes with NOT_FOUND when the argument does
 * not match Integer. Otherwise it completes with the remainder from NumberTemplateExtensions.mod.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.Results;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

/*
 * Completes the resolver's result once the parameter of NumberTemplateExtensions.mod(Integer, Integer) is evaluated.
 */
public class NumberTemplateExtensions_Extension_ValueResolver_mod_bd066910099671b808afec3771a44518fddd2bc9$$function$$1
        implements BiConsumer<java.lang.Object, java.lang.Throwable> {

    private final java.lang.Object base;

    private final CompletableFuture<? super java.lang.Object> ret;

    private final EvaluatedParams evaluatedParams;

    public NumberTemplateExtensions_Extension_ValueResolver_mod_bd066910099671b808afec3771a44518fddd2bc9$$function$$1(
            java.lang.Object base, CompletableFuture<? super java.lang.Object> ret,
            EvaluatedParams evaluatedParams) {
        this.base = base;
        this.ret = ret;
        this.evaluatedParams = evaluatedParams;
    }

    @Override
    public void accept(java.lang.Object v, java.lang.Throwable t) {
        // A failed argument evaluation is passed on unchanged, so mod is never invoked.
        if (t != null) {
            ret.completeExceptionally(t);
        } else {
            try {
            if (!evaluatedParams.parameterTypesMatch(false, new Class[] { Integer.class })) {
                ret.complete(Results.Result.NOT_FOUND);
                return;
            }
                // Java's remainder keeps the sign of the dividend, so base -7 with argument 3
                // gives -1. A zero argument throws ArithmeticException, which the catch below
                // turns into exceptional completion.
                ret.complete(
                        NumberTemplateExtensions.mod((java.lang.Integer) base,
                                (java.lang.Integer) evaluatedParams.getResult(0)));
            } catch (Throwable e) {
                ret.completeExceptionally(e);
                return;
            }
        }
    }
}
