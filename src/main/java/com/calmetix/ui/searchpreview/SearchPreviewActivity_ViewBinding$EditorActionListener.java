/*
 * Passes editor actions from the search box to SearchPreviewActivity.onSearchInputClick with only
 * the action id; the boolean it returns tells the text view whether the action was consumed.
 */
package com.calmetix.ui.searchpreview;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SearchPreviewActivity_ViewBinding$EditorActionListener implements TextView.OnEditorActionListener {
    public final SearchPreviewActivity activity;

    public SearchPreviewActivity_ViewBinding$EditorActionListener(SearchPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return activity.onSearchInputClick(actionId);
    }
}
