package io.quarkus.qute.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

/**
 * Synthetic bean for the QuteContext that QuteProcessor.initialize recorded. Its supplier is
 * looked up when an instance is created, because SyntheticBeansProcessor.initStatic fills the
 * supplier map only after the components are loaded.
 */
public class QuteRecorder_QuteContext_97d170e1550eee4afc0af065b78cda302a97674c_Synthetic_Bean implements InjectableBean, Supplier {
    private final Set types;

    public QuteRecorder_QuteContext_97d170e1550eee4afc0af065b78cda302a97674c_Synthetic_Bean() {
        HashSet set = new HashSet();
        set.add(QuteRecorder.QuteContext.class);
        set.add(Object.class);
        this.types = Collections.unmodifiableSet(set);
    }

    @Override
    public String getIdentifier() {
        return "6865237ed36d8c9546cf243c69f4b88a7cee396e";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public QuteRecorder.QuteContext create(CreationalContext context) {
        // The key is the one initStatic stores the recorded supplier under.
        Supplier supplier = ArcRecorder.supplierMap.get("io_quarkus_qute_runtime_QuteRecorder$QuteContext_97d170e1550eee4afc0af065b78cda302a97674c");
        // If no supplier is stored under the key, for example when this runs before initStatic,
        // supplier is null and this throws a NullPointerException.
        return (QuteRecorder.QuteContext) supplier.get();
    }

    @Override
    public QuteRecorder.QuteContext get(CreationalContext context) {
        // Nothing is cached: each get calls the recorded supplier again.
        return create(context);
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getBeanClass() {
        return QuteRecorder.QuteContext.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }
}
