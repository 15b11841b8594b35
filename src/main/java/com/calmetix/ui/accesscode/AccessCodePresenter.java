/*
 * Drives the access-code screen. On attach it loads the user's events and shows either the list or
 * the empty message. A typed code is resolved through joinConference and a list tap through
 * onItemClick; both end in lookupConference, which stores the event and opens it. Results are
 * observed on the Android main thread before they touch the view. Each request's disposable is
 * kept so onViewDetached can cancel whatever is still running.
 */
package com.calmetix.ui.accesscode;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleMap;

import app.di.accesscode.AccessCodeView;
import app.analytics.AnalyticsEvents;
import app.data.ConferenceRepositoryModule;
import app.data.UserRepository;
import errors.Tracker;
import app.features.AuthAnalytics;
import app.features.ConferenceSettings;
import app.features.UserSession;
import app.mapping.ConferenceMapper;
import app.model.Event;
import app.mvp.MvpView2;
import app.mvp.Presenter;

import com.calmetix.ui.util.ActivityNavigator;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class AccessCodePresenter extends Presenter<AccessCodeView>
        implements ConferenceEventItem.OnItemClickListener {

    public final Tracker dataHelper;
    public final UserSession userRepository;
    public final ActivityNavigator uiHelper;
    public final AuthAnalytics conferenceRepository;
    public final ConferenceSettings inviteRepository;

    /**
     * These start as empty disposables, so onViewDetached can dispose all three even when no
     * request has run yet.
     */
    public AtomicReference inviteCodeDisposable = (AtomicReference) Disposables.empty();
    public AtomicReference conferenceDisposable = (AtomicReference) Disposables.empty();
    public AtomicReference loadDisposable = (AtomicReference) Disposables.empty();

    public AccessCodePresenter(
            final AuthAnalytics conferenceRepository, final ActivityNavigator uiHelper,
            final Tracker dataHelper, final UserSession userRepository,
            final ConferenceSettings inviteRepository
    ) {
        this.conferenceRepository = conferenceRepository;
        this.uiHelper = uiHelper;
        this.dataHelper = dataHelper;
        this.userRepository = userRepository;
        this.inviteRepository = inviteRepository;
    }

    @Override
    public final AnalyticsEvents getRequest() {
        // Tags the screen with the ACCESS_CODE analytics value.
        return AnalyticsEvents.ACCESS_CODE;
    }

    @Override public final void onViewAttached() {
        view.setListener(MvpView2.ViewState.LOADING);
        UserRepository dataSource = userRepository.dataSource;
        Single conferences = dataSource.api.userConferences().compose(dataSource.scheduler);
        ConferenceMapper mapper = dataSource.conferenceMapper;
        // Success passes the mapped list to handleConferences. Any failure, from the network or
        // from the mapping, shows the INTERNET state.
        loadDisposable = (AtomicReference) new SingleMap<>(conferences, mapper::mapConferences)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleConferences((List<Event>) result),
                        e -> view.setListener(MvpView2.ViewState.INTERNET));
    }

    @Override public final void onViewDetached() {
        ((Disposable) conferenceDisposable).dispose();
        ((Disposable) inviteCodeDisposable).dispose();
        ((Disposable) loadDisposable).dispose();
    }

    private void handleConferences(List<Event> conferences) {
        // An empty result picks EMPTY and anything else picks RENDER. The list is passed either
        // way, so zero events also clears old rows, while three events give three rows.
        view.setListener(conferences.isEmpty() ? MvpView2.ViewState.EMPTY : MvpView2.ViewState.RENDER);
        view.showCodeList(conferences);
    }

    public final void joinConference(final String inviteCode) {
        // The old error is hidden and the spinner shown before the request. The code is sent
        // exactly as typed, with no trimming or empty check here.
        view.setErrorVisible(false);
        view.setLoading(true);
        ConferenceSettings settings = inviteRepository;
        ConferenceRepositoryModule dataSource = settings.dataSource;
        Single request = dataSource.api.conferenceByInviteCode(inviteCode).compose(dataSource.scheduler);
        ConferenceMapper mapper = dataSource.conferenceMapper;
        SingleMap mapped = new SingleMap<>(request, mapper::mapConference);
        // The conference is stored before observeOn, so on whatever thread the source emits on.
        // lookupConference then runs on the main thread with a callback that only stops the
        // spinner if the detail lookup fails.
        inviteCodeDisposable = (AtomicReference) new SingleDoOnSuccess<>(mapped, result -> settings.setConference((Event) result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> lookupConference((Event) result, error -> view.setLoading(false)),
                        error -> {
                            // A failed code lookup stops the spinner and shows
                            // mErrorMessageAccessCode through setErrorVisible.
                            view.setLoading(false);
                            view.setErrorVisible(true);
                        });
    }

    /**
     * Fetches details keyed by the event's id and stores the event in
     * inviteRepository. The result goes to openConference. Errors go to the caller's callback, so
     * each entry point decides how to recover.
     */
    public final void lookupConference(Event conference, Consumer<Throwable> callback) {
        // The event id keys the detail request. Its result only signals success and is otherwise
        // unused.
        Single detail = conferenceRepository.getConference(conference.getId()).observeOn(AndroidSchedulers.mainThread());
        // The Event passed in is stored, not the fetched detail.
        SingleDoOnSuccess storedDetail = new SingleDoOnSuccess<>(detail, result -> inviteRepository.setConference(conference));
        // doFinally clears the spinner after success, failure or disposal, and the event opens
        // only on success.
        conferenceDisposable = (AtomicReference) new SingleDoFinally<>(storedDetail, () -> view.setLoading(false))
                .subscribe(result -> uiHelper.openConference(conference), callback);
    }

    @Override
    public final void onItemClick(final Event conferenceEvent) {
        // Switching to the loading panel hides the list. On failure RENDER brings it back; on
        // success the panel stays as it is while the event opens.
        view.setListener(MvpView2.ViewState.LOADING);
        lookupConference(conferenceEvent,
                e -> view.setListener(MvpView2.ViewState.RENDER));
    }
}
