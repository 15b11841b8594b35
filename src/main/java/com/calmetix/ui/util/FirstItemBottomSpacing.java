/*
 * Item decoration that adds a fixed bottom gap, in pixels, below only the adapter's first item,
 * and leaves every other item's offsets as the superclass sets them.
 */
package com.calmetix.ui.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FirstItemBottomSpacing extends RecyclerView.ItemDecoration {

    public final int bottomSpacing;

    public FirstItemBottomSpacing(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed, so such a
        // view gets no gap.
        if (position == 0) {
            outRect.bottom = bottomSpacing;
        }
    }
}
