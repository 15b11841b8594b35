/*
 * Routes a view click to one of eight behaviours chosen by the int kind given at construction,
 * casting target to the type that kind expects. Most kinds forward the click to a listener or
 * presenter held by the target item. Kind 5 either loads a private or invite-only conference
 * through the search presenter's repository or opens the conference detail screen. Any kind
 * outside 0 to 6 shows the SignInWithAppleService flow. If kind and target type do not match, the
 * click fails with a ClassCastException, not the constructor.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.calmetix.ui.attendees.attendeespage.AttendeesItem;
import com.calmetix.ui.collection.CollectionActivity;
import com.calmetix.ui.collection.CollectionAdapterItem;
import com.calmetix.ui.collection.CollectionPresenter;
import com.calmetix.ui.conferencedetail.ConferenceDetailActivity;
import com.calmetix.ui.home.NewsFeedAdapterItem;
import com.calmetix.ui.home.singlepost.SinglePostActivity;
import com.calmetix.ui.schedule.EventItem;
import com.calmetix.ui.searchpreview.SearchItem;
import com.calmetix.ui.searchpreview.SearchPreviewPresenter;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.util.ProgressWithErrorItem;
import com.calmetix.ui.widget.apple.view.SignInWithAppleButton;

import com.willowtreeapps.signinwithapplebutton.SignInWithAppleService;
import app.dispatch.DispatchAction;
import app.social.FragmentInjector;
import app.model.Event;
import app.mvp.MvpView2;
import app.presenters.PresenterErrorConsumer;
import app.searchpreview.SearchPreviewItemMapper;

import java.util.Objects;
import java.util.Random;

public final class ActionClickListener
    implements View.OnClickListener {

  /**
   * The object the click acts on; its required type depends on kind, so callers must pair the two
   * correctly.
   */
  public final Object target;
  public final int kind;

  public ActionClickListener(Object match, int kind) {
    this.kind = kind;
    this.target = match;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        ((AttendeesItem) target).listener.onAttendeeSelected(((AttendeesItem) target).attendee);
        break;
      case 1:
        // The item's listener must be a CollectionPresenter, whose navigator and view open the
        // item with the REQUEST_OPEN_ITEM code.
        CollectionPresenter collectionPresenter =
            (CollectionPresenter) ((CollectionAdapterItem) target).listener;
        collectionPresenter.navigator.showCollectionItem(collectionPresenter.view,
            ((CollectionAdapterItem) target).collectionItem, CollectionActivity.REQUEST_OPEN_ITEM);
        break;
      // The listener is notified before the like haptic plays on the clicked view.
      case 2:
        ((NewsFeedAdapterItem) target).actionListener.onLikeToggled(((NewsFeedAdapterItem) target).feedItem);
        ((NewsFeedAdapterItem) target).performLikeHaptic(view);
        break;
      case 3:
        String actionsBottomSheetTag = SinglePostActivity.ACTIONS_BOTTOM_SHEET_TAG;
        ((SinglePostActivity) target).onSubmitCommentClick();
        break;
      case 4:
        ((EventItem) target).listener.onTimeClick(((EventItem) target).event);
        break;
      case 5:
        SearchPreviewPresenter presenter3 = (SearchPreviewPresenter) ((SearchItem) target).listener;
        Event event = ((SearchItem) target).conference;
        Objects.requireNonNull(presenter3);
        // This groups as (private and true) or inviteOnly, so a null private flag counts as not
        // private and only the invite-only check decides.
        if (event.getIsPrivate() != null && event.getIsPrivate() || event.isInviteOnly()) {
          // The search entry for this conference is replaced, passing true, before the fetch
          // starts.
          presenter3.replaceSearchItem(event, true);
          // The conference is fetched by id and delivered on the Android main thread, so later
          // handlers can touch views.
          io.reactivex.Single result =
              presenter3.trendingRepository.fetchConference(event.getId()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
          SearchPreviewItemMapper mapper = new SearchPreviewItemMapper(presenter3, event);
          DispatchAction onError = new DispatchAction(presenter3, event, 4);
          PresenterErrorConsumer onSuccess = new PresenterErrorConsumer(presenter3, event, 3);
          // In RxJava 2 this observer's first argument receives the error and its second runs on
          // completion.
          io.reactivex.internal.observers.CallbackCompletableObserver observer = new io.reactivex.internal.observers.CallbackCompletableObserver(onSuccess, onError);
          // maps the loaded conference before handing it to the observer
          // The mapper runs on each loaded value before the observer sees it.
          result.flatMapCompletable(mapper).subscribe(observer);

          // This is stored after subscribe, so the field already refers to a running request.
          presenter3.pendingRequest = observer;
        } else {
          ActivityNavigator navigator = presenter3.navigator;
          MvpView2 presenterView = presenter3.view;
          // Picks one of the quilt show backgrounds at random for the detail screen's header.
          int color = FragmentInjector.CONFERENCE_BACKGROUNDS[new Random().nextInt(FragmentInjector.CONFERENCE_BACKGROUNDS.length)];
          // Throws NullPointerException before any intent is built if the presenter has no
          // navigator.
          Objects.requireNonNull(navigator);
          // The detail screen receives the conference and the chosen background colour as extras.
          presenterView.startActivity(new Intent(navigator.context, ConferenceDetailActivity.class)
              .putExtra(ConferenceDetailActivity.CONFERENCE_EXTRA, event)
              .putExtra(ConferenceDetailActivity.CONFERENCE_BG_EXTRA, color));
        }
        break;
      case 6:
        ((ProgressWithErrorItem) target).listener.onRetry();
        break;
      default:
        // Every kind outside 0 to 6 lands here, so the target must then be a
        // SignInWithAppleService.
        SignInWithAppleService service = (SignInWithAppleService) target;
        // Throws a NullPointerException naming $service when the target is null, before show() is
        // reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "$service");
        service.show();
    }
  }
}
