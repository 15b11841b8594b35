package com.calmetix.ui.gallery;

import android.content.Context;

import com.calmetix.R;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

import app.gallery.selection.GallerySelectionManager;

/**
 * The gallery grid's adapter: its items can be selected, and it keeps the context and the message
 * shown when the selection is full.
 */
public final class GalleryAdapter extends FastItemAdapter<GalleryItem>
        implements GallerySelectionManager.GalleryHost {
    public final Context context;
    public final String maxSelectedMessage;

    public GalleryAdapter(Context context) {
        this.context = context;
        this.maxSelectedMessage = context.getString(R.string.hit_max_selected_medias);
        withSelectable(true);
        withMultiSelect(true);
    }

    /**
     * Selects the item at position, or deselects it when it is selected; the click is always
     * consumed.
     */
    public final boolean toggleSelection(GalleryItem item, int position, boolean fireEvent) {
        if (item.isSelected()) {
            deselect(position);
        } else {
            select(position, fireEvent);
        }
        return true;
    }
}
