/*
 * Returns a registrar's components in their original order, giving each named one a
 * TracingComponent factory so that its creation shows as a trace section. Unnamed components pass
 * through unchanged.
 */
package app.trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {

    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> list = new ArrayList<>();
        for (Component component : registrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                // The wrapper keeps the original component and calls its factory, so the traced
                // component still creates the same objects.
                component = component.withFactory(new TracingComponent(name, component));
            }
            list.add(component);
        }
        return list;
    }
}
