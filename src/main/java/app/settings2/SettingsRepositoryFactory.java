/*
 * Provides the ConferenceSettings the settings presenter reads from, taken from the app
 * component's getEventRepository.
 */
package app.settings2;

import java.util.Objects;

import app.features.ConferenceSettings;
import app.di.factory.AppComponent;

public final class SettingsRepositoryFactory implements javax.inject.Provider
{
    public final AppComponent appComponent;

    public SettingsRepositoryFactory(SettingsComponent.Builder builder)
    {
        // Read once when constructed, so the builder's appComponent must already be set.
        appComponent = builder.appComponent;
    }

    @Override
    public final Object get()
    {
        ConferenceSettings conferenceSettings = appComponent.getEventRepository();
        // A null from the component fails at once with a message, rather than later inside the
        // presenter.
        Objects.requireNonNull(conferenceSettings, "Cannot return null from a non-@Nullable component method");
        return conferenceSettings;
    }
}
