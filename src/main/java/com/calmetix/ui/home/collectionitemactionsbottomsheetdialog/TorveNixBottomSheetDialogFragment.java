/*
 * Bottom sheet that saves a collection item's media. It builds its own TorveNixComponent from the
 * parent component, and onUnbindViews copies the Conversation passed under COLLECTION_ITEM_ARG
 * into the presenter. A save tap calls requestStoragePermission with a request code. When that
 * call returns true, the presenter's submitSelection runs at once. Otherwise the save runs only if
 * onRequestPermissionsResult later reports a grant for the same code.
 */
package com.calmetix.ui.home.collectionitemactionsbottomsheetdialog;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import torvenix.TorveNixPresenter;
import torvenix.TorveNixView;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;

import app.di.factory.AppComponent;
import app.model.Conversation;
import app.mvp.Component;
import app.mvp.MvpFragment;
import app.support2.AppUtils;
import typeadapter.ClassNameUtils;

import java.util.Objects;

public class TorveNixBottomSheetDialogFragment extends
        MvpFragment<TorveNixPresenter, Object>
        implements TorveNixView {

    /**
     * Callers must store the Conversation under this exact key; getParcelable returns null for a
     * missing key, and that null is what reaches the presenter.
     */
    public static final String COLLECTION_ITEM_ARG =
            ClassNameUtils.buildKey(TorveNixBottomSheetDialogFragment.class, new StringBuilder(),
                    ".collectionItemArg");

    /**
     * The same value is passed when requesting and checked in the result callback; results
     * carrying any other code are ignored.
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 100;

    @BindView(R.id.save_media) public IconTextView mSaveMedia;

    @Override public final void onUnbindViews() {
        // The fragment must have arguments set, or the getParcelable call below throws on a null
        // bundle.
        final Bundle bundle = getArguments();
        final TorveNixPresenter presenter = this.presenter;
        final Conversation sessionManager =
                bundle.getParcelable(COLLECTION_ITEM_ARG);
        // The presenter must already be injected, because the item is written straight into its
        // field.
        presenter.sessionManager = sessionManager;
    }

    @OnClick(R.id.save_media)
    public void onSaveImageClick() {
        if (requestStoragePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                READ_EXTERNAL_STORAGE_REQUEST_CODE)) {
            presenter.submitSelection();
        }
    }

    @Override public final void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only the first result is checked, since onSaveImageClick asks for a single
            // permission. An empty array, as Android delivers when the request is interrupted,
            // saves nothing.
            case READ_EXTERNAL_STORAGE_REQUEST_CODE: {

                // Save once the storage permission is granted
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.submitSelection();
                }
            }
            break;
        }
    }

    @Override public final int getLayoutId() {
        return R.layout.fragment_collection_item_actions_bottom_sheet_dialog;
    }

    @Override public final Component createComponent(AppComponent parent) {
        // Both builder fields are set before the component is built, because its providers copy
        // appComponent in their constructors.
        TorveNixComponent.Builder builder = new TorveNixComponent.Builder();
        // A null parent fails here rather than on the first provider call.
        Objects.requireNonNull(parent);
        builder.appComponent = parent;
        builder.dialogModule = new AppUtils();
        return new TorveNixComponent(builder);
    }

    @Override public final void dismiss() {
        super.dismiss();
    }
}
