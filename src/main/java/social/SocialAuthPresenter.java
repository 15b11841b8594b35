package social;

import app.features.AnalyticsTracker;
import app.features.AuthAnalytics;
import app.features.AuthSession;
import app.features.ConferenceSettings;
import app.features.FacebookPermissions;
import app.features.FeatureFlags;
import errors.Tracker;
import signin.SignInPresenter;
import com.calmetix.ui.util.ActivityNavigator;

/**
 * Presenter of the sign-up hub (SocialAuthActivity): the Facebook, Google and Apple sign-up of
 * SignInPresenter, reported as sign-ups; the screen opens email sign-up and log-in through the
 * navigator.
 */
public final class SocialAuthPresenter extends SignInPresenter<SocialAuthView> {
    /**
     * The same navigator as the router of SignInPresenter.
     */
    public final ActivityNavigator navigator;
    public final FeatureFlags featureFlags;

    public SocialAuthPresenter(ActivityNavigator activityNavigator, AuthSession authSession, Tracker tracker,
                               FacebookPermissions facebookPermissions, ConferenceSettings conferenceSettings,
                               AuthAnalytics authAnalytics, AnalyticsTracker analyticsTracker, FeatureFlags featureFlags) {
        super(activityNavigator, authSession, tracker, facebookPermissions, conferenceSettings, authAnalytics, analyticsTracker, true);
        this.navigator = activityNavigator;
        this.featureFlags = featureFlags;
    }
}
