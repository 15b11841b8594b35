/*
 * Fills a LikesActivity's toolbar delegate, FeedLikesPresenter and ConferenceSettings from
 * providers through BaseActivityInjector helpers, in that order.
 */
package calmetix.presenters.likes;

import base.BaseActivityInjector;
import app.features.ConferenceSettings;
import javax.inject.Provider;

import com.calmetix.ui.likes.LikesActivity;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import java.util.Objects;

public final class LikesActivityMembersInjector {
    /**
     * Holds the ConferenceSettings provider given third to the constructor, which injectSettings
     * receives.
     */
    public final Provider<ConferenceSettings> eventTracker;
    public final Provider<FeedLikesPresenter> presenter;
    public final Provider<ToolbarDelegate> toolbarDelegate;

    public LikesActivityMembersInjector(Provider<ToolbarDelegate> toolbarDelegateProvider, Provider<FeedLikesPresenter> presenterProvider, Provider<ConferenceSettings> settingsProvider) {
        this.toolbarDelegate = toolbarDelegateProvider;
        this.presenter = presenterProvider;
        this.eventTracker = settingsProvider;
    }

    public final void injectMembers(Object instance) {
        LikesActivity likesActivity = (LikesActivity) instance;
        // A null instance fails here with this message; a non-LikesActivity instance has already
        // failed at the cast with ClassCastException.
        Objects.requireNonNull(likesActivity, "Cannot inject members into a null reference");
        BaseActivityInjector.injectToolbarDelegate(likesActivity, this.toolbarDelegate);
        BaseActivityInjector.injectPresenter(likesActivity, this.presenter);
        BaseActivityInjector.injectSettings(likesActivity, this.eventTracker);
    }
}
