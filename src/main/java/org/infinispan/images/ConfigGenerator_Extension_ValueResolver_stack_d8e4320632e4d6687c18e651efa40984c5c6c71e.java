/*
 * Lets Qute templates write value.stack on a String, with no arguments, and returns what
 * ConfigGenerator.stack yields for it. appliesTo admits only a non-null String base named stack
 * with no parameters, which is why resolve can cast the base without checking it.
 */
package org.infinispan.images;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.TemplateExtension;
import io.quarkus.qute.ValueResolver;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

public class ConfigGenerator_Extension_ValueResolver_stack_d8e4320632e4d6687c18e651efa40984c5c6c71e implements ValueResolver {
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
        // Ensure base matches String
        Class c = base.getClass();
        if (!String.class.isAssignableFrom(c)) {
            return false;
        }
        // Ensure names match
        if (!name.equals("stack")) {
            return false;
        }
        if (0 != context.getParams().size()) {
           return false;
        }
        return true;
    }

    @Override
    public CompletionStage<Object> resolve(EvalContext context) {
        String base = (String) context.getBase();
        // Nothing needs evaluating, so the result is wrapped in an already completed future; an
        // exception from stack is thrown out of resolve itself, not through the future.
        return CompletableFuture.completedFuture(ConfigGenerator.stack(base));
    }
}
