/*
 * Bottom sheet of actions on a feed post: save the shown media, delete, and flag. It builds a
 * GarsaVelActionsComponent from the parent component and copies the NewsFeedItem and media index
 * from its arguments into the presenter. It also implements the calls the presenter makes back:
 * toggling the save and delete buttons, opening the delete-reason dialog, and showing a flag
 * confirmation whose answer goes to the presenter. The delete and flag clicks go through the
 * presenter's view field, which must point back at this fragment.
 */
package com.calmetix.ui.home.postnonowneractionsbottomsheet;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.dialog.deletepostreason.DeletePostReasonDialogFragment;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;

import dialog.DialogModule;
import app.di.factory.AppComponent;
import app.model.NewsFeedItem;
import app.mvp.Component;
import app.mvp.MvpFragment;
import app.garsavel.GarsaVelActionsPresenter;
import app.garsavel.GarsaVelView;
import typeadapter.ClassNameUtils;

import java.util.Objects;

public class GarsaVelActionsBottomSheetDialogFragment extends
        MvpFragment<GarsaVelActionsPresenter, Object>
        implements GarsaVelView {

    /**
     * The same code is sent with the permission request and checked in onRequestPermissionsResult.
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 100;
    /**
     * These keys are built from this class plus a suffix, so callers must use these constants when
     * filling the arguments.
     */
    public static final String FEED_ITEM_ARG =
            ClassNameUtils.buildKey(GarsaVelActionsBottomSheetDialogFragment.class, new StringBuilder(),
                    ".feedItemArg");
    public static final String MEDIA_POSITION_ARG =
            ClassNameUtils.buildKey(GarsaVelActionsBottomSheetDialogFragment.class, new StringBuilder(),
                    ".mediaPositionArg");
    /**
     * This one tag names the flag confirmation in the fragment manager and is also passed to it as
     * TAG_ARG.
     */
    public static final String CONFIRM_FLAG_DIALOG_TAG =
            ClassNameUtils.buildKey(GarsaVelActionsBottomSheetDialogFragment.class, new StringBuilder(),
                    ".confirmFlagDialogTag");
    @BindView(R.id.save_media) public IconTextView mSaveMedia;
    @BindView(R.id.delete) public IconTextView mDeletePost;

    @Override
    public final void onUnbindViews() {
        final Bundle bundle = getArguments();
        final GarsaVelActionsPresenter presenter = this.presenter;
        final NewsFeedItem mediaState =
                bundle.getParcelable(FEED_ITEM_ARG);
        // A missing index defaults to 0, the first media item.
        final int selectedIndex = bundle.getInt(MEDIA_POSITION_ARG, 0);
        // The arguments bundle must be present, and a missing item leaves the presenter's
        // mediaState null.
        presenter.mediaState = mediaState;
        presenter.selectedIndex = selectedIndex;
    }

    @OnClick(R.id.save_media)
    public void onSaveImageClick() {
        if (requestStoragePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                READ_EXTERNAL_STORAGE_REQUEST_CODE)) {
            // This runs only when requestStoragePermission returns true; otherwise the download
            // waits for a granted result below.
            presenter.downloadCurrent();
        }
    }

    @OnClick(R.id.delete)
    public void onDeleteClick() {
        final GarsaVelActionsPresenter presenter = this.presenter;
        // The delete-reason dialog is opened before the sheet dismisses, and both calls rely on
        // presenter.view already being set.
        presenter.view.showMediaState(presenter.mediaState);
        presenter.view.dismiss();
    }

    @OnClick(R.id.flag)
    public void onFlagPostClick() {
        final GarsaVelActionsPresenter presenter = this.presenter;
        // This only asks for confirmation. The answer goes to the presenter, which showProgress
        // sets as the dialog's listener.
        presenter.view.showProgress();
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only the first grant is checked, and an empty array, as on an interrupted request,
            // downloads nothing.
            case READ_EXTERNAL_STORAGE_REQUEST_CODE: {

                // Download once the storage permission is granted
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.downloadCurrent();
                }
            }
            break;
        }
    }

    @Override public final void setDownloadEnabled(boolean enabled) {
        // GONE rather than INVISIBLE, so the hidden save button leaves no gap in the sheet.
        mSaveMedia.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override public final void showMediaState(NewsFeedItem mediaState) {
        final String tag = DeletePostReasonDialogFragment.TAG;
        final Bundle arguments = new Bundle();
        arguments.putParcelable(DeletePostReasonDialogFragment.FEED_ITEM_ARG,
                mediaState);
        // The parent's manager is used, so the dialog is not a child of this sheet and outlives
        // the dismiss that follows in onDeleteClick.
        final FragmentManager manager = getParentFragmentManager();
        Fragment fragment = manager.findFragmentByTag(tag);
        final DeletePostReasonDialogFragment dialogFragment;
        // If a dialog is already registered under TAG it is left as is: the new arguments are
        // dropped and show is not called, so repeat taps don't stack dialogs.
        if (fragment != null) {
            dialogFragment = DeletePostReasonDialogFragment.class.cast(fragment);
        } else {
            try {
                // newInstance needs a public no-argument constructor, and reflection failures are
                // rethrown unchecked.
                dialogFragment =
                        DeletePostReasonDialogFragment.class.newInstance();
                dialogFragment.setArguments(arguments);
            } catch (java.lang.InstantiationException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }

            dialogFragment.show(manager, tag);
        }
    }

    @Override public final void dismiss() {
        super.dismiss();
    }

    @Override public final int getLayoutId() {
        return R.layout.fragment_non_owner_bottom_sheet_dialog;
    }

    @Override public final Component createComponent(AppComponent parent) {
        GarsaVelActionsComponent.Builder builder = new GarsaVelActionsComponent.Builder();
        Objects.requireNonNull(parent);
        builder.appComponent = parent;
        // Each sheet gets a fresh DialogModule, which the component passes to the presenter
        // factory.
        builder.dialogModule = new DialogModule();
        return new GarsaVelActionsComponent(builder);
    }

    @Override public final void showUpgradePrompt() {
        // Only reveals the delete action; nothing else in the sheet changes.
        mDeletePost.setVisibility(View.VISIBLE);
    }

    @Override public final void showProgress() {
        final String dialogTag = CONFIRM_FLAG_DIALOG_TAG;
        final Bundle arguments = new Bundle();
        // Cancelable, with the flag question as message and the platform OK and Cancel labels, all
        // passed as string resource ids.
        arguments.putBoolean(SimpleMessageDialog.CANCELABLE_ARG, true);
        arguments.putInt(SimpleMessageDialog.MESSAGE_ARG,
                R.string.are_you_sure_flag_inappropriate_post);
        arguments.putInt(SimpleMessageDialog.NEGATIVE_TEXT_ARG,
                android.R.string.cancel);
        arguments.putInt(SimpleMessageDialog.POSITIVE_TEXT_ARG,
                android.R.string.ok);
        final FragmentManager manager = getParentFragmentManager();
        arguments.putString(SimpleMessageDialog.TAG_ARG, dialogTag);
        // A new dialog is created on every flag tap; unlike showMediaState, no existing dialog
        // under the tag is looked up.
        final SimpleMessageDialog dialog = new SimpleMessageDialog();
        dialog.setArguments(arguments);
        dialog.show(manager, dialogTag);
        // show only commits a transaction, so setting the listener right after still happens
        // before the dialog can be answered.
        dialog.listener = presenter;
    }

    @Override public final void showMessage(String result) {
        // The result replaces the save button's own label text.
        mSaveMedia.setText(result);
    }

  /**
   * Shows the sheet in the given fragment manager under the tag the feed uses for it.
   */
  public final void showWithTag(FragmentManager fragmentManager, String tag) {
    show(fragmentManager, tag);
  }
}
