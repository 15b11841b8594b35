/*
 * Bottom sheet that offers flag and delete actions on a comment, with each action behind a
 * confirmation dialog. createComponent builds the sheet's graph with a fresh NullableProvider. A
 * click calls back through the presenter's view field, and the matching show method opens a
 * cancelable SimpleMessageDialog with OK and cancel buttons. Each dialog is tagged per action and
 * has the presenter as its listener. dismissDialog makes the delete control visible.
 */
package com.calmetix.ui.dialog.commentnonownerbottomsheet;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;

import app.di.factory.AppComponent;
import app.mvp.Component;
import app.mvp.MvpFragment;
import app.comment.nonowner.CommentNonOwnerPresenter;
import app.comment.nonowner.CommentNonOwnerScreen;
import app.module.NullableProvider;
import typeadapter.ClassNameUtils;

import java.util.Objects;

public class CommentNonOwnerBottomSheetDialogFragment extends MvpFragment<CommentNonOwnerPresenter, Object> implements CommentNonOwnerScreen {
 /**
  * Tags for the two confirmation dialogs, each built from this class with its own suffix, so each
  * dialog can be found or told apart in its fragment manager.
  */
 public static final String FLAG_DIALOG_TAG = ClassNameUtils.nameWithSuffix(CommentNonOwnerBottomSheetDialogFragment.class, new StringBuilder(),
         ".confirmFlagDialogTag");
 public static final String DELETE_DIALOG_TAG = ClassNameUtils.nameWithSuffix(CommentNonOwnerBottomSheetDialogFragment.class, new StringBuilder(),
         ".confirmDeleteDialogTag");
 /**
  * The sheet's own tag in the fragment manager.
  */
 public static final String TAG = CommentNonOwnerBottomSheetDialogFragment.class.getSimpleName();
 @BindView(R.id.delete)
 public IconTextView mDeleteComment;

 @Override
 public final int getLayoutId() {
  return R.layout.fragment_non_owner_bottom_sheet_dialog;
 }

 @Override
 public final Component createComponent(AppComponent appComponent) {
  CommentNonOwnerBottomSheetComponent.Builder builder = new CommentNonOwnerBottomSheetComponent.Builder();
  // Fails fast with NullPointerException before any provider can capture a null AppComponent.
  Objects.requireNonNull(appComponent);
  builder.appComponent = appComponent;
  // A new NullableProvider is made for each component, so separate sheet instances do not share
  // one.
  builder.nullableProvider = new NullableProvider();
  return new CommentNonOwnerBottomSheetComponent(builder);
 }

 public final void dismissSheet() {
  dismiss();
 }

 @OnClick(R.id.flag)
 public void onFlagCommentClick() {
  // Goes through the presenter's view field rather than calling showProgress directly; when that
  // field holds this fragment, the flag confirmation below opens.
  presenter.view.showProgress();
 }

 @OnClick(R.id.delete)
 public void onDeleteClick() {
  // Same route through the presenter's view: showError opens the delete confirmation.
  presenter.view.showError();
 }

 @Override
 public final void showProgress() {
  String TAG = SimpleMessageDialog.TAG;
  Bundle args = new Bundle();
  args.putBoolean(SimpleMessageDialog.ARG_CANCELABLE, true);
  args.putInt(SimpleMessageDialog.ARG_MESSAGE, R.string.are_you_sure_flag_inappropriate_comment);
  args.putInt(SimpleMessageDialog.ARG_NEGATIVE_BUTTON, android.R.string.cancel);
  args.putInt(SimpleMessageDialog.ARG_POSITIVE_BUTTON, android.R.string.ok);
  String tag = CommentNonOwnerBottomSheetDialogFragment.FLAG_DIALOG_TAG;
  // The flag dialog goes into the parent fragment manager, so it sits beside this sheet rather
  // than inside it.
  FragmentManager fragmentManager = getParentFragmentManager();
  // The tag is stored in the arguments as well as passed to show, so the dialog carries the same
  // tag it is registered under.
  args.putString(SimpleMessageDialog.ARG_DIALOG_TAG, tag);
  SimpleMessageDialog dialog = new SimpleMessageDialog();
  dialog.setArguments(args);
  dialog.show(fragmentManager, tag);
  // show() only commits a transaction that runs later on the main thread, so setting the listener
  // right after the call still happens before the dialog is attached.
  dialog.listener = presenter;
 }

 @Override
 public final void showError() {
  String TAG = SimpleMessageDialog.TAG;
  Bundle args = new Bundle();
  args.putInt(SimpleMessageDialog.ARG_MESSAGE, R.string.remove_comment_confirm);
  args.putInt(SimpleMessageDialog.ARG_POSITIVE_BUTTON, android.R.string.ok);
  args.putInt(SimpleMessageDialog.ARG_NEGATIVE_BUTTON, android.R.string.cancel);
  args.putBoolean(SimpleMessageDialog.ARG_CANCELABLE, true);
  String tag = CommentNonOwnerBottomSheetDialogFragment.DELETE_DIALOG_TAG;
  // This dialog uses the child fragment manager, so it belongs to this sheet and is destroyed
  // along with it.
  FragmentManager fragmentManager = getChildFragmentManager();
  args.putString(SimpleMessageDialog.ARG_DIALOG_TAG, tag);
  SimpleMessageDialog dialog = new SimpleMessageDialog();
  dialog.setArguments(args);
  dialog.show(fragmentManager, tag);
  dialog.listener = presenter;
 }

 @Override
 public final void dismissDialog() {
  // mDeleteComment is filled in by the view binding, so calling this before binding or after
  // unbind hits a null field.
  mDeleteComment.setVisibility(View.VISIBLE);
 }
}
