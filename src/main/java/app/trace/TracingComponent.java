package app.trace;

import android.os.Trace;

import app.components.ComponentLookup;
import app.components.ComponentSpec;
import app.components.InstanceFactory;

public final class TracingComponent implements InstanceFactory {

    public final String traceName;
    public final ComponentSpec component;

    public TracingComponent(String name, ComponentSpec component) {
        this.traceName = name;
        this.component = component;
    }

    /**
     * Wraps the wrapped factory's create in a trace section named traceName; endSection runs in
     * finally so sections stay balanced when create throws.
     */
    @Override
    public final Object create(ComponentLookup container) {
        String traceName = this.traceName;
        ComponentSpec component = this.component;
        try {
            Trace.beginSection(traceName);
            return component.factory.create(container);
        } finally {
            Trace.endSection();
        }
    }
}
