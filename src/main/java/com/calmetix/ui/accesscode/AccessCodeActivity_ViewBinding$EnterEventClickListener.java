/*
 * Routes taps on the enter-event label to onEnterEventClick. Extending ButterKnife's debouncing
 * listener drops further taps until the UI thread re-enables clicks after the current one.
 */
package com.calmetix.ui.accesscode;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AccessCodeActivity_ViewBinding$EnterEventClickListener extends DebouncingOnClickListener {
    public final AccessCodeActivity activity;

    public AccessCodeActivity_ViewBinding$EnterEventClickListener(AccessCodeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void doClick(View p0) {
        activity.onEnterEventClick();
    }
}
