/*
 * Lets a template read a List element by a numeric name. appliesTo accepts a non-null List base
 * whose name is all digits and which has no parameters. resolve hands the base and the name string
 * to CollectionTemplateExtensions.getByIndex and returns an already completed stage.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.TemplateExtension;
import io.quarkus.qute.ValueResolver;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.regex.Pattern;

/**
 * Synthetic {@link ValueResolver} implementation generated for the method {@link CollectionTemplateExtensions#getByIndex(List, String)}.
 */
public class CollectionTemplateExtensions_Extension_ValueResolver_getByIndex_55694b861b4d19c5a0fe1ae555745b37082a8a6f implements ValueResolver {
    /**
     * The whole name must be one to ten digits: "0" and "42" pass, while "-1", "first" and an
     * eleven-digit name fail.
     */
    private final Pattern pattern = Pattern.compile("\\d{1,10}");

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
        if (!pattern.matcher(name).matches()) {
            return false;
        }
        if (0 != evalContext.getParams().size()) {
            return false;
        }
        return true;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public CompletionStage resolve(EvalContext evalContext) {
        Object base = evalContext.getBase();
        String name = evalContext.getName();
        // The name is passed on as a string; no parsing happens here.
        return CompletableFuture.completedFuture(CollectionTemplateExtensions.getByIndex((java.util.List) base, name));
    }

}
