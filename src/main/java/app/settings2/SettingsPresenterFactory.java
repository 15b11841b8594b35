/*
 * Builds a new SettingsPresenter on each get() from a UI module and providers for the navigator
 * and the conference settings. SettingsComponent wraps this factory so the presenter is built once
 * per component.
 */
package app.settings2;

import java.util.Objects;

import app.features.ConferenceSettings;
import modules.UiModule;
import com.calmetix.ui.util.ActivityNavigator;

public final class SettingsPresenterFactory implements dagger.internal.Factory
{
    public final UiModule uiModule;
    /**
     * Supplies the presenter's helper, which every settings click listener uses to navigate,
     * email, share or open pages.
     */
    public final javax.inject.Provider<ActivityNavigator> helperProvider;
    public final javax.inject.Provider<ConferenceSettings> repositoryProvider;
    
    public SettingsPresenterFactory(UiModule uiModule, javax.inject.Provider<ActivityNavigator> helperProvider, javax.inject.Provider<ConferenceSettings> repositoryProvider)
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
        // Both providers are called before the module's null check, and the module is never passed
        // to the presenter; a null module still fails here.
        ConferenceSettings repository = repositoryProvider.get();
        Objects.requireNonNull(uiModule);
        return new SettingsPresenter(helper, repository);
    }
}
