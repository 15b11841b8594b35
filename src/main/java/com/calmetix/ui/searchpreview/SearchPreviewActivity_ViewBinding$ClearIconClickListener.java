/*
 * Passes clicks on the clear icon on to SearchPreviewActivity.onClearIconClick; because it extends
 * DebouncingOnClickListener, rapid repeat clicks are dropped.
 */
package com.calmetix.ui.searchpreview;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SearchPreviewActivity_ViewBinding$ClearIconClickListener extends DebouncingOnClickListener {
    public final SearchPreviewActivity activity;

    public SearchPreviewActivity_ViewBinding$ClearIconClickListener(SearchPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClearIconClick();
    }
}
