/*
 * Supplies the ConferenceSettings returned by the AppComponent's getEventRepository(), throwing
 * NullPointerException on null. The AppComponent is copied from the builder at construction, so it
 * must be set there first.
 */
package com.calmetix.ui.dialog.videoplayer;

import app.di.factory.AppComponent;
import app.features.ConferenceSettings;

import javax.inject.Provider;

import java.util.Objects;

public final class ServiceProvider
    implements Provider
{
    public final AppComponent appComponent;

    public ServiceProvider(final VideoPlayerComponent.Builder builder)
    {
        appComponent = builder.appComponent;
    }

    @Override
    public final Object get( )
    {
        final ConferenceSettings result = Objects.requireNonNull(appComponent.getEventRepository(), "Cannot return null from a non-@Nullable component method");
        return result;
    }
}
