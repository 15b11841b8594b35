/*
 * Supplies a FeatureFlags object backed by the default Firebase Remote Config instance, after
 * giving that instance a minimum fetch interval. Each get() applies the same settings again to the
 * same shared instance.
 */
package app.di.factory;

import javax.inject.Provider;
import app.features.FeatureFlags;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class AnalyticsTrackerFactory implements Provider {
    public final AppContextHolder module;

    public AnalyticsTrackerFactory(AppContextHolder module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // Remote Config reuses fetched values younger than 360 seconds (six minutes) instead of
        // fetching again.
        builder.setMinimumFetchIntervalInSeconds(360L);
        FirebaseRemoteConfigSettings settings = builder.build();
        // Apply the settings on the config's own executor
        remoteConfig.setConfigSettingsAsync(settings);
        return new FeatureFlags(remoteConfig);
    }
}
