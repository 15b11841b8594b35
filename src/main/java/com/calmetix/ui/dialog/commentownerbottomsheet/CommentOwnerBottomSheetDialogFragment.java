/*
 * Bottom sheet with edit and delete actions for a comment. Edit notifies the presenter's router,
 * then calls showProgress on the presenter's view, which here dismisses the sheet. Delete calls
 * hideProgress on that view, which opens a cancelable SimpleMessageDialog with a title, a message,
 * and OK and cancel buttons. The dialog is tagged for delete and has the presenter as its
 * listener.
 */
package com.calmetix.ui.dialog.commentownerbottomsheet;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.calmetix.R;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;

import app.comment.CommentPresenter;
import app.comment.CommentView;
import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpFragment;
import app.support2.AppUtils;
import typeadapter.ClassNameUtils;

import java.util.Objects;

public class CommentOwnerBottomSheetDialogFragment extends MvpFragment<CommentPresenter, Object> implements CommentView {
 public static final String DELETE_DIALOG_TAG = ClassNameUtils.nameWithSuffix(CommentOwnerBottomSheetDialogFragment.class, new StringBuilder(),
         ".confirmDeleteDialog");
 /**
  * The sheet's own tag in the fragment manager.
  */
 public static final String TAG = CommentOwnerBottomSheetDialogFragment.class.getSimpleName();

 @Override
 public final int getLayoutId() {
  return R.layout.fragment_owner_bottom_sheet_dialog;
 }

 @Override
 public final Component createComponent(AppComponent appComponent) {
  CommentOwnerBottomSheetComponent.Builder builder = new CommentOwnerBottomSheetComponent.Builder();
  // A null AppComponent fails here, before the providers keep a reference to it.
  Objects.requireNonNull(appComponent);
  builder.appComponent = appComponent;
  builder.appUtils = new AppUtils();
  return new CommentOwnerBottomSheetComponent(builder);
 }

 @OnClick(R.id.edit)
 public void onEditClick() {
  CommentPresenter presenter = this.presenter;
  // The router is called before showProgress, which dismisses this sheet when it is the
  // presenter's view, so the router sees the click while the sheet is still shown.
  presenter.router.onEditCommentClicked();
  presenter.view.showProgress();
 }

 @OnClick(R.id.delete)
 public void onDeleteClick() {
  presenter.view.hideProgress();
 }

 @Override
 public final void showProgress() {
  dismiss();
 }

 @Override
 public final void hideProgress() {
  String TAG = SimpleMessageDialog.TAG;
  Bundle args = new Bundle();
  args.putBoolean(SimpleMessageDialog.ARG_CANCELABLE, true);
  args.putInt(SimpleMessageDialog.ARG_TITLE, R.string.are_you_sure);
  args.putInt(SimpleMessageDialog.ARG_MESSAGE, R.string.action_cannot_be_undone);
  args.putInt(SimpleMessageDialog.ARG_NEGATIVE_BUTTON, android.R.string.cancel);
  args.putInt(SimpleMessageDialog.ARG_POSITIVE_BUTTON, android.R.string.ok);
  String tag = CommentOwnerBottomSheetDialogFragment.DELETE_DIALOG_TAG;
  // Added to the parent fragment manager, so the confirmation sits beside this sheet and is not
  // removed by its dismissal.
  FragmentManager fragmentManager = getParentFragmentManager();
  // The tag is stored both as an argument and as the fragment-manager tag, so the dialog knows the
  // name it is registered under.
  args.putString(SimpleMessageDialog.ARG_DIALOG_TAG, tag);
  SimpleMessageDialog dialog = new SimpleMessageDialog();
  dialog.setArguments(args);
  dialog.show(fragmentManager, tag);
  // Assigned right after show(), whose transaction runs later, so the presenter is in place by the
  // time the dialog is attached.
  dialog.listener = presenter;
 }
}
