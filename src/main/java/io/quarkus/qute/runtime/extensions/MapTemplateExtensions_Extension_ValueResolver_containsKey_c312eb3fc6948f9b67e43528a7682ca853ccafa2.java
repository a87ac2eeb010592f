/*
 * Resolves containsKey on Map values. appliesTo accepts only a non-null Map base, the exact name
 * "containsKey" and one parameter. resolve starts evaluating that parameter and returns a future.
 * The companion callback completes that future with the containsKey result, NOT_FOUND or an error.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.TemplateExtension;
import io.quarkus.qute.ValueResolver;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

/**
 * Synthetic {@link ValueResolver} implementation generated for the method {@link MapTemplateExtensions#containsKey(Map, Object)}.
 */
public class MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2 implements ValueResolver {
    
    /**
     * The resolver uses the shared default extension priority.
     */
    public int getPriority() {
        return TemplateExtension.DEFAULT_PRIORITY;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean appliesTo(EvalContext evalContext) {
        Object base = evalContext.getBase();
        String name = evalContext.getName();
        if (base == null) {
            return false;
        }
        // isAssignableFrom on the runtime class accepts any Map implementation, such as HashMap.
        if (!((java.util.Map.class).isAssignableFrom(base.getClass()))) {
            return false;
        }
        if (!name.equals("containsKey")) {
            return false;
        }
        if (1 != evalContext.getParams().size()) {
            return false;
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public CompletionStage resolve(EvalContext evalContext) {
        Object base = evalContext.getBase();
        CompletableFuture ret = new CompletableFuture<>();
        // Evaluation may finish later; its stage drives the callback, which is responsible for
        // completing ret.
        EvaluatedParams params = EvaluatedParams.evaluate(evalContext);
        params.stage.whenComplete(new MapTemplateExtensions_Extension_ValueResolver_containsKey_c312eb3fc6948f9b67e43528a7682ca853ccafa2$$function$$1(base, ret, params));
        return ret;
    }

}
