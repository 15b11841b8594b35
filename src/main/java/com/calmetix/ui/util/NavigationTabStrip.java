package com.calmetix.ui.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.calmetix.R;

/**
 * Row of equally wide tab titles with a line under the selected one, tied to a ViewPager: tapping
 * a title pages the pager, and paging moves the line. The line slides to a newly selected tab
 * (TabIndicatorUpdateListener feeds the animated position back in).
 */
public class NavigationTabStrip extends View {

    public static final long ANIMATION_DURATION = 250L;

    public final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect textBounds = new Rect();
    public final ValueAnimator animator = new ValueAnimator();

    public final int activeColor;
    public final int inactiveColor;
    public final float indicatorHeight;

    public String[] titles = new String[0];
    public ViewPager viewPager;
    public int tabIndex;
    /**
     * Indicator position in tabs: 1.5 means halfway between tab 1 and tab 2.
     */
    public float indicatorPosition;

    public NavigationTabStrip(Context context) {
        this(context, null);
    }

    public NavigationTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        activeColor = ContextCompat.getColor(context, R.color.primary);
        inactiveColor = ContextCompat.getColor(context, R.color.dark_gray);
        indicatorHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, getResources().getDisplayMetrics());
        titlePaint.setTextAlign(Paint.Align.CENTER);
        titlePaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, getResources().getDisplayMetrics()));
        indicatorPaint.setColor(activeColor);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new TabIndicatorUpdateListener(this));
    }

    /**
     * Follows the pager's pages from now on and selects its current page once laid out.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        post(new TabSelectRunnable(this, pager.getCurrentItem()));
    }

    /**
     * Titles as string resource ids, one per tab, in pager order.
     */
    public void setTitles(int... titleRes) {
        titles = new String[titleRes.length];
        for (int i = 0; i < titleRes.length; i++) {
            titles[i] = getResources().getString(titleRes[i]);
        }
        tabIndex = Math.min(tabIndex, Math.max(titles.length - 1, 0));
        indicatorPosition = tabIndex;
        invalidate();
    }

    /**
     * Selects a tab, sliding the line there when animate is set, and pages the pager to it.
     */
    public void setTabIndex(int index, boolean animate) {
        if (index < 0 || index >= titles.length) {
            return;
        }
        tabIndex = index;
        animator.cancel();
        if (animate) {
            animator.setFloatValues(indicatorPosition, index);
            animator.start();
        } else {
            updateIndicatorPosition(index);
        }
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, animate);
        }
    }

    public void updateIndicatorPosition(float position) {
        indicatorPosition = position;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (titles.length == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float tabWidth = (float) getWidth() / titles.length;
            int index = Math.min((int) (event.getX() / tabWidth), titles.length - 1);
            setTabIndex(index, true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (titles.length == 0) {
            return;
        }
        float tabWidth = (float) getWidth() / titles.length;
        for (int i = 0; i < titles.length; i++) {
            titlePaint.setColor(i == tabIndex ? activeColor : inactiveColor);
            titlePaint.getTextBounds(titles[i], 0, titles[i].length(), textBounds);
            float x = tabWidth * i + tabWidth / 2f;
            float y = getHeight() / 2f + textBounds.height() / 2f;
            canvas.drawText(titles[i], x, y, titlePaint);
        }
        float left = tabWidth * indicatorPosition;
        canvas.drawRect(left, getHeight() - indicatorHeight, left + tabWidth, getHeight(), indicatorPaint);
    }

    /**
     * Moves the line along while the pager is dragged, and selects the page it settles on.
     */
    public final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (!animator.isRunning()) {
                updateIndicatorPosition(position + positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (position != tabIndex) {
                setTabIndex(position, true);
            }
        }
    };
}
