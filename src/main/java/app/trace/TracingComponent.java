/*
 * Wraps a Firebase component's factory so that each instance it creates is made inside an Android
 * trace section named after the component.
 */
package app.trace;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracingComponent implements ComponentFactory {

    public final String traceName;
    public final Component component;

    public TracingComponent(String name, Component component) {
        this.traceName = name;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer container) {
        String traceName = this.traceName;
        Component component = this.component;
        try {
            Trace.beginSection(traceName);
            return component.getFactory().create(container);
        } finally {
            // Ending the section in finally keeps begin and end paired on this thread even when
            // the factory throws.
            Trace.endSection();
        }
    }
}
