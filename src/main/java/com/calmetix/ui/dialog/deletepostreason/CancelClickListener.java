/*
 * Forwards debounced clicks on the cancel view to the fragment's onCancelClick, which dismisses
 * the dialog.
 */
package com.calmetix.ui.dialog.deletepostreason;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickListener extends DebouncingOnClickListener {
    public final DeletePostReasonDialogFragment fragment;

    public CancelClickListener(DeletePostReasonDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // Called only for clicks the debouncing base class lets through.
        this.fragment.onCancelClick();
    }
}
