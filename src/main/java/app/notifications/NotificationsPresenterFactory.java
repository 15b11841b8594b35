package app.notifications;

import app.data.NotificationRepository;
import app.features.ConferenceSettings;
import app.features.KonnectionRepository;
import app.features.UserSession;
import com.calmetix.ui.notifications.NotificationsPresenter;
import com.calmetix.ui.util.ActivityNavigator;
import common.DefaultModule;
import errors.Tracker;

/**
 * Builds the notifications screen's presenter from its component's providers.
 */
public final class NotificationsPresenterFactory implements dagger.internal.Factory {
    public final DefaultModule module;
    public final javax.inject.Provider<NotificationRepository> notificationRepositoryProvider;
    public final javax.inject.Provider<ActivityNavigator> navigatorProvider;
    public final javax.inject.Provider<Tracker> trackerProvider;
    public final javax.inject.Provider<KonnectionRepository> konnectionRepositoryProvider;
    public final javax.inject.Provider<UserSession> userSessionProvider;
    public final javax.inject.Provider<ConferenceSettings> conferenceSettingsProvider;

    public NotificationsPresenterFactory(DefaultModule module,
            javax.inject.Provider<NotificationRepository> notificationRepositoryProvider,
            javax.inject.Provider<ActivityNavigator> navigatorProvider,
            javax.inject.Provider<Tracker> trackerProvider,
            javax.inject.Provider<KonnectionRepository> konnectionRepositoryProvider,
            javax.inject.Provider<UserSession> userSessionProvider,
            javax.inject.Provider<ConferenceSettings> conferenceSettingsProvider) {
        this.module = module;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackerProvider = trackerProvider;
        this.konnectionRepositoryProvider = konnectionRepositoryProvider;
        this.userSessionProvider = userSessionProvider;
        this.conferenceSettingsProvider = conferenceSettingsProvider;
    }

    /**
     * The module is kept but not used in building the presenter. Argument order follows the
     * NotificationsPresenter constructor: repository, navigator, tracker, konnections, session,
     * settings.
     */
    @Override
    public final Object get() {
        return new NotificationsPresenter(notificationRepositoryProvider.get(),
                navigatorProvider.get(), trackerProvider.get(),
                konnectionRepositoryProvider.get(), userSessionProvider.get(),
                conferenceSettingsProvider.get());
    }
}
