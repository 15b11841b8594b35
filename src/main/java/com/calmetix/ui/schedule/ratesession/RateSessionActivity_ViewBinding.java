/*
 * Binds RateSessionActivity's views, click handlers and colors from the inflated layout, and
 * releases them in unbind. The constructor looks up the rating bar, feedback field and both
 * buttons, failing if a required view is missing or has the wrong type, attaches debouncing
 * listeners that call onCancelClick and onSubmitClick, and reads both colors through the source
 * view's context. unbind may run only once.
 */
package com.calmetix.ui.schedule.ratesession;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;

public class RateSessionActivity_ViewBinding extends BaseActivity_ViewBinding {
    public RateSessionActivity target;

    public View submitView;

    public View cancelView;

    public RateSessionActivity_ViewBinding(final RateSessionActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mRating = Utils.findRequiredViewAsType(source, R.id.rating_stars, "field 'mRating'", AppCompatRatingBar.class);
        target.mRatingFeedback = Utils.findRequiredViewAsType(source, R.id.rating_feedback, "field 'mRatingFeedback'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClick'");
        cancelView = view;
        // DebouncingOnClickListener ignores a second tap that arrives in quick succession, so a
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'onSubmitClick'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });

        Context context = source.getContext();
        target.mColorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
        target.mGray = ContextCompat.getColor(context, R.color.gray);
    }

    @Override
    public final void unbind() {
        RateSessionActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRating = null;
        target.mRatingFeedback = null;

        // The listeners are removed so the buttons no longer hold references back to the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        super.unbind();
    }
}
