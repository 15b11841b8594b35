package presenter;

import activities.ActivityMembersInjector;

import app.features.ConferenceSettings;
import app.submitquilt.SubmitQuiltPresenter;

import com.calmetix.ui.submitquilt.SubmitQuiltActivity;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Fills a SubmitQuiltActivity's toolbar delegate, presenter (the component's memoized one) and
 * conference settings.
 */
public final class SubmitQuiltHelper {

    public final Provider<ToolbarDelegate> toolbarDelegateProvider;
    public final Provider<SubmitQuiltPresenter> presenterProvider;
    public final Provider<ConferenceSettings> conferenceSettingsProvider;

    public SubmitQuiltHelper(Provider toolbarDelegateProvider, Provider<SubmitQuiltPresenter> presenterProvider,
            Provider conferenceSettingsProvider) {
        this.toolbarDelegateProvider = toolbarDelegateProvider;
        this.presenterProvider = presenterProvider;
        this.conferenceSettingsProvider = conferenceSettingsProvider;
    }

    public final void inject(SubmitQuiltActivity activity) {
        Objects.requireNonNull(activity, "Cannot inject members into a null reference");
        activity.toolbarDelegate = toolbarDelegateProvider.get();
        ActivityMembersInjector.injectPresenterProvider(activity, presenterProvider);
        ActivityMembersInjector.injectHelperProvider(activity, conferenceSettingsProvider);
    }
}
