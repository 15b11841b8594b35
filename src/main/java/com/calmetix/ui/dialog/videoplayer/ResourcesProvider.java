/*
 * Supplies the AppComponent's Resources, throwing NullPointerException if getResources() returns
 * null. The AppComponent is read from the builder only at construction, so the builder must
 * already hold it.
 */
package com.calmetix.ui.dialog.videoplayer;

import android.content.res.Resources;

import app.di.factory.AppComponent;

import javax.inject.Provider;

import java.util.Objects;

public final class ResourcesProvider
    implements Provider
{
    public final AppComponent appComponent;

    public ResourcesProvider(final VideoPlayerComponent.Builder builder)
    {
        appComponent = builder.appComponent;
    }

    @Override
    public final Object get( )
    {
        final Resources result = Objects.requireNonNull(appComponent.getResources(), "Cannot return null from a non-@Nullable component method");
        return result;
    }
}
