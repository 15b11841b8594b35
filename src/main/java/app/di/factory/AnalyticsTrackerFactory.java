package app.di.factory;

import app.di.Provider;
import app.features.FeatureFlags;
import config.ConfigComponent;
import config.ConfigSettings;
import config.RemoteConfig;
import config.SettingsUpdate;
import platform.AppRegistry;
import tasks.TaskUtils;

/**
 * Sets up remote config and wraps it in FeatureFlags.
 */
public final class AnalyticsTrackerFactory implements Provider {
    public final DataModule module;

    public AnalyticsTrackerFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        RemoteConfig remoteConfig = AppRegistry.getInstance().get(ConfigComponent.class).getDefault();
        ConfigSettings.Builder builder = new ConfigSettings.Builder();
        // Minimum interval between remote config fetches, in seconds: 360 is six minutes.
        builder.minimumFetchInterval = 360L;
        ConfigSettings settings = new ConfigSettings(builder);
        // Apply the settings on the config's own executor
        TaskUtils.call(remoteConfig.executor, new SettingsUpdate(remoteConfig, settings));
        return new FeatureFlags(remoteConfig);
    }
}
