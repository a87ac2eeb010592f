package io.quarkus.qute.runtime;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

/**
 * Synthetic bean for the QuteConfig root, which ContentTypes injects. It hands out the instance
 * that io.quarkus.runtime.generated.Config filled, so the bean and the recorded Qute context
 * read the same values.
 */
public class QuteConfig_Bean implements InjectableBean, Supplier {
    private final Set types;

    public QuteConfig_Bean() {
        HashSet set = new HashSet();
        set.add(QuteConfig.class);
        set.add(Object.class);
        this.types = Collections.unmodifiableSet(set);
    }

    @Override
    public String getIdentifier() {
        return "38a828edf02de08b9d5eb09069f3716c192b6dd9";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public QuteConfig create(CreationalContext context) {
        // Every call returns that same static field. Nothing new is created, and the field must
        // already be set by the first lookup.
        return io.quarkus.runtime.generated.Config.QuteConfig;
    }

    @Override
    public QuteConfig get(CreationalContext context) {
        // get re-reads the field on each call.
        return create(context);
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getBeanClass() {
        return QuteConfig.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }
}
