package io.quarkus.arc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.runtime.StartupEvent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;

/**
 * Dependent bean for LifecycleEventRunner, which ArcRecorder.handleLifecycleEvents looks up to
 * fire the startup and shutdown events. Without it the recorder would build one with no events.
 */
public class LifecycleEventRunner_Bean implements InjectableBean, Supplier {
    /**
     * Bean types used to match injection points; fixed at construction and unmodifiable.
     */
    private final Set types;

    public LifecycleEventRunner_Bean() {
        HashSet set = new HashSet();
        set.add(LifecycleEventRunner.class);
        set.add(Object.class);
        this.types = Collections.unmodifiableSet(set);
    }

    @Override
    public String getIdentifier() {
        return "febea3b900ad2f53d0dacd6d2040233ebb8354b1";
    }

    @Override
    public Object get() {
        // As a Supplier the bean supplies itself.
        return this;
    }

    @Override
    public LifecycleEventRunner create(CreationalContext context) {
        // No scope is declared, so each lookup builds a new runner with its own pair of events.
        LifecycleEventRunner runner = new LifecycleEventRunner();
        // EventImpl adds Any to the qualifier set it is given, so the sets must be mutable.
        runner.startup = (Event) new EventProvider(StartupEvent.class, new HashSet()).get(context);
        runner.shutdown = (Event) new EventProvider(ShutdownEvent.class, new HashSet()).get(context);
        return runner;
    }

    @Override
    public LifecycleEventRunner get(CreationalContext context) {
        // Nothing is cached: every call creates a new runner.
        return create(context);
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getBeanClass() {
        return LifecycleEventRunner.class;
    }
}
