package chats.ui;

import app.features.AnalyticsTracker;
import app.features.ChatsResultWrapper;
import app.features.ConferenceSettings;
import app.features.NotificationHelper;
import app.features.UserSession;
import app.inject.ChatModule;
import app.tracking.Tracker;
import com.calmetix.ui.util.ActivityNavigator;

/**
 * Builds a new ChatsPresenter on every get(); each provider is resolved again each time.
 */
public final class ChatsPresenterFactory implements af.a_2 {
	public final ChatModule module;
	public final af.a_2<ChatsResultWrapper> repositoryProvider;
	public final af.a_2<UserSession> sessionProvider;
	public final af.a_2<ActivityNavigator> resourceHelperProvider;
	public final af.a_2<NotificationHelper> userProvider;
	public final af.a_2<Tracker> cacheProvider;
	public final af.a_2<ConferenceSettings> conversationRepositoryProvider;
	public final af.a_2<AnalyticsTracker> analyticsProvider;

	public ChatsPresenterFactory(ChatModule module, af.a_2<ChatsResultWrapper> repositoryProvider,
			af.a_2<UserSession> sessionProvider, af.a_2<ActivityNavigator> resourceHelperProvider,
			af.a_2<NotificationHelper> userProvider, af.a_2<Tracker> cacheProvider,
			af.a_2<ConferenceSettings> conversationRepositoryProvider, af.a_2<AnalyticsTracker> analyticsProvider) {
		this.module = module;
		this.repositoryProvider = repositoryProvider;
		this.sessionProvider = sessionProvider;
		this.resourceHelperProvider = resourceHelperProvider;
		this.userProvider = userProvider;
		this.cacheProvider = cacheProvider;
		this.conversationRepositoryProvider = conversationRepositoryProvider;
		this.analyticsProvider = analyticsProvider;
	}

	/**
	 * The module field is stored but not used in building the presenter.
	 */
	@Override
	public final Object get() {
		// Argument order must match the ChatsPresenter constructor: repository, session,
		// navigator, notification helper, tracker, settings, analytics.
		return new ChatsPresenter(repositoryProvider.get(),
																						 sessionProvider.get(), resourceHelperProvider.get(),
																						 userProvider.get(), cacheProvider.get(),
																						 conversationRepositoryProvider.get(),
																						 analyticsProvider.get());
	}

}
