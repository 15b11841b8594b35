/*
 * Declares the app-wide dependency graph as getters keyed by return type. Many getter names do not
 * match the type they return, so callers must go by the return type. The default methods below
 * give screen components matching names. Each one delegates to one abstract getter, so both names
 * yield whatever the implementation returns for that getter.
 */
package app.di.factory;

import android.content.res.Resources;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import data.LocalStore;
import app.data.CollectionsRepository;
import app.data.ConferenceSpacesRepositoryModule;
import app.data.NotificationRepository;
import app.features.AnalyticsTracker;
import app.features.AnalyticsTracker2;
import app.features.AuthAnalytics;
import app.features.AuthSession;
import app.features.AutocompleteGateway;
import app.features.ConferenceSettings;
import app.features.FacebookPermissions;
import app.features.FeatureFlags;
import app.features.FeedRepository;
import app.features.ImageDownloader;
import app.features.KonnectionRepository;
import app.features.NotificationHelper;
import app.features.PollRepository;
import app.features.ResultWrapper;
import app.features.ReviewPromptPolicy;
import app.features.ScheduleRepository;
import app.features.ServiceDependencies;
import app.features.SpaceSearchRepository;
import app.features.UserSession;
import app.features.VendorRepository;
import app.notification.FcmMessageParser;
import globalpage.CuratedVideosAvailabilityManager;
import errors.Tracker;
import com.facebook.CallbackManager;

public interface AppComponent {

    KonnectionRepository getSessionStore();

    /**
     * ConferenceSettings is reached through this getter and also through getConferenceSettings and
     * getAppInstallDate.
     */
    ConferenceSettings getEventRepository();

    PollRepository getAccountRepository();

    AutocompleteGateway getMediaRepository();

    ImageDownloader getPreferenceStore();

    VendorRepository getStateManager();

    FeatureFlags getFeedRepository();

    /**
     * Returns the LocalStore; no default method aliases it.
     */
    LocalStore getCalendarService();

    SpaceSearchRepository getMailService();

    UserSession getBillingService();

    ServiceDependencies getContactRepository();

    /**
     * The AnalyticsTracker2 is also exposed through getAnalyticsReporter and getRouter, which both
     * delegate here.
     */
    AnalyticsTracker2 getCommentRepository();

    /**
     * Returns the CollectionsRepository, which getCollectionsRepository delegates to.
     */
    CollectionsRepository getWebSocketClient();

    /**
     * Returns the ActivityNavigator; getActivityNavigator delegates here.
     */
    ActivityNavigator getImageLoader();

    /**
     * Returns the AuthSession; getAuthSession delegates here.
     */
    AuthSession getLinkRepository();

    ResultWrapper getNotificationStore();

    ReviewPromptPolicy getSettingsRepository();

    ScheduleRepository getDateFormatter();

    /**
     * Returns the FacebookPermissions; getFacebookPermissions delegates here.
     */
    FacebookPermissions getSubscriptionService();

    ConferenceSpacesRepositoryModule getTagRepository();

    NotificationRepository getSearchService();

    FeedRepository getAuthService();

    /**
     * Returns the AuthAnalytics; getAuthAnalytics delegates here.
     */
    AuthAnalytics getUserRepository();

    ToolbarDelegate getToolbarDelegate();

    FcmMessageParser getSyncTracker();

    /**
     * Returns the AnalyticsTracker, which is a different type from AnalyticsTracker2;
     * getAnalyticsTracker delegates here.
     */
    AnalyticsTracker getCacheStore();

    TransferUtility getTransferUtility();

    /**
     * Returns the errors Tracker; getTracker delegates here.
     */
    Tracker getRetrofitHelper();

    Resources getResources();

    CuratedVideosAvailabilityManager getUiHelper();

    NotificationHelper getPushRepository();

    /**
     * Returns the shared Facebook CallbackManager despite the method name.
     */
    CallbackManager getLocalDatabase();

    // Names the screens' components call; each returns what the getter above of the same type
    // returns.

    default AuthSession getAuthSession() {
        return getLinkRepository();
    }

    default Tracker getTracker() {
        return getRetrofitHelper();
    }

    default ActivityNavigator getActivityNavigator() {
        return getImageLoader();
    }

    default FacebookPermissions getFacebookPermissions() {
        return getSubscriptionService();
    }

    default ConferenceSettings getConferenceSettings() {
        return getEventRepository();
    }

    /**
     * The conference settings, under the name the search preview component uses.
     */
    default ConferenceSettings getAppInstallDate() {
        return getEventRepository();
    }

    default AuthAnalytics getAuthAnalytics() {
        return getUserRepository();
    }

    default AnalyticsTracker getAnalyticsTracker() {
        return getCacheStore();
    }

    default FeatureFlags getFeatureFlags() {
        return getFeedRepository();
    }

    default AnalyticsTracker2 getAnalyticsReporter() {
        return getCommentRepository();
    }

    default CollectionsRepository getCollectionsRepository() {
        return getWebSocketClient();
    }

    /**
     * The screen-view tracker, under the name the collection component injects into its presenter
     * (as every presenter injector does with the resources).
     */
    default AnalyticsTracker2 getRouter() {
        return getCommentRepository();
    }
}
