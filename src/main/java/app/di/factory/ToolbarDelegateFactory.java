/*
 * Returns a new ToolbarDelegate on every get(); it takes no arguments, so the ContextModule is
 * only held.
 */
package app.di.factory;

import javax.inject.Provider;

import com.calmetix.ui.util.delegate.ToolbarDelegate;

public final class ToolbarDelegateFactory implements Provider {
    public final ContextModule module;

    public ToolbarDelegateFactory(ContextModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return new ToolbarDelegate();
    }
}
