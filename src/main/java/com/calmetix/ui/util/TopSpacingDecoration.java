package com.calmetix.ui.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds top space only above the item at position 0, e.g. to keep the first row clear of a header
 * drawn over the list.
 */
public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int topSpacing;

    public TopSpacingDecoration(int topSpacing) {
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        // Every other position keeps the offsets set by super.
        if (position == 0) {
            outRect.top = topSpacing;
        }
    }
}
