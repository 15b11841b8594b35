/*
 * Item decoration that spaces grid cells. Each cell gets half the spacing on one horizontal side
 * and the full spacing below, except cells counted as the bottom row.
 */
package com.calmetix.ui.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;
    public int defaultBottomSpacing;

    public GridSpacingDecoration(int spacing, int defaultBottomSpacing) {
        this.spacing = spacing;
        this.defaultBottomSpacing = defaultBottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int itemPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();

        // Positions divisible by 3 (0, 3, 6…) get the half gap on their right, and all others get
        // it on their left. Example: with spacing 16, position 3 gets right=8 and position 4 gets
        // left=8.
        if (itemPosition % 3 == 0) {
            outRect.right = spacing / 2;
        } else {
            outRect.left = spacing / 2;
        }

        boolean bottomRow;
        // With an even item count the last two positions form the bottom row; with an odd count
        // only the last does. Example: 7 items marks only position 6, while 8 items marks 6 and 7.
        if (itemCount % 2 == 0) {
            bottomRow = itemPosition >= itemCount - 2;
        } else {
            bottomRow = itemPosition == itemCount - 1;
        }

        if (!bottomRow) {
            outRect.bottom = spacing;
        } else if (defaultBottomSpacing != -1) {
            outRect.bottom = defaultBottomSpacing;
        }
    }
}
