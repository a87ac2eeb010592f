/*
 * Resolves expressions in the "config" namespace, choosing a path from the name and the parameter
 * count.
 */
package io.quarkus.qute.runtime.extensions;

import io.quarkus.qute.EvalContext;
import io.quarkus.qute.EvaluatedParams;
import io.quarkus.qute.NamespaceResolver;
import io.quarkus.qute.Results;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

/**
 * Synthetic {@link NamespaceResolver} implementation generated for namespace "config".
 */
public class ConfigTemplateExtensions_Namespace_Extension_ValueResolverdfba7aade0868074c2861c98e2a9a92f3178a51b implements NamespaceResolver {
    
    @Override
    public String getNamespace() {
        return "config";
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public CompletionStage resolve(EvalContext evalContext) {
        String name = evalContext.getName();
        int paramsSize = evalContext.getParams().size();
        // For the name "property" with one parameter, the argument is evaluated first, and the
        // callback completes ret with property(arg) or NOT_FOUND.
        if ("property".equals(name) && 1 == paramsSize) {
            CompletableFuture ret = new CompletableFuture<>();
            EvaluatedParams params = EvaluatedParams.evaluate(evalContext);
            params.stage.whenComplete(new ConfigTemplateExtensions_Namespace_Extension_ValueResolverdfba7aade0868074c2861c98e2a9a92f3178a51b$$function$$1(ret, params));
            return ret;
        } else if (0 == paramsSize) {
            return CompletableFuture.completedFuture(ConfigTemplateExtensions.getConfigProperty(name));
        } else {
            // Other combinations, such as two parameters, yield NOT_FOUND.
            return Results.NOT_FOUND;
        }
    }

}
