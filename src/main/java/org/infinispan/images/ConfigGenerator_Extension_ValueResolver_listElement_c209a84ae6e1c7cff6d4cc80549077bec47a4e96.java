/*
 * Lets Qute templates call listElement with one argument on any List value and returns what
 * ConfigGenerator.listElement gives for that list and argument. appliesTo admits only a non-null
 * List base named listElement with exactly one parameter. resolve then evaluates the parameter
 * asynchronously and completes its own future with the result, with NOT_FOUND for a non-String
 * argument, or with the failure.
 */
package org.infinispan.images;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.Results;
import io.quarkus.qute.TemplateExtension;
import io.quarkus.qute.ValueResolver;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

public class ConfigGenerator_Extension_ValueResolver_listElement_c209a84ae6e1c7cff6d4cc80549077bec47a4e96 implements ValueResolver {
    @Override
    public int getPriority() {
        return TemplateExtension.DEFAULT_PRIORITY;
    }

    @Override
    public boolean appliesTo(EvalContext context) {
        Object base = context.getBase();
        String name = context.getName();
        if (base == null) {
            return false;
        }
        // Ensure base is a List
        Class c = base.getClass();
        if (!List.class.isAssignableFrom(c)) {
            return false;
        }
        // Ensure names match
        if (!name.equals("listElement")) {
            return false;
        }
        // Calls with zero or two arguments are rejected here, so resolve can read result index 0
        // without checking the size.
        if (1 != context.getParams().size()) {
           return false;
        }
        return true;
    }

    @Override
    public CompletionStage<Object> resolve(EvalContext context) {
        Object base = context.getBase();
        CompletableFuture future = new CompletableFuture();
        EvaluatedParams params = EvaluatedParams.evaluate(context);
        // Parameter evaluation may finish later, so the answer goes through the returned future
        // instead of being computed inline; a failure from evaluation is passed on unchanged.
        params.stage.whenComplete((value, failure) -> {
            if (failure != null) {
                future.completeExceptionally((Throwable) failure);
                return;
            }
            try {
            // A non-String argument, such as a number, yields the NOT_FOUND marker instead of an
            // exception.
            if (!params.parameterTypesMatch(false, new Class[] { String.class })) {
                future.complete(Results.Result.NOT_FOUND);
                return;
            }
                String name = (String) params.getResult(0);
                // Exceptions from listElement or from the casts land in the catch below, so the
                // future is completed on every path.
                future.complete(ConfigGenerator.listElement((List) base, name));
            } catch (Throwable e) {
                future.completeExceptionally(e);
            }
        });
        return future;
    }
}
