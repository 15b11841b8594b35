package social;

import app.features.ConferenceSettings;
import app.mvp.Presenter;
import base.BaseActivityInjector;
import com.calmetix.ui.util.delegate.ToolbarDelegate;
import com.facebook.CallbackManager;
import java.util.Objects;
import javax.inject.Provider;
import com.calmetix.ui.auth.socialauth.SocialAuthActivity;

/**
 * Fills a SocialAuthActivity's toolbar delegate, presenter and ConferenceSettings, and the Facebook
 * CallbackManager that the social sign-in screen hands its activity results to.
 */
public final class SocialAuthViewInjector {
    public final Provider<ToolbarDelegate> toolbarDelegateProvider;
    public final Provider<? extends Presenter> presenterProvider;
    public final Provider<ConferenceSettings> conferenceSettingsProvider;
    public final Provider<CallbackManager> callbackManagerProvider;

    public SocialAuthViewInjector(Provider<ToolbarDelegate> toolbarDelegateProvider,
            Provider<? extends Presenter> presenterProvider,
            Provider<ConferenceSettings> conferenceSettingsProvider,
            Provider<CallbackManager> callbackManagerProvider) {
        this.toolbarDelegateProvider = toolbarDelegateProvider;
        this.presenterProvider = presenterProvider;
        this.conferenceSettingsProvider = conferenceSettingsProvider;
        this.callbackManagerProvider = callbackManagerProvider;
    }

    public final void inject(SocialAuthActivity activity) {
        Objects.requireNonNull(activity, "Cannot inject members into a null reference");
        BaseActivityInjector.injectToolbarDelegate(activity, toolbarDelegateProvider);
        BaseActivityInjector.injectPresenter(activity, presenterProvider);
        BaseActivityInjector.injectConferenceSettings(activity, conferenceSettingsProvider);
        activity.callbackManager = callbackManagerProvider.get();
    }
}
