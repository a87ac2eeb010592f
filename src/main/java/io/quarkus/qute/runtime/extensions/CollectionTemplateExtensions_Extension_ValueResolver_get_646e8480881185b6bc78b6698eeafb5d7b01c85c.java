/*
 * Resolves the get method on List values with one argument. appliesTo accepts a non-null List
 * base, the exact name "get" and exactly one parameter. resolve evaluates the argument
 * asynchronously and returns a future. The companion callback class completes that future with the
 * element, NOT_FOUND or an error.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.TemplateExtension;
import io.quarkus.qute.ValueResolver;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

/**
 * Synthetic {@link ValueResolver} implementation generated for the method {@link CollectionTemplateExtensions#get(List, Integer)}.
 */
public class CollectionTemplateExtensions_Extension_ValueResolver_get_646e8480881185b6bc78b6698eeafb5d7b01c85c implements ValueResolver {
    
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
        if (!((java.util.List.class).isAssignableFrom(base.getClass()))) {
            return false;
        }
        if (!name.equals("get")) {
            return false;
        }
        // Only the parameter count is checked here; the argument's type is checked after
        // evaluation.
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
        EvaluatedParams params = EvaluatedParams.evaluate(evalContext);
        params.stage.whenComplete(new CollectionTemplateExtensions_Extension_ValueResolver_get_646e8480881185b6bc78b6698eeafb5d7b01c85c$$function$$1(base, ret, params));
        // ret may be returned before evaluation has finished; the callback completes it later.
        return ret;
    }

}
