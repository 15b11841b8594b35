/*
 * Presents one conference's detail screen: on attach it fills the view from the interest event,
 * the collapse state and the selected tab, then sets the two interest buttons from the event's
 * response. updateInterest picks create, remove or update from the event's group id and current
 * response, calls the repository's service and observes the result on the Android main thread,
 * keeping the subscription in disposable so that detaching disposes it. The static handlers hide
 * loading, show a toast and, on success, rebuild the event so the buttons match. Tag clicks go to
 * the navigator, and ConferenceSheetCallback feeds in the collapse state.
 */
package app.ui.conferencedetail;

import android.graphics.Color;

import app.data.ConferenceDetailMapper;
import app.data.ConferenceSpacesRepositoryModule;
import app.data.ConferenceStateMapper;
import app.mapping.ConferenceMapper;
import app.model.ConferenceImpl;
import app.model.Event;
import app.model.NewsFeedItem;
import app.mvp.Presenter;
import app.text.DateFormats;
import errors.Tracker;
import io.reactivex.disposables.Disposables;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import com.google.gson.JsonObject;
import com.calmetix.R;
import com.calmetix.net.service.ConferenceSpacesService;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.widget.TagTextView;

import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ConferenceDetailPresenter extends Presenter<ConferenceDetailView> implements TagTextView.TagClickListener {
  /**
   * The event shown on screen; it must be set before the view attaches, and it is replaced when an
   * interest is saved or removed or when updateView finds an edited conference.
   */
  public Event interest;

  public final ConferenceSpacesRepositoryModule repository;

  public final Tracker errorMapper;

  public final ActivityNavigator helper;

  /**
   * Starts as an empty disposable, so detaching before any request is made still has something to
   * dispose; each request then overwrites it.
   */
  public AtomicReference disposable = (AtomicReference) Disposables.empty();

  /**
   * Tab index applied on every attach, so the chosen tab survives the view being recreated.
   */
  public int selectedIndex;

  /**
   * Written by ConferenceSheetCallback from the app bar state and read by updateCollapsedUi.
   */
  public boolean collapsed;

  public ConferenceDetailPresenter(ConferenceSpacesRepositoryModule repository,
      Tracker errorMapper, ActivityNavigator helper) {
    this.repository = repository;
    this.errorMapper = errorMapper;
    this.helper = helper;
  }

  @Override
  public final void onViewAttached() {
    // Views are initialised before any setter below runs on them.
    view.initViews();
    updateCollapsedUi();
    view.setSelectedTab(selectedIndex);
    // Title, dates, location and description are all read from interest, so a null interest fails
    // here.
    view.setTitle(interest.getAddress());
    view.setDateText(DateFormats.formatDateRange(interest));
    view.setLocation(interest.joinTitleAndVenue());
    view.setDescription(interest.getUrl());
    updateInterestButtons();
  }

  @Override
  public final void onResume() {
    // Reapplies the collapse colours, which are looked up again through the view's activity.
    updateCollapsedUi();
  }

  @Override
  public final void onViewDetached() {
    ((io.reactivex.disposables.Disposable) disposable).dispose();
  }

  public final void updateInterestButtons() {
    // Both checks are null-safe and compare one response, so at most one button is checked:
    // ATTENDING gives interested false and attending true, and a null response leaves both
    // unchecked.
    view.setInterestedChecked(interest.getResponse() != null && interest.getResponse().equals(Event.Response.INTERESTED));
    view.setAttendingChecked(interest.getResponse() != null && interest.getResponse().equals(Event.Response.ATTENDING));
  }

  public final void updateCollapsedUi() {
    view.setCollapsed(collapsed);
    // Collapsed: gray background with the primary colour for accent and icons; expanded:
    // transparent background with white accent and icons.
    view.setBackgroundColor(collapsed ? androidx.core.content.ContextCompat.getColor(view.getActivity2(), R.color.gray) : androidx.core.content.ContextCompat.getColor(view.getActivity2(), android.R.color.transparent));
    view.setAccentColor(collapsed ? androidx.core.content.ContextCompat.getColor(view.getActivity2(), R.color.primary) : Color.WHITE);
    view.setIconTint(collapsed ? androidx.core.content.ContextCompat.getColor(view.getActivity2(), R.color.primary) : Color.WHITE);
    // The view's expandable flag follows the collapsed value directly.
    view.setExpandable(collapsed);
  }

  @Override
  public final void onNewsFeedItemClick(NewsFeedItem item) {
    // no-op
  }

  @Override
  public final void onPositionClick(int position) {
    // no-op
  }

  @Override
  public final void onHashTagClick(String tag) {
    // The tag text is handed to the navigator's openWebsite together with the view.
    helper.openWebsite(view, tag);
  }

  @Override
  public final void onMentionClick(String mention) {
    // no-op
  }

  @Override
  public final void onLinkClick(String link) {
    // The link text is handed to the navigator's dialPhone.
    helper.dialPhone(view, link);
  }

  @Override
  public final void onUserClick(String emailAddress) {
    // The clicked text is passed as the address to composeEmail.
    helper.composeEmail(view, emailAddress);
  }

  /**
   * Creates the interest when none exists, removes it when the same response is chosen again,
   * and otherwise changes it to the new response.
   */
  public final void updateInterest(Event.Response response) {
    // Loading is switched on before any request; the result handlers switch it off again.
    view.setLoading(true);
    // A null group id means the event has no saved interest yet, so a new one is created.
    if (interest.getGroupId() == null) {
      ConferenceSpacesRepositoryModule repository = this.repository;
      int conferenceId = interest.getId();
      ConferenceSpacesService service = repository.service;
      Objects.requireNonNull(repository.cache);
      JsonObject body = new JsonObject();
      JsonObject interestJson = new JsonObject();
      // The request body takes the form {"conference_interest": {"conference_id": id,
      // "interest_level": label}}, and the update branch sends the same shape without
      // conference_id.
      interestJson.addProperty("conference_id", conferenceId);
      interestJson.addProperty("interest_level", response.label);
      body.add("conference_interest", interestJson);
      // The repository's transformer is applied to the raw call before the result is mapped.
      Single single = service.conferenceInterest(body).compose(repository.singleTransformer);
      ConferenceMapper mapper = repository.source;
      Objects.requireNonNull(mapper);
      ConferenceDetailMapper detailMapper = new ConferenceDetailMapper(mapper, 0);
      // The result is mapped and observed on the scheduler from AndroidSchedulers before the callbacks run.
      disposable = (AtomicReference) new io.reactivex.internal.operators.single.SingleMap<>(single, detailMapper).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new InterestCallback(this, InterestCallback.SAVED), new InterestCallback(this, InterestCallback.FAILED));
    } else if (interest.getResponse() == response) {
      ConferenceSpacesRepositoryModule repository = this.repository;
      int groupId = interest.getId(); // interests are addressed by conference id
      Completable completable = repository.service.removeConferenceInterest(groupId).compose(repository.serviceCallTransformer);
      Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
      InterestCallback onComplete = new InterestCallback(this, InterestCallback.REMOVED);
      InterestCallback onError = new InterestCallback(this, InterestCallback.FAILED);
      // RxJava's CallbackCompletableObserver takes the error consumer first and the completion
      // action second.
      CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
      completable.observeOn(scheduler).subscribe(observer);
      // The observer is itself the subscription, so it is stored after subscribing so that
      // detaching disposes it.
      disposable = observer;
    } else {
      // A different response updates the existing interest under its conference id.
      ConferenceSpacesRepositoryModule repository = this.repository;
      int groupId = interest.getId();
      ConferenceSpacesService service = repository.service;
      Objects.requireNonNull(repository.cache);
      JsonObject body = new JsonObject();
      JsonObject interestJson = new JsonObject();
      interestJson.addProperty("interest_level", response.label);
      body.add("conference_interest", interestJson);
      // The update call carries the id in its path and only the new interest level in its body.
      Single single = service.updateConferenceInterest(groupId, body).compose(repository.singleTransformer);
      ConferenceMapper mapper = repository.source;
      Objects.requireNonNull(mapper);
      ConferenceStateMapper stateMapper = new ConferenceStateMapper(mapper, 1);
      disposable = (AtomicReference) new io.reactivex.internal.operators.single.SingleMap<>(single, stateMapper).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new InterestCallback(this, InterestCallback.SAVED), new InterestCallback(this, InterestCallback.FAILED));
    }
  }

  public static void handleError(ConferenceDetailPresenter presenter, Throwable throwable) {
    Objects.requireNonNull(presenter);
    // The error is logged at debug level whether or not a view is attached.
    timber.log.Timber.d(throwable);
    // Once the view has detached, the error changes no UI.
    if (presenter.view != null) {
      presenter.view.setLoading(false);
      // The tracker turns the throwable into a general message that is shown as a long toast.
      presenter.view.showLongToast(presenter.errorMapper.generalErrorMessage(throwable).toString());
    }
  }

  /**
   * The interest was removed: the event keeps no group id and no response, so both buttons show
   * unchecked.
   */
  public static void handleInterestRemoved(ConferenceDetailPresenter presenter) {
    // Without a view, nothing happens, not even the reset of the event.
    if (presenter.view != null) {
      presenter.view.setLoading(false);
      presenter.view.showLongToast(presenter.resources.getString(R.string.updated_successfully));
      // The event's getVenue() result is used as its builder; clearing both fields and building
      // gives an event with no saved response.
      ConferenceImpl.ConferenceImplBuilder implBuilder = (ConferenceImpl.ConferenceImplBuilder) presenter.interest.getVenue();
      implBuilder.interestId = null;
      implBuilder.interest = null;
      presenter.interest = implBuilder.build();
      // With the response now null, updateInterestButtons leaves both buttons unchecked.
      presenter.updateInterestButtons();
    }
  }

  /**
   * The result carries the new group id in first and the response in second; the interest is rebuilt from
   * them.
   */
  public static void handleInterestSaved(ConferenceDetailPresenter presenter, androidx.core.util.Pair result) {
    if (presenter.view != null) {
      presenter.view.setLoading(false);
      // Success is announced before the event is rebuilt.
      presenter.view.showLongToast(presenter.resources.getString(R.string.awesome_tada));
      Event.Venue builder = presenter.interest.getVenue();
      Integer groupId = (Integer) result.first;
      ConferenceImpl.ConferenceImplBuilder implBuilder = (ConferenceImpl.ConferenceImplBuilder) builder;
      implBuilder.interestId = groupId;
      implBuilder.interest = (Event.Response) result.second;
      // The rebuilt event replaces interest, so later calls to updateInterest see the new group id
      // and response.
      presenter.interest = implBuilder.build();
      presenter.updateInterestButtons();
    }
  }

  /**
   * The conference as edited on this screen, with cover and thumbnail pictures still waiting to be
   * uploaded (app.dispatch.EventDispatcher kind 14 clears them once the update succeeds).
   */
  public app.model.ConferenceDetail detail;

  /**
   * Binds the edited conference again after an update, without re-initialising the views.
   */
  public final void updateView() {
    // A conference from the edited detail replaces interest even when no view is attached.
    if (detail != null && detail.conference != null) {
      interest = detail.conference;
    }
    if (view == null) {
      return;
    }
    // Only the text fields and the buttons are bound again; the collapse colours and the selected
    // tab stay as they were.
    view.setTitle(interest.getAddress());
    view.setDateText(DateFormats.formatDateRange(interest));
    view.setLocation(interest.joinTitleAndVenue());
    view.setDescription(interest.getUrl());
    updateInterestButtons();
  }
}
