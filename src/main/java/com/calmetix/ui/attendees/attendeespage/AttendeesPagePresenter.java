/*
 * Loads users for the page that mViewType selects when the view attaches, using RxJava Singles
 * subscribed on the io scheduler, and drives the fragment through its loading, empty, error and
 * content states. The fragment fills mViewType and the ids beforehand. handleAttendeesResult and
 * handleError are static and take the presenter explicitly; handleAttendeesResult stores the page
 * in mPageResult, whose ResponseWindow loadNextPage then uses for the next page number. Each load
 * replaces mSubscription, and onViewDetached disposes the current one. Row taps, retries of the
 * footer row and swipe refreshes are handled here too.
 */
package com.calmetix.ui.attendees.attendeespage;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.analytics.AnalyticsEvents;

import app.ui.listeners.AttendeesPageView;
import app.ui.listeners.PresenterErrorAction;
import app.ui.listeners.PresenterLoadErrorAction;
import app.ui.listeners.PresenterSuccessAction;
import app.ui.listeners.PresenterPageLoadedConsumer;
import app.ui.listeners.PresenterDualConsumer;
import app.ui.listeners.PresenterResultConsumer;
import app.ui.listeners.ValueMapper;

import app.callbacks2.VendorErrorHandler;

import com.calmetix.R;
import com.calmetix.ui.attendees.attendeespage.AttendeesPageFragment.ViewType;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.util.ProgressWithErrorItem;

import androidx.core.content.ContextCompat;

import app.data.AttendeeRepositoryModule;
import app.data.CollectionsRepository;
import app.data.ConversationPageMapper;
import app.data.KonnectionRepositoryModule;
import app.data.UserParserMapper;

import io.reactivex.disposables.Disposable;

import errors.Tracker;

import app.features.AnalyticsTracker;
import app.features.AuthAnalytics;
import app.features.ConferenceSettings;
import app.features.FeedRepository;
import app.features.KonnectionRepository;
import app.features.UserSession;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.internal.operators.single.SingleDoFinally;

import app.model.ResponseWindow;
import app.model.User;

import app.mvp.MvpView;
import app.mvp.MvpView.ViewState;
import app.mvp.Presenter;

import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import androidx.core.util.Pair;

import io.reactivex.disposables.Disposables;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

/**
 * AttendeesPagePresenter loads attendees, likers or dorlalin and presents them to the view.
 */
public final class AttendeesPagePresenter extends Presenter<AttendeesPageView>
        implements AttendeesItem.AttendeeActionListener, ProgressWithErrorItem.ProgressRetryListener,
        SwipeRefreshLayout.OnRefreshListener {

    public final AuthAnalytics mAttendeesRepository;
    public final KonnectionRepository mKonnectionRepository;
    public final CollectionsRepository mCollectionItemRepository;
    public final Tracker mErrorMapper;
    public final UserSession mUserSession;
    public final ConferenceSettings mFeatureFlags;
    public final FeedRepository mCollectionRepository;
    public final ActivityNavigator mRouter;
    public final AnalyticsTracker mAnalytics;

    /**
     * Written by the fragment's onUnbindViews; onViewAttached throws IllegalArgumentException if
     * it matches none of the three types, which includes null.
     */
    public ViewType mViewType;
    /**
     * Holds either a user id or a feed item id; loadDorlalinPage and loadNextPage treat a value >
     * 0 as a feed item, anything else as a collection item.
     */
    public int mUserId;
    public int mConferenceId;
    public int mCollectionId;
    public int mCollectionItemId;

    /**
     * The last page loaded: its users and the ResponseWindow for the next page. It is null before
     * the first result and after a refresh, which keeps loadNextPage idle.
     */
    public Pair<List<User>, ResponseWindow> mPageResult;
    /**
     * Starts as an empty disposable, so onViewDetached can dispose it even before any load.
     */
    public Disposable mSubscription = Disposables.empty();
    /**
     * The same view cast to View2, used for the count and the empty-state button.
     */
    public View2 mView;

    @Inject
    public AttendeesPagePresenter(AuthAnalytics attendeesRepository, ActivityNavigator router,
                                  UserSession userSession, Tracker errorMapper, ConferenceSettings featureFlags,
                                  FeedRepository collectionRepository, KonnectionRepository konnectionRepository,
                                  CollectionsRepository collectionItemRepository, AnalyticsTracker analytics) {
        mAttendeesRepository = attendeesRepository;
        mRouter = router;
        mUserSession = userSession;
        mErrorMapper = errorMapper;
        mFeatureFlags = featureFlags;
        mCollectionRepository = collectionRepository;
        mKonnectionRepository = konnectionRepository;
        mCollectionItemRepository = collectionItemRepository;
        mAnalytics = analytics;
    }

    @Override
    public final Class<? extends MvpView> getViewClass() {
        return View2.class;
    }

    @Override
    public final void bindActivity(@NonNull MvpView view) {
        // Throws ClassCastException if the view does not implement View2.
        mView = (View2) view;
    }

    @Override
    public final void onViewAttached() {
        if (mViewType == ViewType.ATTENDEES) {
            loadAttendees();
        } else if (mViewType == ViewType.LIKES) {
            loadDorlalinPage();
        } else if (mViewType == ViewType.DORLALIN_COUNT) {
            // Requests the user's dorlalin with status "accepted", maps them through
            // ConversationPageMapper and then ValueMapper.PAGE_MAPPER, and turns off swipe
            // refresh, so onRefresh is not triggered for this type.
            view.setAdapterListener(ViewState.LOADING);
            KonnectionRepositoryModule konnectionModule = mKonnectionRepository.api;
            Single dorlalin = konnectionModule.service.userDorlalinWithStatus(mUserId, "accepted")
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            // subscribeOn runs the request on io; the earlier observeOn moves the emissions, and
            // with them the mapping and the consumers, to the main thread.
            Single mappedDorlalin = new SingleMap<>(dorlalin,
                    new ConversationPageMapper(konnectionModule.parser, 2)).subscribeOn(Schedulers.io());
            mSubscription = new SingleMap<>(new SingleDoFinally<>(mappedDorlalin, new PresenterLoadErrorAction(this)),
                    ValueMapper.PAGE_MAPPER)
                    .subscribe(new PresenterDualConsumer(this, 9), new VendorErrorHandler(this, 8));
            view.setRefreshEnabled(false);
        } else {
            throw new IllegalArgumentException("Unexpected view type " + mViewType);
        }
    }

    public final void loadAttendees() {
        view.setAdapterListener(ViewState.LOADING);
        Single attendees = mAttendeesRepository.getAttendees(1)
                .subscribeOn(Schedulers.io());
        mSubscription = new SingleDoFinally<>(attendees, new PresenterErrorAction(this))
                .subscribe(new PresenterSuccessAction(this), new PresenterDualConsumer(this, 0));
    }

    public final void loadDorlalinPage() {
        view.setAdapterListener(ViewState.LOADING);

        // Example: feed item 7 gives getFeedItemLikers(7, mConferenceId, 1). An id of 0, or -1
        // from a missing argument, takes the collection branch.
        if (mUserId > 0) {
            Single likers = mCollectionRepository.getFeedItemLikers(mUserId, mConferenceId, 1)
                    .subscribeOn(Schedulers.io());
            mSubscription = new SingleDoFinally<>(likers, new PresenterPageLoadedConsumer(this))
                    .subscribe(new PresenterResultConsumer(this, 1), new PresenterErrorAction(this));
        } else {
            Single likes = mCollectionItemRepository.getCollectionItemLikes(mCollectionId, mCollectionItemId, 1)
                    .subscribeOn(Schedulers.io());
            mSubscription = new SingleDoFinally<>(likes, new PresenterSuccessAction(this))
                    .subscribe(new PresenterDualConsumer(this, 1), new PresenterLoadErrorAction(this));
        }
    }

    /**
     * Checks the view because the request can finish after detach; it then shows the ERROR frame
     * with mErrorMapper's message for the throwable.
     */
    public static void handleError(AttendeesPagePresenter presenter, Throwable throwable) {
        if (presenter.view != null) {
            presenter.view.setAdapterListener(ViewState.ERROR);
            presenter.view.showTitle(presenter.mErrorMapper.generalErrorMessage(throwable));
        }
    }

    /**
     * The result is stored only while a view is attached. Example: 25 users gives showCount(25),
     * the CONTENT frame and 25 appended rows; an empty list gives hideCount, the EMPTY frame, the
     * people-outline image and a hidden button.
     */
    public static void handleAttendeesResult(AttendeesPagePresenter presenter, Pair<List<User>, ResponseWindow> result) {
        if (presenter.view != null) {
            presenter.mPageResult = result;

            if (presenter.mView != null) {
                if (result.first.isEmpty()) {
                    presenter.mView.hideCount();
                } else {
                    presenter.mView.showCount(result.first.size());
                }
            }

            if (result.first.isEmpty()) {
                presenter.view.setAdapterListener(ViewState.EMPTY);

                presenter.view.setBackground(ContextCompat.getDrawable(presenter.view.getActivity2(), R.drawable.ic_people_outline));
                presenter.view.showLoading();
            } else {
                presenter.view.setAdapterListener(ViewState.CONTENT);
                presenter.view.appendAttendees(presenter.mPageResult.first, presenter.mUserSession.getUserId(), presenter.mFeatureFlags.isChatEnabled());
            }
        }
    }

    public final void loadNextPage() {
        // Needs a previous page whose ResponseWindow isValid; otherwise nothing is requested, for
        // example right after a refresh.
        if (mPageResult != null && mPageResult.second != null && mPageResult.second.isValid()) {
            mAnalytics.track(AnalyticsTracker.Event.Pagination.LOAD_MORE);
            // The footer's loading row is shown before the request starts.
            view.setEmptyVisible(true);

            Single request;

            if (mViewType == ViewType.ATTENDEES) {
                if (TextUtils.isEmpty("")) {
                    request = mAttendeesRepository.getAttendees(mPageResult.second.getNextPage());
                } else {
                    int nextPage = mPageResult.second.getNextPage();
                    AttendeeRepositoryModule attendeeModule = mAttendeesRepository.repositoryModule;
                    int conferenceId = mAttendeesRepository.conferenceProvider.getConferenceId();
                    Single attendeesByName = attendeeModule.service.attendeesByName(conferenceId, "", nextPage)
                            .compose(attendeeModule.singleTransformer);
                    request = new SingleMap<>(attendeesByName, new UserParserMapper(attendeeModule.parser, 0));
                }
            } else {
                // Every type other than ATTENDEES takes this branch, with the same mUserId > 0
                // test as loadDorlalinPage.
                int nextPage = mPageResult.second.getNextPage();
                if (mUserId > 0) {
                    request = mCollectionRepository.getFeedItemLikers(mUserId, mConferenceId, nextPage);
                } else {
                    request = mCollectionItemRepository.getCollectionItemLikes(mCollectionId, mCollectionItemId, nextPage);
                }
            }

            mSubscription = request.subscribeOn(Schedulers.io())
                    .subscribe(new PresenterPageLoadedConsumer(this), new PresenterResultConsumer(this, 0));
        }
    }

    @Override
    public final void onAttendeeSelected(@NonNull User attendee) {
        mRouter.openProfileForUser(view, attendee);
    }

    @Override
    public final void onAttendeeDeselected(@NonNull User attendee) {
        // Tapping your own row shows a toast and returns, so the konnection status is never read
        // for the current user.
        if (attendee.getId() == mUserSession.getUserId()) {
            view.showLongToast(resources.getString(R.string.youre_a_star));
            return;
        }

        int status = attendee.getKonnection().getStatus();
        // 0 and 1 can be requested, 2 may open a chat, 3 and 4 are pending requests.
        switch (status) {
            case 0:
            case 1:
                mRouter.requestKonnection(view, attendee);
                break;
            case 3:
            case 4:
                view.showLongToast(resources.getString(R.string.your_request_is_pending));
                break;
            case 2:
                // With chat disabled, a status of 2 does nothing; any status outside 0–4 throws
                // below.
                if (mFeatureFlags.isChatEnabled()) {
                    mRouter.openChatDiscussion(view, attendee);
                }
                break;
            default:
                throw new IllegalArgumentException("Unsupported Konnection status " + status);
        }
    }

    @Override
    public final AnalyticsEvents getRequest() {
        return AnalyticsEvents.ATTENDEES_PAGE;
    }

    @Override
    public final void onRefresh() {
        // Resets the scroll listener's page count and drops mPageResult, so loadNextPage cannot
        // use a stale window until the new first page arrives.
        view.reset();
        mPageResult = null;
        if (mViewType == ViewType.ATTENDEES) {
            loadAttendees();
        } else {
            loadDorlalinPage();
        }
    }

    @Override
    public final void onRetry() {
        // mPageResult is unchanged after a failure, so a retry requests the same next page again.
        loadNextPage();
    }

    @Override
    public final void onViewDetached() {
        // Only the subscription held last is disposed.
        mSubscription.dispose();
    }

    /**
     * Callbacks beyond the base view that the presenter reaches through mView.
     */
    public interface View2 extends MvpView {
        void onCalraroClick();

        void showCount(int count);

        void hideCount();
    }
}
