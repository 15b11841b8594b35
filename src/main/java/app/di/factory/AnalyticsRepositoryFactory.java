/*
 * Assembles an AuthAnalytics from three injected providers: an AttendeeRepositoryModule,
 * UserPreferences and ConferenceSettings. Each get() call pulls one instance from every provider,
 * in that order, and constructs a new AuthAnalytics; the AppContextHolder is only required to be
 * non-null.
 */
package app.di.factory;

import app.data.AttendeeRepositoryModule;
import app.data.UserPreferences;
import app.features.AuthAnalytics;
import app.features.ConferenceSettings;
import javax.inject.Provider;
import java.util.Objects;

public final class AnalyticsRepositoryFactory implements Provider {
    public final AppContextHolder context;
    public final Provider<AttendeeRepositoryModule> engineProvider;
    public final Provider<UserPreferences> repositoryProvider;
    public final Provider<ConferenceSettings> helperProvider;

    public AnalyticsRepositoryFactory(AppContextHolder context, Provider<AttendeeRepositoryModule> engineProvider, Provider<UserPreferences> repositoryProvider, Provider<ConferenceSettings> helperProvider) {
        this.context = context;
        this.engineProvider = engineProvider;
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public final Object get() {
        AppContextHolder context = this.context;
        // The providers are asked before the holder's null check, so their objects are created
        // even when the call then fails on a null holder.
        AttendeeRepositoryModule attendeeRepository = this.engineProvider.get();
        UserPreferences preferences = this.repositoryProvider.get();
        ConferenceSettings settings = this.helperProvider.get();
        Objects.requireNonNull(context);
        return new AuthAnalytics(attendeeRepository, preferences, settings);
    }
}
