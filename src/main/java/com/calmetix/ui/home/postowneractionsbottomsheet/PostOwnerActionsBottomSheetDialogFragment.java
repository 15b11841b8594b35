/*
 * Bottom sheet giving a post's owner edit and delete actions, with each click handed to the
 * presenter, which calls back through the view interface. Edit runs the presenter's edit handler
 * and then closes the sheet. Delete only opens a confirmation dialog, and that dialog reports its
 * buttons to the presenter. The poll flag travels from the fragment arguments into the presenter,
 * and createComponent builds the component that supplies the presenter.
 */
package com.calmetix.ui.home.postowneractionsbottomsheet;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;

import app.di.factory.AppComponent;
import modules.PresenterModule;
import app.mvp.Component;
import app.mvp.MvpFragment;

import typeadapter.ClassNameUtils;

import java.util.Objects;

import owneractions.PostOwnerActionsPresenter;
import owneractions.PostOwnerActionsView;

public class PostOwnerActionsBottomSheetDialogFragment
    extends MvpFragment<PostOwnerActionsPresenter, Object> implements PostOwnerActionsView {
  public static final String CONFIRM_DELETE_DIALOG_TAG = ClassNameUtils.buildName(
      PostOwnerActionsBottomSheetDialogFragment.class, new StringBuilder(), ".confirmDeleteDialog");
  public static final String IS_POLL_ARG_KEY = ClassNameUtils.buildName(
      PostOwnerActionsBottomSheetDialogFragment.class, new StringBuilder(), ".isPollArg");
  /**
   * Fragment tag of the sheet.
   */
  public static final String TAG = ClassNameUtils.buildName(
      PostOwnerActionsBottomSheetDialogFragment.class, new StringBuilder(), ".tag");

  /**
   * Filled in by the view binding; setEditVisible dereferences it, so it must be called only while
   * views are bound.
   */
  @BindView(R.id.edit)
  public IconTextView mEditPost;

  @Override public final int getLayoutId() {
    return R.layout.fragment_owner_bottom_sheet_dialog;
  }

  @Override public final Component createComponent(AppComponent appComponent) {
    PostOwnerActionsBottomSheetDialogFragmentComponent.Builder builder =
        new PostOwnerActionsBottomSheetDialogFragmentComponent.Builder();
    // Fails fast on a null app component, before the resource and settings providers copy it from
    // the builder.
    Objects.requireNonNull(appComponent);
    builder.appComponent = appComponent;
    builder.module = new PresenterModule();
    return new PostOwnerActionsBottomSheetDialogFragmentComponent(builder);
  }

  @Override public final void onUnbindViews() {
    // A missing key yields false, but getArguments() itself must be non-null or this throws.
    presenter.isPoll = getArguments().getBoolean(IS_POLL_ARG_KEY, false);
  }

  @OnClick(R.id.edit) public void onEditFeedItemClick() {
    PostOwnerActionsPresenter postPresenter = presenter;
    // The edit handler runs before the sheet is dismissed, and the dismissal goes back through the
    // view interface rather than calling dismiss() directly.
    postPresenter.editHandler.onEditPost();
    postPresenter.view.dismissSheet();
  }

  @OnClick(R.id.delete) public void onDeleteFeedItemClick() {
    // This click does not delete anything itself; it only routes through the presenter to
    // showConfirmDialog.
    presenter.view.showConfirmDialog();
  }

  @Override public final void showConfirmDialog() {
    String title = SimpleMessageDialog.TAG;
    Bundle args = new Bundle();
    args.putBoolean(SimpleMessageDialog.HIDE_TITLE_ARG, true);
    args.putInt(SimpleMessageDialog.MESSAGE_ARG, R.string.are_you_sure);
    args.putInt(SimpleMessageDialog.CONTENT_ARG, R.string.action_cannot_be_undone);
    args.putInt(SimpleMessageDialog.NEGATIVE_BUTTON_ARG, android.R.string.cancel);
    args.putInt(SimpleMessageDialog.POSITIVE_BUTTON_ARG, android.R.string.ok);

    String tag = CONFIRM_DELETE_DIALOG_TAG;
    FragmentManager fragmentManager = getParentFragmentManager();
    // creates the dialog from the arguments and the dialog tag
    args.putString(SimpleMessageDialog.TAG_ARG, tag);
    SimpleMessageDialog dialog = new SimpleMessageDialog();
    dialog.setArguments(args);
    dialog.show(fragmentManager, tag);
    // the presenter handles the dialog's button clicks
    dialog.listener = presenter;
  }

  @Override public final void dismissSheet() {
    dismiss();
  }

  @Override public final void setEditVisible(boolean visible) {
    // GONE rather than INVISIBLE, so the hidden edit row takes no space in the sheet.
    mEditPost.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Shows the sheet in the given fragment manager under the tag the feed uses for it.
   */
  public final void showWithTag(FragmentManager fragmentManager, String tag) {
    show(fragmentManager, tag);
  }
}
