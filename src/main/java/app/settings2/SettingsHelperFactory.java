/*
 * Provides the ActivityNavigator that settings click listeners use, taken from the app component.
 */
package app.settings2;

import com.calmetix.ui.util.ActivityNavigator;

import java.util.Objects;

import app.di.factory.AppComponent;

public final class SettingsHelperFactory implements javax.inject.Provider
{
    public final AppComponent appComponent;

    public SettingsHelperFactory(SettingsComponent.Builder builder)
    {
        // Captured at construction, so the builder's appComponent must be set before
        // SettingsComponent is built.
        appComponent = builder.appComponent;
    }

    @Override
    public final Object get()
    {
        ActivityNavigator activityNavigator = appComponent.getImageLoader();
        // A null from the app component fails here with a message, before it reaches any click
        // listener.
        Objects.requireNonNull(activityNavigator, "Cannot return null from a non-@Nullable component method");
        return activityNavigator;
    }
}
