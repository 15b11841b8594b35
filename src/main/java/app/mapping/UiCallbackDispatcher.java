/*
 * Gathers many small, unrelated callbacks into a single class. As a Guava Function it maps server
 * data or models into models and list rows. As an RxJava Consumer it handles results, errors and
 * search queries for several presenters. As a Predicate it matches media against an event. Each
 * instance holds a target and a kind. The interface method called, together with the kind, decides
 * what target is cast to: kind 0 means a CollectionItemMapper for apply but an
 * EditProfilePresenter for accept.
 */
package app.mapping;


import android.content.Intent;

import com.calmetix.R;
import com.calmetix.net.data.CollectionItemData;
import com.calmetix.net.data.EventData;
import com.calmetix.ui.accesscode.AccessCodeActivity;
import com.calmetix.ui.accesscode.ConferenceEventItem;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.collection.CollectionAdapterItem;
import com.calmetix.ui.collection.CollectionPresenter;
import com.calmetix.ui.conferences.ConferencesActivity;
import com.calmetix.ui.schedule.ScheduleFragment;
import com.calmetix.ui.schedule.SchedulePresenter;
import com.calmetix.ui.searchpreview.SearchPreviewPresenter;
import com.calmetix.ui.util.ActivityNavigator;

import io.reactivex.functions.Consumer;

import calmetix.presenters.awards.ConverterFunction;

import app.data.ConferenceListMapper;
import app.data.ConferenceSpacesRepositoryModule;
import app.data.EventRepositoryModule;
import app.data.KonnectionListMapper;
import app.data.PaginatedResultMapper;

import app.ui.schedulenotes.NotesPresenter;
import app.ui.schedulenotes.NotesView;

import io.reactivex.disposables.Disposable;

import org.threeten.bp.format.DateTimeFormatter;

import com.google.common.base.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

import app.model.Event;
import app.model.Conversation;
import app.model.Event2;
import app.model.MediaReference;

import app.mvp.MvpView2;
import app.mvp.Presenter;

import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleResumeNext;
import observables.ResultObservable;

import app.searchpreview.SearchPreviewErrorCallback;
import app.searchpreview.SearchPreviewResultMapper;
import app.searchpreview.SearchPreviewSuccessCallback;

import app.profile.edit.EditProfilePresenter;

import io.reactivex.Single;

import timber.log.Timber;

import app.features.ScheduleRepository;
import app.features.VendorRepository;

import app.injection2.ErrorOrStringFunction;
import app.injection2.ListOrResultFunction;
import app.injection2.ResultMapFunction;

import app.ui.scheduledetail.ScheduleDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.settings.SettingsPresenter;

import subscribers.SearchSubscriber;

import androidx.core.util.Pair;

import app.welcome.inject.WelcomePresenter;

// One class for several small callbacks; kind selects which one this instance performs.
public final class UiCallbackDispatcher implements Function, Consumer, Predicate {
    /**
     * Selects the behaviour in every method. apply, accept and test each cast target and the
     * argument by their own kind table, so kind and target must be paired to match.
     */
    public final int kind;

    /**
     * The object that each branch casts and calls into: a mapper, activity, presenter or fragment,
     * and always an Event2 for test.
     */
    public final Object target;

    @Override
    public Object apply(final Object object) {
        switch (kind) {
            case 0:
                // Kind 0 is the one CollectionItemMapper.parseCollectionPage uses to map each
                // deserialized item.
                return ((CollectionItemMapper) target).toCollectionItem((CollectionItemData) object);
            case 1:
                return ((EventMapper) target).toEvent((EventData) object);
            case 2:
                final BaseActivity activity = (AccessCodeActivity) target;
                final Event conference = (Event) object;
                // The activity's presenter is each row's click listener, as in showCodeList.
                return new ConferenceEventItem(conference, (ConferenceEventItem.OnItemClickListener) activity.presenter);
            case 3:
                final CollectionPresenter collectionPresenter = (CollectionPresenter) target;
                final Conversation conversation = (Conversation) object;
                // The row receives the presenter's activity, and the presenter itself as its
                // handler.
                return new CollectionAdapterItem(collectionPresenter.view.getActivity2(), conversation, collectionPresenter);
            default:
                // Any kind other than 0 to 3 builds the fragment's row for an Event2.
                final ScheduleFragment fragment = (ScheduleFragment) target;
                final Event2 event = (Event2) object;
                String pageArg = ScheduleFragment.PAGE_ARG;
                return fragment.createEventItem(event);
        }
    }

    @Override
    public void accept(final Object object) {
        // accept has no case 2, so kind 2, like any kind above 6, falls through to the
        // welcome-screen default.
        switch (kind) {
            case 0:
                final EditProfilePresenter editProfilePresenter = (EditProfilePresenter) target;
                final Throwable error1 = (Throwable) object;
                // Logs the error, then sends the user home whatever the error was.
                Timber.e(error1);
                editProfilePresenter.helper.openHome(editProfilePresenter.view);
                break;
            case 1:
                final SchedulePresenter schedulePresenter = (SchedulePresenter) target;
                final Pair page = (Pair) object;
                final DateTimeFormatter monthFormat = SchedulePresenter.MONTH_FORMAT;
                // The pair's first element becomes the full list and its second the starred list,
                // each copied into a new ArrayList; nothing is stored while the view is detached.
                if (schedulePresenter.view != null) {
                    schedulePresenter.fullList = new ArrayList((Collection) page.first);
                    schedulePresenter.starredList = new ArrayList((Collection) page.second);
                    if (schedulePresenter.view != null) {
                        schedulePresenter.updateView();
                    }
                }
                break;
            case 3:
                final Presenter detailPresenter = (app.ui.scheduledetail.SchedulePresenter) target;
                final Throwable throwable = (Throwable) object;
                final MvpView2 mvpView2 = detailPresenter.view;
                // The removal-failure toast appears only while a view is attached, but the error
                // is logged either way.
                if (mvpView2 != null) {
                    ((ScheduleDetailView)mvpView2).showLongToast(detailPresenter.resources.getString(R.string.we_couldnt_remove_event));
                }
                Timber.e(throwable);
                break;
            case 4:
                final NotesPresenter presenter2 = (NotesPresenter) target;
                final Throwable throwable2 = (Throwable) object;
                Timber.e(throwable2);
                final MvpView2 view = presenter2.view;
                // The notes view switches to the ERROR state and shows the tracker's message for
                // the throwable.
                if (view != null) {
                    ((NotesView)view).setViewState(MvpView2.ViewState.ERROR);
                    presenter2.view.showLongToast(presenter2.tracker.toMessage(throwable2).toString());
                }
                break;
            case 5:
                final SearchPreviewPresenter searchPreviewPresenter = (SearchPreviewPresenter) target;
                final String query = (String) object;
                // Every query, blank or not, first puts the view into LOADING.
                searchPreviewPresenter.view.setState(MvpView2.ViewState.LOADING);
                // A blank query, such as three spaces, cancels the current search and reloads the
                // default results instead of searching.
                if (query.trim().isEmpty()) {
                    ((Disposable)searchPreviewPresenter.mostActiveDisposable).dispose();
                    searchPreviewPresenter.loadResults();
                }
                else {
                    ((Disposable)searchPreviewPresenter.trendingDisposable).dispose();
                    ((Disposable)searchPreviewPresenter.mostActiveDisposable).dispose();
                    // Each search source is wrapped in SingleResumeNext with a fallback function,
                    // so an error in one source is replaced by the fallback's Single rather than
                    // failing the combined result.
                    Single result = searchPreviewPresenter.searchRepository.search(query, 20);
                    ConverterFunction mapper = ConverterFunction.TO_EMPTY_LIST_RESULT;
                    final SingleResumeNext posts = new SingleResumeNext(result, mapper);
                    result = searchPreviewPresenter.userRepository.searchUsers(query, 3);
                    ResultMapFunction mapper2 = ResultMapFunction.TO_ERROR;
                    final SingleResumeNext users = new SingleResumeNext(result, mapper2);
                    final ScheduleRepository eventReminder = searchPreviewPresenter.searchSettings;
                    final EventRepositoryModule eventRepository = eventReminder.api;
                    // The event search is scoped to the conference id from the schedule settings
                    // and runs through the repository's subscribeOn transformer.
                    final int i = eventReminder.conferenceSettings.getConferenceId();
                    final Single<?> o = eventRepository.eventService.conferenceEventsByName(i, query)
                            .compose(eventRepository.subscribeOnTransformer);
                    final EventMapper eventMapper = eventRepository.parser;
                    // A KonnectionListMapper built with the event mapper and kind 3 maps the event
                    // response, which is then wrapped in a ResultObservable.
                    final KonnectionListMapper key = new KonnectionListMapper(eventMapper, 3);
                    final SingleMap eventsMapped = new SingleMap(o, key);
                    final ResultObservable eventsResult = new ResultObservable(eventsMapped);
                    SearchPreviewResultMapper mapper3 = SearchPreviewResultMapper.EMPTY_LIST_MAPPER;
                    final SingleResumeNext events = new SingleResumeNext(eventsResult, mapper3);
                    final VendorRepository vendorRepository = searchPreviewPresenter.resourceProvider;
                    final app.data.VendorRepository vendorRepositoryModule = vendorRepository.service;
                    // The vendor search takes its conference id from the vendor repository's own
                    // mapper, not from the schedule settings.
                    final int vendorConferenceId = vendorRepository.mapper.getConferenceId();
                    final Single vendorSearch = vendorRepositoryModule.vendorService
                            .vendorsSearch(vendorConferenceId, query, 1)
                            .compose(vendorRepositoryModule.subscribeOnTransformer);
                    final VendorMapper vendorMapper = vendorRepositoryModule.vendorMapper;
                    final SingleMap vendors = new SingleMap(vendorSearch, new PaginatedResultMapper(vendorMapper, 4));
                    final SingleResumeNext mapped5 = new SingleResumeNext(vendors, ErrorOrStringFunction.TO_ERROR);

                    final ConferenceSpacesRepositoryModule conferenceSpacesRepositoryModule = searchPreviewPresenter.spaceApiService;
                    // Spaces are searched by the presenter's spaceApiId rather than by a
                    // conference id.
                    final String channelId = searchPreviewPresenter.spaceApiId;
                    Single conferenceObs = conferenceSpacesRepositoryModule.spacesService.conferencesSearch(channelId, query, 1)
                            .compose(conferenceSpacesRepositoryModule.subscribeOnTransformer);

                    final ConferenceMapper mapper5 = conferenceSpacesRepositoryModule.source;

                    final ConferenceListMapper key5 = new ConferenceListMapper(mapper5, 1);
                    final SingleMap conferencesMapped = new SingleMap(conferenceObs, key5);
                    final SingleResumeNext conferenceSearchConfirmObservable = new SingleResumeNext(conferencesMapped, ListOrResultFunction.TO_ERROR);

                    SearchPreviewSuccessCallback callback = new SearchPreviewSuccessCallback(searchPreviewPresenter);
                    // Single.zip waits for all five sources and combines them through
                    // SearchPreviewSuccessCallback; without the fallbacks, one failed source would
                    // fail the whole preview.
                    final Single o2 = Single.zip(posts, users, events, mapped5, conferenceSearchConfirmObservable, callback);
                    // Results are delivered on the main thread. The subscription is kept in
                    // mostActiveDisposable, so the next query, blank or not, disposes it.
                    searchPreviewPresenter.mostActiveDisposable = (AtomicReference) o2.observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SearchSubscriber(searchPreviewPresenter, query), new SearchPreviewErrorCallback(searchPreviewPresenter));
                }
                break;
            case 6:
                final SettingsPresenter settingsPresenter = (SettingsPresenter) target;
                final Throwable error = (Throwable) object;
                // Shows the analytics helper's general message for the error and changes no state.
                settingsPresenter.view.showLongToast(settingsPresenter.analytics.generalErrorMessage(error).toString());
                break;
            default:
                final WelcomePresenter welcomePresenter = (WelcomePresenter) target;
                // Only the emission matters; the Long value is never read.
                final Long value = (Long) object;
                // With quiltspace set, opens ConferencesActivity with the flag marking it as
                // reached from welcome; otherwise hands the view to openMainCleared.
                if (welcomePresenter.quiltspace) {
                    final ActivityNavigator utils = welcomePresenter.utils;
                    final MvpView2 view2 = welcomePresenter.view;
                    view2.startActivity(new Intent(utils.context, ConferencesActivity.class)
                            .putExtra(ConferencesActivity.EXTRA_FROM_WELCOME, true));
                }
                else {
                    welcomePresenter.utils.openMainCleared(welcomePresenter.view);
                }
                break;
        }
    }

    @Override
    public boolean test(final Object object) {
        // Ignores kind. It is true when the id of the reference's media equals the id of the
        // target event, so target must be an Event2.
        final Event2 event = (Event2) target;
        final MediaReference reference = (MediaReference) object;
        final DateTimeFormatter monthFormat = SchedulePresenter.MONTH_FORMAT;
        return reference.getMedia().getId() == event.getId();
    }

    /**
     * target must suit the kind for whichever interface the caller uses; a mismatch only shows up
     * as a ClassCastException when the callback runs.
     */
    public UiCallbackDispatcher(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
