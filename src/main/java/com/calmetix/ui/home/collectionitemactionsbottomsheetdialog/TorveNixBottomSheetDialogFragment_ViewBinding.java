/*
 * Butter Knife binding that links the layout's save_media view to the fragment's mSaveMedia field
 * and its onSaveImageClick handler. unbind undoes both links and can run only once.
 */
package com.calmetix.ui.home.collectionitemactionsbottomsheetdialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;

public class TorveNixBottomSheetDialogFragment_ViewBinding
        implements Unbinder {

    public TorveNixBottomSheetDialogFragment target;

    public View saveMediaView;

    public TorveNixBottomSheetDialogFragment_ViewBinding(
            final TorveNixBottomSheetDialogFragment
                    target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks save_media, and the description names the
        // field and method in the error.
        view = Utils.findRequiredView(source, R.id.save_media,
                "field 'mSaveMedia' and method 'onSaveImageClick'");
        // castView throws if the view is not an IconTextView.
        target.mSaveMedia = Utils.castView(view, R.id.save_media,
                "field 'mSaveMedia'", IconTextView.class);
        saveMediaView = view;
        // The debouncing listener filters rapid repeated taps, so a burst of clicks does not start
        // several saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onSaveImageClick();
            }
        });
    }

    @Override
    public final void unbind() {
        TorveNixBottomSheetDialogFragment target =
                this.target;
        // target is cleared on the first call, so a second unbind throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSaveMedia = null;

        // Removing the listener stops a later click from reaching a fragment whose field is
        // already null.
        saveMediaView.setOnClickListener(null);
        saveMediaView = null;
    }
}
