/*
 * Draws a divider under every visible RecyclerView child, inset on both sides by the activity
 * horizontal margin dimension. The drawable comes from the theme's listDivider attribute, or from
 * the app's divider drawable when the two-argument constructor is used. onDraw stretches the
 * drawable across the inset width and gives it its intrinsic height.
 */
package com.calmetix.ui.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmetix.R;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public final Drawable divider;
    public final Context context;

    public ListDividerDecoration(Context context) {
        // Reads the theme's listDivider attribute; the TypedArray must be recycled once it has
        // been read.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();

        this.context = context;
    }

    public ListDividerDecoration(Context context, int defaultMarginWhenNoListPadding) {
        divider = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.divider);
        this.context = context;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        // The same margin is applied on the right, so the divider spans the width minus twice the
        // margin. Example: a 1080 px width with a 48 px margin draws from 48 to 1032.
        int left = context.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
        int right = parent.getWidth() - left;

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Each divider starts just below the child's bottom margin. getItemOffsets is not
            // overridden, so no space is reserved for the divider and it draws over whatever lies
            // there.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
