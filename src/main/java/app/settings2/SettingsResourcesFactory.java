/*
 * Provides Resources from the app component, for SettingsPresenterMembersInjector.
 */
package app.settings2;

import android.content.res.Resources;

import java.util.Objects;

import app.di.factory.AppComponent;

public final class SettingsResourcesFactory implements javax.inject.Provider
{
    public final AppComponent appComponent;

    public SettingsResourcesFactory(SettingsComponent.Builder builder)
    {
        // Captured at construction, so the builder's appComponent must be set first.
        appComponent = builder.appComponent;
    }

    @Override
    public final Object get()
    {
        Resources resources = appComponent.getResources();
        // A null from the app component fails here with a message instead of later in the
        // presenter.
        Objects.requireNonNull(resources, "Cannot return null from a non-@Nullable component method");
        return resources;
    }
}
