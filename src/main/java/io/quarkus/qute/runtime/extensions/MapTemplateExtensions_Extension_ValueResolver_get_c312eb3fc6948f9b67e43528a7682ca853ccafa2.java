/*
 * Resolves map.get(key) expressions by delegating to MapTemplateExtensions.get. appliesTo accepts
 * a non-null Map base whose name is get and which has exactly one parameter. resolve then
 * evaluates that parameter asynchronously and passes the outcome to the companion callback, which
 * completes the returned future.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.TemplateExtension;
import io.quarkus.qute.ValueResolver;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

/*
 * Value resolver for the template extension method MapTemplateExtensions.get(Map, Object).
 */
public class MapTemplateExtensions_Extension_ValueResolver_get_c312eb3fc6948f9b67e43528a7682ca853ccafa2 implements ValueResolver {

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
            if (Map.class.isAssignableFrom(baseCls)) {
                if (name.equals("get")) {
                    // A call with zero or two parameters, such as map.get or map.get(a, b), is
                    // declined so that another resolver may handle it.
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
        // The future is returned before parameter evaluation finishes, and only the callback
        // completes it.
        CompletableFuture<Object> ret = new CompletableFuture<>();
        EvaluatedParams evaluatedParams = EvaluatedParams.evaluate(context);
        evaluatedParams.stage.whenComplete(
                new MapTemplateExtensions_Extension_ValueResolver_get_c312eb3fc6948f9b67e43528a7682ca853ccafa2$$function$$1(
                        base, ret, evaluatedParams));
        return ret;
    }
}
