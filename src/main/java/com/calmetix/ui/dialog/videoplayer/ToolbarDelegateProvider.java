/*
 * Supplies the AppComponent's ToolbarDelegate, throwing NullPointerException when
 * getToolbarDelegate() returns null; as a raw Provider, get returns it typed as Object. The
 * AppComponent is copied from the builder at construction.
 */
package com.calmetix.ui.dialog.videoplayer;

import app.di.factory.AppComponent;

import com.calmetix.ui.util.delegate.ToolbarDelegate;

import javax.inject.Provider;

import java.util.Objects;

public final class ToolbarDelegateProvider
    implements Provider
{
    public final AppComponent appComponent;

    public ToolbarDelegateProvider(final VideoPlayerComponent.Builder builder)
    {
        appComponent = builder.appComponent;
    }

    @Override
    public final Object get( )
    {
        final ToolbarDelegate result = Objects.requireNonNull(appComponent.getToolbarDelegate(), "Cannot return null from a non-@Nullable component method");
        return result;
    }
}
