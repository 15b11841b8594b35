/*
 * Supplies the AnalyticsTracker2 returned by the AppComponent's getCommentRepository(), throwing
 * NullPointerException if it is null. The AppComponent is copied from the builder once, at
 * construction, so it must be set there first.
 */
package com.calmetix.ui.dialog.videoplayer;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker2;

import javax.inject.Provider;

import java.util.Objects;

public final class ConfigProvider
    implements Provider
{
    public final AppComponent appComponent;

    public ConfigProvider(final VideoPlayerComponent.Builder builder)
    {
        appComponent = builder.appComponent;
    }

    @Override
    public final Object get( )
    {
        final AnalyticsTracker2 result = Objects.requireNonNull(appComponent.getCommentRepository(), "Cannot return null from a non-@Nullable component method");
        return result;
    }
}
