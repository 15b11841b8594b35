/*
 * Forwards debounced clicks on the OK button to the fragment's onOkClick, which starts the post
 * deactivation.
 */
package com.calmetix.ui.dialog.deletepostreason;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OkClickListener extends DebouncingOnClickListener {
    public final DeletePostReasonDialogFragment fragment;

    public OkClickListener(DeletePostReasonDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // Called only for clicks the debouncing base class accepts.
        this.fragment.onOkClick();
    }
}
