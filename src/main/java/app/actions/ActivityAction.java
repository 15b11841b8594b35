package app.actions;

import android.app.Activity;
import android.view.View;

/**
 * The toolbar's navigation (back) button of a screen that has no parent to return to in place
 * (kind 3, the hash tag feed): the screen closes and the one below shows again.
 */
public final class ActivityAction implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ActivityAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
