package app.settings2;

import java.util.Objects;

import app.features.ConferenceSettings;
import modules.UiModule;
import com.calmetix.ui.util.ActivityNavigator;

/**
 * Builds a SettingsPresenter from the navigator and settings repository; the UiModule is only
 * null-checked and is not used.
 */
public final class SettingsPresenterFactory implements af.Provider
{
    public final UiModule uiModule;
    public final af.Provider<ActivityNavigator> helperProvider;
    public final af.Provider<ConferenceSettings> repositoryProvider;
    
    public SettingsPresenterFactory(UiModule uiModule, af.Provider<ActivityNavigator> helperProvider, af.Provider<ConferenceSettings> repositoryProvider)
    {
        this.uiModule = uiModule;
        this.helperProvider = helperProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get()
    {
        UiModule uiModule = this.uiModule;
        ActivityNavigator helper = helperProvider.get();
        ConferenceSettings repository = repositoryProvider.get();
        // The two providers have already been called, so a failure here comes after both have been
        // resolved.
        Objects.requireNonNull(uiModule);
        return new SettingsPresenter(helper, repository);
    }
}
