/*
 * Resolves any parameterless property access on a non-null Map base through
 * MapTemplateExtensions.map, passing the property name as the key argument; the result is computed
 * synchronously and wrapped in an already completed future.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.TemplateExtension;
import io.quarkus.qute.ValueResolver;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

/*
 * Value resolver for the template extension method MapTemplateExtensions.map(Map, String);
 * it matches any property name on a map.
 */
public class MapTemplateExtensions_Extension_ValueResolver_map_2916869ff3e33525b6b33460e43bcf5d56e2e69c implements ValueResolver {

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
                // Only a bare name qualifies, so map.foo matches while map.foo(1) is declined; the
                // name itself is never checked.
                if (0 != context.getParams().size()) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public CompletionStage resolve(EvalContext context) {
        Object base = context.getBase();
        String name = context.getName();
        // Any exception thrown by map propagates directly out of resolve instead of completing the
        // future exceptionally.
        return CompletableFuture.completedFuture(MapTemplateExtensions.map((Map) base, name));
    }
}
