/*
 * Dagger-style factory that builds a new ChatsPresenter on every get call. Each dependency is
 * resolved from its own provider at the moment get is called. The module is stored but plays no
 * part in building the presenter.
 */
package chats.ui;

import app.features.AnalyticsTracker;
import app.features.ResultWrapper;
import app.features.ConferenceSettings;
import app.features.NotificationHelper;
import app.features.UserSession;
import modules.AppModule;
import errors.Tracker;
import com.calmetix.ui.util.ActivityNavigator;

public final class ChatsPresenterFactory implements dagger.internal.Factory {
	public final AppModule module;
	public final javax.inject.Provider<ResultWrapper> repositoryProvider;
	public final javax.inject.Provider<UserSession> sessionProvider;
	public final javax.inject.Provider<ActivityNavigator> resourceHelperProvider;
	public final javax.inject.Provider<NotificationHelper> userProvider;
	public final javax.inject.Provider<Tracker> cacheProvider;
	public final javax.inject.Provider<ConferenceSettings> conversationRepositoryProvider;
	public final javax.inject.Provider<AnalyticsTracker> analyticsProvider;

	public ChatsPresenterFactory(AppModule module, javax.inject.Provider<ResultWrapper> repositoryProvider,
			javax.inject.Provider<UserSession> sessionProvider, javax.inject.Provider<ActivityNavigator> resourceHelperProvider,
			javax.inject.Provider<NotificationHelper> userProvider, javax.inject.Provider<Tracker> cacheProvider,
			javax.inject.Provider<ConferenceSettings> conversationRepositoryProvider, javax.inject.Provider<AnalyticsTracker> analyticsProvider) {
		this.module = module;
		this.repositoryProvider = repositoryProvider;
		this.sessionProvider = sessionProvider;
		this.resourceHelperProvider = resourceHelperProvider;
		this.userProvider = userProvider;
		this.cacheProvider = cacheProvider;
		this.conversationRepositoryProvider = conversationRepositoryProvider;
		this.analyticsProvider = analyticsProvider;
	}

	@Override
	public final Object get() {
		// Arguments follow the constructor's order, so the field names do not always match the
		// roles. The userProvider supplies the NotificationHelper that becomes eventBus,
		// cacheProvider supplies the Tracker stored as dateFormatter, and
		// conversationRepositoryProvider supplies the ConferenceSettings stored as networkMonitor.
		// Reordering these calls would make the types stop matching.
		return new ChatsPresenter(repositoryProvider.get(),
																						 sessionProvider.get(), resourceHelperProvider.get(),
																						 userProvider.get(), cacheProvider.get(),
																						 conversationRepositoryProvider.get(),
																						 analyticsProvider.get());
	}

}
