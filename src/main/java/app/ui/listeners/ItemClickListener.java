/*
 * Dispatches a click on a list item according to the kind fixed at construction, casting the held
 * FastAdapter item to the type that kind expects. Kinds 0 to 5 forward to the item's listener or
 * presenter, which may start activities or handle likes. Any other kind treats the target as a
 * SimpleUserItem whose listener is a TagEditText, and inserts that user as a mention at the caret.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.calmetix.ui.attendees.attendeespage.AttendeesItem;
import com.calmetix.ui.collection.CollectionActivity;
import com.calmetix.ui.collection.CollectionAdapterItem;
import com.calmetix.ui.collection.CollectionPresenter;
import com.calmetix.ui.home.NewsFeedAdapterItem;
import com.calmetix.ui.dorlalin.KonnectionItem;
import com.calmetix.ui.dorlalin.DorlalinPresenter;
import com.calmetix.ui.dorlalin.konnectionrequests.KonnectionRequestsActivity;
import com.calmetix.ui.schedule.EventItem;
import com.calmetix.ui.searchpreview.SearchItem;
import com.calmetix.ui.searchpreview.SearchPreviewPresenter;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.util.SimpleUserItem;
import com.calmetix.ui.widget.TagEditText;

import com.mikepenz.fastadapter.items.AbstractItem;
import app.mvp.MvpView2;
import app.model.User;
import app.text.MentionLinker;

import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {

  public final AbstractItem target;
  public final int kind;

  public ItemClickListener(AbstractItem itemHolder, int kind) {
    this.kind = kind;
    this.target = itemHolder;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        ((AttendeesItem) target).listener.onAttendeeSelected(((AttendeesItem) target).attendee);
        break;
      case 1:
        CollectionPresenter collectionPresenter =
            (CollectionPresenter) ((CollectionAdapterItem) target).listener;
        // VIEW_MODE is the last argument here, where ActionClickListener passes REQUEST_OPEN_ITEM.
        collectionPresenter.navigator.showCollectionItem(collectionPresenter.view,
            ((CollectionAdapterItem) target).collectionItem, CollectionActivity.VIEW_MODE);
        break;
      case 2:
        ((NewsFeedAdapterItem) target).actionListener.onLikeClick(((NewsFeedAdapterItem) target).feedItem);
        // The like status is read after onLikeClick returns, so the haptic plays only when a post
        // exists and is not liked at that point.
        if (((NewsFeedAdapterItem) target).feedItem.getPost() == null
            || ((NewsFeedAdapterItem) target).feedItem.getPost().getLikeStatus().isLiked()) {
          break;
        }
        // FLAG_IGNORE_VIEW_SETTING plays the feedback even when the view has haptics turned off.
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING);
        break;
      case 3:
        DorlalinPresenter presenter = (DorlalinPresenter) ((KonnectionItem) target).listener;
        ActivityNavigator navigator = presenter.helper;
        MvpView2 presenterView = presenter.view;
        Objects.requireNonNull(navigator);
        // Request code 100 identifies this launch when its result returns to the view.
        presenterView.startActivityForResult(
            new Intent(navigator.context, KonnectionRequestsActivity.class), 100);
        break;
      case 4:
        ((EventItem) target).listener.onEventClick(((EventItem) target).event);
        break;
      case 5:
        SearchPreviewPresenter presenter3 = (SearchPreviewPresenter) ((SearchItem) target).listener;
        presenter3.refreshItem(((SearchItem) target).user);
        break;
      default:
        // Every kind other than 0 to 5 lands here, and the item's listener must be a TagEditText
        // or the cast below throws.
        SimpleUserItem userItem = (SimpleUserItem) target;
        SimpleUserItem.UserItemListener listener = userItem.listener;
        User user = userItem.user;

        TagEditText tagEditText = (TagEditText) listener;
        // The flag is raised for the whole insertion and lowered at the end, so any code reading
        // it sees true only during these edits.
        tagEditText.trackingEnabled = true;
        Context context = tagEditText.getContext();
        String mentionText = user.getFullName();
        int userId = user.getId();
        SpannableString text = new SpannableString(mentionText);
        // The span carries the user id, so the inserted name stays tied to that user.
        MentionLinker.MentionSpan mentionSpan = new MentionLinker.MentionSpan(userId, context, null);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the mention span.
        text.setSpan(mentionSpan, 0, mentionText.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Editable editable = tagEditText.getText();
        int selEnd = tagEditText.getSelectionStart();
        // The range runs from the reported '@' position up to the caret. For example, with a
        // position of 3 and a caret at 6, characters 3 to 5 become the spanned name.
        int startPos = MentionLinker.indexOfCharBefore(editable.toString(), selEnd, '@');
        editable.replace(startPos, selEnd, text);

        tagEditText.setText(editable);
        // make sure we keep the caret at the end of the text view
        tagEditText.setSelection(tagEditText.getText().length());

        // The suggestion popup is closed before tracking is turned off.
        tagEditText.dismissPopup();
        tagEditText.trackingEnabled = false;
    }
  }

}
