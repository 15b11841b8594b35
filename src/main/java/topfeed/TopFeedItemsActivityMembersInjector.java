package topfeed;

import app.features.ConferenceSettings;
import app.mvp.Presenter;
import base.BaseActivityInjector;
import com.calmetix.ui.topfeeditems.TopFeedItemsActivity;
import com.calmetix.ui.util.delegate.ToolbarDelegate;
import java.util.Objects;
import javax.inject.Provider;

/**
 * Fills a TopFeedItemsActivity's toolbar delegate, presenter and ConferenceSettings from the providers its
 * component passes in; the presenter provider is the component's memoized one, so the activity
 * and the component share one presenter.
 */
public final class TopFeedItemsActivityMembersInjector {
    public final Provider<ToolbarDelegate> toolbarDelegateProvider;
    public final Provider<? extends Presenter> presenterProvider;
    public final Provider<ConferenceSettings> conferenceSettingsProvider;

    public TopFeedItemsActivityMembersInjector(Provider<ToolbarDelegate> toolbarDelegateProvider,
            Provider<? extends Presenter> presenterProvider,
            Provider<ConferenceSettings> conferenceSettingsProvider) {
        this.toolbarDelegateProvider = toolbarDelegateProvider;
        this.presenterProvider = presenterProvider;
        this.conferenceSettingsProvider = conferenceSettingsProvider;
    }

    public final void injectMembers(Object instance) {
        TopFeedItemsActivity activity = (TopFeedItemsActivity) instance;
        Objects.requireNonNull(activity, "Cannot inject members into a null reference");
        BaseActivityInjector.injectToolbarDelegate(activity, toolbarDelegateProvider);
        BaseActivityInjector.injectPresenter(activity, presenterProvider);
        BaseActivityInjector.injectConferenceSettings(activity, conferenceSettingsProvider);
    }
}
