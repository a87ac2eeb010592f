/*
 * Resolves number.mod(x) expressions on Integer bases. appliesTo accepts a non-null Integer base
 * named mod with exactly one parameter. resolve evaluates that parameter asynchronously and lets
 * the companion callback complete the returned future with the remainder or NOT_FOUND.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.TemplateExtension;
import io.quarkus.qute.ValueResolver;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

/*
 * Value resolver for the template extension method NumberTemplateExtensions.mod(Integer, Integer).
 */
public class NumberTemplateExtensions_Extension_ValueResolver_mod_bd066910099671b808afec3771a44518fddd2bc9 implements ValueResolver {

    @Override
    public int getPriority() {
        return TemplateExtension.DEFAULT_PRIORITY;
    }

    @Override
    public boolean appliesTo(EvalContext context) {
        Object base = context.getBase();
        String name = context.getName();
        if (base != null) {
            Class<?> baseCls = base.getClass();
            // Only Integer matches, so a Long or Double base such as 7L is declined even though it
            // is a number.
            if (Integer.class.isAssignableFrom(baseCls)) {
                if (name.equals("mod")) {
                    if (1 != context.getParams().size()) {
                        return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public CompletionStage resolve(EvalContext context) {
        Object base = context.getBase();
        CompletableFuture<Object> ret = new CompletableFuture<>();
        EvaluatedParams evaluatedParams = EvaluatedParams.evaluate(context);
        // The base is captured now and handed to the callback, which runs once evaluation
        // completes and never reads the context.
        evaluatedParams.stage.whenComplete(
                new NumberTemplateExtensions_Extension_ValueResolver_mod_bd066910099671b808afec3771a44518fddd2bc9$$function$$1(
                        base, ret, evaluatedParams));
        return ret;
    }
}
