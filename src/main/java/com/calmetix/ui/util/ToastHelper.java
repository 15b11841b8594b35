package com.calmetix.ui.util;

import android.app.Activity;
import android.view.View;

import com.calmetix.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * A screen's short messages that offer one action, such as sending a comment again after it
 * failed: the message shows at the bottom of the screen with a Retry button that runs the action
 * the screen set.
 */
public final class ToastHelper {

    public final Activity activity;
    public View.OnClickListener actionClickListener;

    public ToastHelper(Activity activity) {
        this.activity = activity;
    }

    public void setActionClickListener(View.OnClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }

    /**
     * Without an action set, the message shows alone.
     */
    public void show(String text) {
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
        if (actionClickListener != null) {
            snackbar.setAction(R.string.retry, actionClickListener);
        }
        snackbar.show();
    }
}
