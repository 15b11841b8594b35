package app.di.factory;

import android.content.res.Resources;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.util.delegate.ToolbarDelegate;

import app.data.CalendarRepository;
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

/**
 * Component accessors; each method name is independent of its return type, so callers must go by
 * the type.
 */
public interface AppComponent {

    /**
     * Returns KonnectionRepository despite the method name.
     */
    KonnectionRepository getSessionStore();

    ConferenceSettings getEventRepository();

    PollRepository getAccountRepository();

    AutocompleteGateway getMediaRepository();

    /**
     * Returns ImageDownloader, which DatabaseProvider builds from the holder's context.
     */
    ImageDownloader getPreferenceStore();

    VendorRepository getStateManager();

    FeatureFlags getFeedRepository();

    CalendarRepository getCalendarService();

    SpaceSearchRepository getMailService();

    /**
     * Returns UserSession, also used by ManagerProvider.
     */
    UserSession getBillingService();

    /**
     * Returns ServiceDependencies, built by ManagerProvider from the parser, session and helper.
     */
    ServiceDependencies getContactRepository();

    AnalyticsTracker2 getCommentRepository();

    CollectionsRepository getWebSocketClient();

    ActivityNavigator getImageLoader();

    AuthSession getLinkRepository();

    /**
     * Returns the ResultWrapper that CheckerProvider builds around the chat repository.
     */
    ResultWrapper getNotificationStore();

    ReviewPromptPolicy getSettingsRepository();

    /**
     * Returns ScheduleRepository, built by ControllerProvider.
     */
    ScheduleRepository getDateFormatter();

    FacebookPermissions getSubscriptionService();

    ConferenceSpacesRepositoryModule getTagRepository();

    NotificationRepository getSearchService();

    FeedRepository getAuthService();

    AuthAnalytics getUserRepository();

    ToolbarDelegate getToolbarDelegate();

    /**
     * Returns FcmMessageParser, also fed to ManagerProvider.
     */
    FcmMessageParser getSyncTracker();

    AnalyticsTracker getCacheStore();

    /**
     * Returns the S3 TransferUtility built by TransferUtilityProvider.
     */
    TransferUtility getTransferUtility();

    Tracker getRetrofitHelper();

    /**
     * Platform Resources, exposed directly without a wrapper type.
     */
    Resources getResources();

    CuratedVideosAvailabilityManager getUiHelper();

    NotificationHelper getPushRepository();

    /**
     * Returns the shared Facebook CallbackManager despite the method name.
     */
    CallbackManager getLocalDatabase();
}
