/*
 * Provides the AnalyticsTracker2 injected into the settings presenter, taken from the app
 * component's getCommentRepository.
 */
package app.settings2;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.features.AnalyticsTracker2;

public final class SettingsSessionFactory implements javax.inject.Provider
{
    public final AppComponent appComponent;

    public SettingsSessionFactory(SettingsComponent.Builder builder)
    {
        // Captured when built, so the builder's appComponent must already be set at that point.
        appComponent = builder.appComponent;
    }

    @Override
    public final Object get()
    {
        AnalyticsTracker2 analyticsTracker = appComponent.getCommentRepository();
        // A null from the component fails immediately with a message rather than at first use.
        Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        return analyticsTracker;
    }
}
