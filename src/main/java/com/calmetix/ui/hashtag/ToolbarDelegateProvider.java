/*
 * Supplies the ToolbarDelegate that the AppComponent returns from getToolbarDelegate, asking again
 * on every get call. A null result throws NullPointerException with a fixed message.
 */
package com.calmetix.ui.hashtag;

import com.calmetix.ui.util.delegate.ToolbarDelegate;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import java.util.Objects;

public final class ToolbarDelegateProvider implements Provider<ToolbarDelegate> {
    public final AppComponent component;

    public ToolbarDelegateProvider(HashTagComponent.Builder builder) {
        this.component = builder.appComponent;
    }

    @Override
    public final ToolbarDelegate get() {
        ToolbarDelegate delegate = component.getToolbarDelegate();
        Objects.requireNonNull(delegate, "Cannot return null from a non-@Nullable component method");
        return delegate;
    }
}
