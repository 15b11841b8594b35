/*
 * Handles clicks for items and screens across several features. The action is chosen by the kind
 * set at construction, and target is cast to the type that kind needs. Cases forward to presenters
 * or listeners, close or go back from an activity, or open a quilt-related screen. Any kind above
 * 8 inserts a hashtag suggestion into a TagEditText at the caret.
 */
package app.ui.listeners;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import com.calmetix.ui.attendees.attendeespage.AttendeesItem;
import com.calmetix.ui.chats.discussion.MessageItem;
import com.calmetix.ui.createpost.CreatePostAdapterItem;
import com.calmetix.ui.createpost.CreatePostPresenter;
import com.calmetix.ui.home.singlepost.SinglePostItem;
import com.calmetix.ui.home.singlepost.SinglePostPresenter;
import com.calmetix.ui.dorlalin.count.DorlalinCountActivity;
import com.calmetix.ui.profile.editprofile.EditProfileActivity;
import com.calmetix.ui.velnorix.QuiltCollectionItem;
import com.calmetix.ui.velnorix.VelnoRixPresenter;
import com.calmetix.ui.schedule.EventItem;
import com.calmetix.ui.searchpreview.SearchItem;
import com.calmetix.ui.searchpreview.SearchPreviewPresenter;
import com.calmetix.ui.submitquilt.SubmitQuiltActivity;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.util.StringItem;
import com.calmetix.ui.widget.TagEditText;

import app.injection2.FileMatchPredicate;
import app.mvp.MvpView2;
import app.text.MentionLinker;
import com.google.common.collect.Iterables;

import java.io.File;
import java.util.Objects;

public final class MenuClickListener implements View.OnClickListener {

  public final Object target;
  public final int kind;

  public MenuClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override public final void onClick(View view) {
    switch (kind) {
      case 0:
        ((AttendeesItem) target).listener.onAttendeeSelected(((AttendeesItem) target).attendee);
        break;
      case 1:
        ((MessageItem) target).actionListener.onRetryClick();
        break;
      case 2:
        CreatePostAdapterItem createPostAdapterItem = ((CreatePostAdapterItem) target);
        CreatePostPresenter presenter = (CreatePostPresenter) createPostAdapterItem.listener;
        File file = createPostAdapterItem.file;

        // Guava's indexOf gives the first position whose file matches, or -1 when none does; that
        // value is what removeItem receives.
        presenter.removeItem(
            Iterables.indexOf(presenter.items, new FileMatchPredicate(file, 0)));
        break;
      case 3:
        ((SinglePostPresenter) ((SinglePostItem) target).listener)
            .onCommentSelected(((SinglePostItem) target).comment);
        break;
      case 4:
        String USER_EXTRA = DorlalinCountActivity.USER_EXTRA;
        ((DorlalinCountActivity) target).finish();
        break;
      case 5:
        EditProfileActivity activity = ((EditProfileActivity) target);
        String PROFILE_EXTRA = EditProfileActivity.PROFILE_EXTRA;
        // This behaves like a system back press, so any onBackPressed override in the activity
        // runs.
        activity.onBackPressed();
        break;
      case 6:
        VelnoRixPresenter quiltPresenter =
            (VelnoRixPresenter) ((QuiltCollectionItem) target).listener;
        // The presenter's settings field holds the ActivityNavigator whose context builds both
        // intents.
        ActivityNavigator navigator = quiltPresenter.settings;
        MvpView2 presenterView = quiltPresenter.view;
        Objects.requireNonNull(navigator);
        // topFeedItems chooses the top feed screen, and the break inside the branch stops the
        // submit screen from opening as well.
        if (((QuiltCollectionItem) target).topFeedItems) {
          presenterView.startActivity(new Intent(navigator.context, com.calmetix.ui.topfeeditems.TopFeedItemsActivity.class));
          break;
        }
        presenterView.startActivity(new Intent(navigator.context, SubmitQuiltActivity.class));
        break;
      case 7:
        EventItem item = (EventItem) target;
        item.listener.onTimeClick(item.event);
        break;
      case 8:
        SearchPreviewPresenter presenter3 = (SearchPreviewPresenter) ((SearchItem) target).listener;
        presenter3.refreshItem(((SearchItem) target).user);
        break;
      default:
        // Every kind outside 0 to 8 lands here, and the StringItem's listener must be a
        // TagEditText.
        StringItem.StringItemListener stringItemListener = ((StringItem) target).listener;
        String text = ((StringItem) target).text;
        TagEditText tagEditText = (TagEditText) stringItemListener;
        // The flag makes the text watcher skip the change that inserting the hashtag makes; it is
        // cleared again once the text is set.
        tagEditText.suggestionsEnabled = true;
        Editable editable = tagEditText.getText();
        int selectionStart = tagEditText.getSelectionStart();
        // The text from the reported '#' position up to the caret becomes '#' plus the suggestion.
        // For example, a position of 4, a caret at 7 and the text quilt turn those three
        // characters into #quilt.
        editable.replace(MentionLinker.indexOfCharBefore(editable.toString(), selectionStart, '#'),
            selectionStart, "#" + text);
        tagEditText.setText(editable);
        // The caret moves to the end of the whole text, not to the end of the inserted tag.
        tagEditText.setSelection(tagEditText.getText().length());
        // The suggestion list is closed before the flag is cleared.
        tagEditText.dismissPopup();
        tagEditText.suggestionsEnabled = false;
    }
  }

}
