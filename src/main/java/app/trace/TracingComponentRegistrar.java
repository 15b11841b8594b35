package app.trace;

import app.components.ComponentSpec;
import app.components.RegistrarProcessor;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class TracingComponentRegistrar implements RegistrarProcessor {

    /**
     * Components with a name are rebuilt with a tracing factory; unnamed ones pass through
     * unchanged. Order is kept.
     */
    @Override
    public final List<ComponentSpec<?>> process(ComponentRegistrar registrar) {
        List<ComponentSpec<?>> list = new ArrayList<>();
        for (ComponentSpec component : registrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                component = new ComponentSpec<>(name,
                        component.providedInterfaces, component.dependencies, component.instantiation,
                        component.type, new TracingComponent(name, component), component.publishedEvents);
            }
            list.add(component);
        }
        return list;
    }
}
