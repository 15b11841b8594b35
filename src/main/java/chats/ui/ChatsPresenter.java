/*
 * Presenter for the chat list. It loads page 1 of the conversations from the repository onto the
 * main thread, keeps the result and its paging window in a single pair, and appends further pages
 * as the user scrolls or retries. The view state moves between loading, empty, content and error.
 * onResume starts a load and registers this presenter as the upload listener. onPause disposes the
 * load and unregisters the listener, so the two calls bracket each visible period.
 */
package chats.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsEvents;
import app.features.AnalyticsTracker;
import app.features.ResultWrapper;
import app.features.ConferenceSettings;
import app.features.NotificationHelper;
import app.features.UserSession;
import app.model.Conversation2;
import app.model.ResponseWindow;
import app.mvp.MvpView;
import app.mvp.MvpView2;
import app.mvp.Presenter;
import errors.Tracker;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.util.ProgressWithErrorItem;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ChatsPresenter
		extends
		Presenter<ChatsView>
		implements
		NotificationHelper.UploadListener,
		SwipeRefreshLayout.OnRefreshListener,
		ProgressWithErrorItem.ProgressRetryListener {
	public final ResultWrapper repository;
	public final UserSession userSession;
	public final ActivityNavigator resourceHelper;
	public final NotificationHelper eventBus;
	public final Tracker dateFormatter;
	public final ConferenceSettings networkMonitor;
	public final AnalyticsTracker analytics;
	/**
	 * The first element holds every conversation loaded so far, in display order, and the second
	 * holds the window used to ask for the next page. Each update replaces the whole pair.
	 */
	public androidx.core.util.Pair<List<Conversation2>, ResponseWindow> conversations;
	public ChatsRouter router;
	public AtomicReference loadSubscription =
			(AtomicReference) io.reactivex.disposables.Disposables.empty();
	public AtomicReference refreshSubscription =
			(AtomicReference) io.reactivex.disposables.Disposables.empty();
	/**
	 * When set, onResume asks the view to refresh before it reloads.
	 */
	public boolean refreshPending;

	public ChatsPresenter(ResultWrapper repository, UserSession userSession,
			ActivityNavigator resourceHelper, NotificationHelper eventsManager,
			Tracker dateFormatter, ConferenceSettings networkMonitor,
			AnalyticsTracker analytics) {
		this.repository = repository;
		this.userSession = userSession;
		this.resourceHelper = resourceHelper;
		eventBus = eventsManager;
		this.dateFormatter = dateFormatter;
		this.networkMonitor = networkMonitor;
		this.analytics = analytics;
	}

	/**
	 * A swipe reload discards the paging state, because loadConversations starts again from page
	 * 1.
	 */
	@Override public final void onRefresh() {
		view.hideLoading();
		loadConversations();
	}

	@Override public final void onPause() {
		((io.reactivex.disposables.Disposable) loadSubscription).dispose();
		eventBus.uploadListener = null;
	}

	@Override public final void onResume() {
		// The two colour values from the settings are passed to the view's moveConversation.
		view.moveConversation(networkMonitor.getPrimaryColor(), networkMonitor.getTextColor());
		if (refreshPending) {
			view.refreshView();
		}
		loadConversations();
		eventBus.uploadListener = this;
	}

	public final void loadConversations() {
		view.showState(MvpView2.ViewState.LOADING);
		io.reactivex.Single<androidx.core.util.Pair<List<Conversation2>, ResponseWindow>> single = repository.fetchConversations(1).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
		io.reactivex.functions.Consumer<androidx.core.util.Pair<List<Conversation2>, ResponseWindow>> callback = result -> conversations = result;
		// doAfterSuccess stores the result in conversations only after the success callback below
		// has run, so that callback reads the new page from its argument and not from the field.
		loadSubscription = (AtomicReference) new io.reactivex.internal.operators.single.SingleDoAfterSuccess<>(single, callback)
																	.subscribe(result -> {
																		// The view is cleared on both success and failure,
																		// so items from an earlier load never stay next to
																		// new ones.
																		view.clearConversations();
																		if (result.first.isEmpty()) {
																			view.showState(MvpView2.ViewState.EMPTY);
																		} else {
																			view.showState(MvpView2.ViewState.CONTENT);
																			view.showConversations(result.first, userSession.getUserId());
																		}
																	}, throwable -> {
																		timber.log.Timber.d(throwable);
																		view.clearConversations();
																		view.showState(MvpView2.ViewState.ERROR);
																		view.showTitle(dateFormatter.generalErrorMessage(throwable));
																	});
	}

	public final void loadMoreConversations() {
		// Pages are loaded only after a first load has stored a valid window. Before that, or once
		// the window is no longer valid, the call does nothing.
		if (conversations != null && conversations.second != null &&
				conversations.second.isValid()) {
			analytics.trackEvent(AnalyticsTracker.Event.ChatEvent.LOAD_MORE);
			view.setRefreshing(true);
			loadSubscription =
					(AtomicReference) repository.fetchConversations(conversations.second.getNextPage())
														 .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
														 .subscribe(result -> {
															 view.setRefreshing(false);
															 // Merges into a copy and then stores it with the new
															 // window. For example, 20 cached plus 10 fetched
															 // gives 20+10=30, and the next request uses the new
															 // window's next page.
															 List<Conversation2> loaded = new java.util.ArrayList<>(conversations.first);
															 loaded.addAll(result.first);
															 conversations = new androidx.core.util.Pair<>(loaded, result.second);
															 // Only the new items go to the view, which appends
															 // them after the ones it already shows.
															 view.showMoreConversations(result.first, userSession.getUserId());
														 }, throwable -> view.showSubtitle(dateFormatter.generalErrorMessage(throwable)));
		}
	}

	@Override public final Class<? extends MvpView> getViewClass() {
		return ChatsRouter.class;
	}

	@Override public final void bindActivity(MvpView view) {
		// The bound activity must implement ChatsRouter, or this cast throws.
		router = (ChatsRouter) view;
	}

	@Override public final void onViewDetached() {
		((io.reactivex.disposables.Disposable) refreshSubscription).dispose();
	}

	@Override public final AnalyticsEvents getRequest() {
		return AnalyticsEvents.CHATS;
	}

	@Override public final void onRetry() {
		// The progress footer's retry repeats the next-page load, which again depends on a valid
		// window.
		loadMoreConversations();
	}

	public interface ChatsRouter extends MvpView {
		void onLoadMore();
	}
}
