/*
 * Fills and clears the popup list view's single bound list field for ButterKnife.
 */
package com.calmetix.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmetix.R;

public class PopupListView_ViewBinding implements Unbinder {
    public PopupListView target;

    public PopupListView_ViewBinding(PopupListView target, View source) {
        this.target = target;
        // Throws if the id is missing or the view is not a RecyclerView.
        target.mListItems = Utils.findRequiredViewAsType(source, R.id.items, "field 'mListItems'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        PopupListView target = this.target;
        // The first unbind drops the target reference, so a second unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mListItems = null;
    }
}
