/*
 * Item decoration that adds a fixed bottom gap, in pixels, below only the adapter's last item, and
 * leaves every other item's offsets as the superclass sets them.
 */
package com.calmetix.ui.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LastItemBottomSpacing extends RecyclerView.ItemDecoration {

    public final int bottomSpacing;

    public LastItemBottomSpacing(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        // The last position is the item count minus one. Example: with 5 items, only position 4
        // gets the gap.
        if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = bottomSpacing;
        }
    }
}
