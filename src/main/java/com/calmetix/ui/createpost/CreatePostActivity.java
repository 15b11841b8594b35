/*
 * Screen for composing or editing a feed post, with its items in a list adapter and buttons for
 * media, polls and sending. Sending formats the presenter's text with MentionLinker, starts
 * UploadService with either poll options or the attached files, and then closes the screen. Media
 * arrives from the gallery through onActivityResult, or from another app's share intent once
 * storage permission is granted. Several view methods read or write presenter fields directly, and
 * the two confirmation dialogs report back to the presenter as their listener.
 */
package com.calmetix.ui.createpost;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.collection.ui.CollectionActionClickListener;
import app.di.factory.AppComponent;
import app.injection2.CreatePostView;
import app.logging2.ErrorReporter;
import app.model.NewsFeedItem;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.injection.FragmentInjector;
import app.text.MentionLinker;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.service.UploadService;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.gallery.GalleryActivity;
import com.calmetix.ui.util.ActivityNavigator;
import com.calmetix.ui.util.BottomSpacingDecoration;

import typeadapter.ClassNameUtils;

import java.io.File;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import com.facebook.CallbackManager;
import com.google.common.collect.FluentIterable;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

public class CreatePostActivity extends
    BaseActivity<CreatePostPresenter, Object> implements CreatePostView {

  /**
   * Tag of the remove-poll confirmation that hideKeyboard shows. It is also stored in the dialog's
   * own TAG_KEY argument.
   */
  public static final String REMOVE_POLL_TAG =
      ClassNameUtils.appendClassName(CreatePostActivity.class, new StringBuilder(), ".removePollTag");
  /**
   * Tag of the leave confirmation that showEmptyState shows. It is also stored in the dialog's
   * TAG_KEY argument.
   */
  public static final String LEAVE_CONFIRM_TAG =
      ClassNameUtils.appendClassName(CreatePostActivity.class, new StringBuilder(), ".confirmLeaveTag");
  /**
   * The dialog tags under the names the presenter answers them by: confirming the leave dialog
   * discards the post, confirming the remove-poll dialog leaves poll mode.
   */
  /**
   * Log and fragment tag of this screen.
   */
  public static final String TAG = CreatePostActivity.class.getSimpleName();
  public static final String ACTION_DISCARD = LEAVE_CONFIRM_TAG;
  public static final String ACTION_TOGGLE_POLL = REMOVE_POLL_TAG;
  /**
   * When this extra is present, onUnbindViews puts the screen in edit mode for that feed item.
   */
  public static final String FEED_ITEM_EXTRA = ClassNameUtils.appendClassName(CreatePostActivity.class,
            new StringBuilder(), ".feedItemExtra");
  /**
   * Read as an int, so a missing extra reads as Integer.MIN_VALUE.
   */
  public static final String CONFERENCE_ID_EXTRA = ClassNameUtils.appendClassName(CreatePostActivity.class,
            new StringBuilder(), ".conferenceIdExtra");

  @BindView(R.id.create_post_items) public RecyclerView mCreatePostItems;
  @BindView(R.id.send_button) public IconTextView mSendButton;
  @BindView(R.id.polls_button) public IconTextView mPollIcon;

  @BindDimen(R.dimen.item_space) public int mItemSpace;
  @BindDimen(R.dimen.fab_size) public int mFabSize;

  /**
   * Receives every activity result before the gallery request is checked.
   */
  public CallbackManager imagePicker;
  /**
   * onCameraButtonClick counts this adapter's size minus one as the number of attached media.
   */
  public final FastItemAdapter<CreatePostAdapterItem> adapter = new FastItemAdapter<>();

  @Override public final int getLayoutId() {
    return R.layout.activity_create_post;
  }

  @Override public final Component createComponent(AppComponent appComponent) {
    CreatePostComponent.Builder builder = new CreatePostComponent.Builder();
    // Fails fast on a null component, before the builder is filled.
    Objects.requireNonNull(appComponent);
    builder.appComponent = appComponent;
    builder.fragmentInjector = new FragmentInjector();
    return new CreatePostComponent(builder);
  }

  @Override public final void setupViews(Bundle savedInstanceState) {
    toolbarDelegate.setNavigationListener(new CollectionActionClickListener(this, 2));
    toolbarDelegate.setTitle(getString(R.string.share_something));

    // Orientation 1 is vertical, and the layout is not reversed.
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
    mCreatePostItems.setLayoutManager(layoutManager);
    mCreatePostItems.setAdapter(adapter);
    mCreatePostItems.addItemDecoration(new BottomSpacingDecoration(mItemSpace));

    String type = getIntent().getType();
    String action = getIntent().getAction();

    // media shared from another app
    if (Intent.ACTION_SEND.equals(action) && type != null) {
      // Only image and video MIME types are taken; text/plain, for example, is ignored.
      if (type.startsWith("image/") || type.startsWith("video/")) {

        // Without read permission the intent is deferred: onRequestPermissionsResult answers
        // request code 300 and handles the intent then.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
          androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 300);
        } else {
          presenter.handleSharedIntent(getIntent());
        }
      }
    }
  }

  @Override public final void dismiss() {
    finish();
  }

  @Override public final void showPostCount(int postCount) {
    // Removes the adapter item at position postCount.
    adapter.remove(postCount);
  }

  @Override public final void setSubmitEnabled(boolean enabled) {
    // Sets the poll icon's activated state.
    mPollIcon.setActivated(enabled);
  }

  @Override public final void setRefreshing(boolean refreshing) {
    // Enables or disables the send button.
    mSendButton.setEnabled(refreshing);
  }

  @Override public final void setProgressVisible(boolean visible) {
    // Enables or disables the poll icon.
    mPollIcon.setEnabled(visible);
  }

  @Override public final void showItems(List<CreatePostAdapterItem> items) {
    adapter.set(items);
  }

  @Override public final void showResult(Object result) {
    // Rebinds only the first item, passing result as the change payload.
    adapter.notifyAdapterItemRangeChanged(0, 1, result);
  }

  @Override public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    imagePicker.onActivityResult(requestCode, resultCode, data);

    // 200 is the gallery request started by onCameraButtonClick. Files are added only for result
    // code 201 together with the selected-photo extra.
    if (requestCode == 200) {
      if (resultCode == 201) {
        // media picked in the gallery
        if (data.hasExtra(GalleryActivity.SELECTED_PHOTO_EXTRA)) {
          // The extra must hold a serializable ArrayList of File, or the cast fails.
          ArrayList<File> paths =
              (ArrayList<File>) data.getSerializableExtra(GalleryActivity.SELECTED_PHOTO_EXTRA);
          presenter.addFiles(paths);
        }
      }
    }
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The shared intent is handled only when the first result is a grant. A denial, or an empty
    // result array as on a cancelled request, leaves it unhandled.
    if (requestCode == 300
        && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      presenter.handleSharedIntent(getIntent());
    }
  }

  @Override public final void onUnbindViews() {
    // With a feed item, the presenter edits that item and takes its conference id, or -1 when the
    // item has no conference.
    if (getIntent().hasExtra(FEED_ITEM_EXTRA)) {
      NewsFeedItem feedItem = getIntent().getParcelableExtra(FEED_ITEM_EXTRA);
      presenter.feedItem = feedItem;
      presenter.conferenceId = feedItem.getConference() == null
          ? -1 : feedItem.getConference().getId();
    } else {
      int conferenceId = getIntent().getIntExtra(CONFERENCE_ID_EXTRA, Integer.MIN_VALUE);
      // Integer.MIN_VALUE means the extra was not passed, and -1 (the global page's "+") no
      // conference: the draft default is used (the global feed's conference when none is chosen).
      presenter.conferenceId = conferenceId == Integer.MIN_VALUE || conferenceId == -1
          ? presenter.drafts.getConferenceIdOrDefault() : conferenceId;
    }
  }

  @OnClick(R.id.camera_button) public void onCameraButtonClick() {
    // Example: with 6 adapter items, 5 count as media and the limit message shows. With 3 items,
    // the gallery opens with a count of 2.
    CreatePostPresenter presenter = this.presenter;
    ArrayList items = (ArrayList) adapter.getAdapterItems();
    // at most five media items can be attached
    if (items.size() - 1 >= 5) {
      presenter.view.showMessage(presenter.resources.getString(R.string.hit_max_selected_medias));
    } else {
      // Collects the non-null files of the current items and passes them as the already selected
      // files.
      ArrayList files = new ArrayList<>();
      Iterator iterator = items.iterator();
      while (iterator.hasNext()) {
        File file = ((CreatePostAdapterItem) iterator.next()).file;
        if (file != null) {
          files.add(file);
        }
      }
      ActivityNavigator navigator = presenter.navigator;
      MvpView2 view = presenter.view;
      int count = items.size() - 1;
      // Request code 200 is the code that onActivityResult checks for the gallery result.
      view.startActivityForResult(new Intent(navigator.context, GalleryActivity.class)
              .putExtra(GalleryActivity.MULTI_SELECT_EXTRA, true)
              .putExtra(GalleryActivity.SHOW_CAMERA_EXTRA, true)
              .putExtra(GalleryActivity.SELECTED_FILES_EXTRA, files)
              .putExtra(GalleryActivity.SELECTED_COUNT_EXTRA, count),
          200);
    }
  }

  @OnClick(R.id.send_button) public void onSendButtonClick() {
    // Disabled first, so further taps on this button are ignored while the screen closes.
    mSendButton.setEnabled(false);
    CreatePostPresenter presenter = this.presenter;
    String body = MentionLinker.format(presenter.inputText);
    NewsFeedItem feedItem = presenter.feedItem;
    if (feedItem == null) {
      // For a new post, poll mode sends the poll options; otherwise it sends a create request with
      // post id -1.
      if (presenter.askQuestionMode) {
        // copies the poll options into a String array
        String[] options = (String[]) FluentIterable.from(presenter.pollOptions).filter(option -> !((String) option).isEmpty()).toArray(String.class);
        presenter.view.requestPermissions(body, options, presenter.conferenceId);
      } else {
        presenter.view.submitPost(body, presenter.getFiles(), true, -1, presenter.conferenceId);
      }
    } else if (feedItem.hasPoll()) {
      // An existing post with a poll is reported and nothing is uploaded, yet the screen still
      // closes below.
      ErrorReporter.errorThrowable(new RuntimeException("Polls cannot be updated."));
    } else {
      // Editing: create is false and the existing post's id is sent.
      presenter.view.submitPost(body, presenter.getFiles(), false,
          presenter.feedItem.getPost().getId(), presenter.conferenceId);
    }
    // Runs on every branch, including the rejected poll edit.
    presenter.view.dismiss();
  }

  @OnClick(R.id.polls_button) public void onPollsButtonClick() {
    presenter.togglePollMode();
  }

  /**
   * Asks the user to confirm leaving. The dialog closes on either button and reports to the
   * presenter under LEAVE_CONFIRM_TAG.
   */
  @Override
  public final void showEmptyState() {
    String dialogTagKey = SimpleMessageDialog.DIALOG_TAG_KEY;
    Bundle args = new Bundle();
    args.putInt(SimpleMessageDialog.TITLE_RES_ID_KEY, R.string.are_you_sure);
    args.putInt(SimpleMessageDialog.MESSAGE_RES_ID_KEY, R.string.leave_and_you_will_lose_post);
    args.putInt(SimpleMessageDialog.NEGATIVE_BUTTON_RES_ID_KEY, android.R.string.cancel);
    args.putInt(SimpleMessageDialog.POSITIVE_BUTTON_RES_ID_KEY, android.R.string.ok);
    args.putBoolean(SimpleMessageDialog.DISMISS_ON_CLICK_KEY, true);
    args.putString(SimpleMessageDialog.TAG_KEY, LEAVE_CONFIRM_TAG);
    SimpleMessageDialog dialog = new SimpleMessageDialog();
    dialog.setArguments(args);
    dialog.show(getSupportFragmentManager(), LEAVE_CONFIRM_TAG);
    dialog.listener = presenter;
  }

  /**
   * Asks the user to confirm removing the poll, with the remove string as the positive button.
   * Answers go to the presenter under REMOVE_POLL_TAG.
   */
  @Override
  public final void hideKeyboard() {
    String dialogTagKey = SimpleMessageDialog.DIALOG_TAG_KEY;
    Bundle args = new Bundle();
    args.putInt(SimpleMessageDialog.TITLE_RES_ID_KEY, R.string.are_you_sure);
    args.putInt(SimpleMessageDialog.MESSAGE_RES_ID_KEY, R.string.lose_poll_data);
    args.putInt(SimpleMessageDialog.NEGATIVE_BUTTON_RES_ID_KEY, android.R.string.cancel);
    args.putInt(SimpleMessageDialog.POSITIVE_BUTTON_RES_ID_KEY, R.string.remove);
    args.putBoolean(SimpleMessageDialog.DISMISS_ON_CLICK_KEY, true);
    args.putString(SimpleMessageDialog.TAG_KEY, REMOVE_POLL_TAG);
    SimpleMessageDialog dialog = new SimpleMessageDialog();
    dialog.setArguments(args);
    dialog.show(getSupportFragmentManager(), REMOVE_POLL_TAG);
    dialog.listener = presenter;
  }

  /**
   * Starts the upload for a new poll with only the body, the options and the conference id: no
   * files, create flag or post id.
   */
  @Override
  public final void requestPermissions(String body, String[] options, int conferenceId) {
    String fileParam = UploadService.UPLOAD_FILE_EXTRA;
    startService(new Intent(this, UploadService.class)
            .putExtra(UploadService.BODY_EXTRA, body)
            .putExtra(UploadService.POLL_OPTIONS_EXTRA, options)
            .putExtra(UploadService.CONFERENCE_ID_EXTRA, conferenceId));
  }

  /**
   * Starts the upload for a post. create is true for a new post and false for an edit of postId.
   */
  @Override
  public final void submitPost(String body, ArrayList<File> files, boolean create, int postId,
                         int conferenceId) {
    String fileParam = UploadService.UPLOAD_FILE_EXTRA;
    startService(new Intent(this, UploadService.class)
            .putExtra(fileParam, files)
            .putExtra(UploadService.BODY_EXTRA, body)
            .putExtra(UploadService.IS_CREATING_POST_EXTRA, create)
            .putExtra(UploadService.POST_ID_EXTRA, postId)
            .putExtra(UploadService.CONFERENCE_ID_EXTRA, conferenceId));
  }

  @Override public final void onBackPressed() {
    // super is not called, so back alone does not close the screen; the presenter decides, for
    // example by calling dismiss.
    presenter.onCloseRequested();
  }
}
