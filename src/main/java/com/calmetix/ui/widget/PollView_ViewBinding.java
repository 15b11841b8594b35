/*
 * Fills a PollView's two bound fields from its inflated view tree and clears them again on unbind;
 * ButterKnife's bind call in the poll view creates it.
 */
package com.calmetix.ui.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;

public class PollView_ViewBinding implements Unbinder {
    public PollView target;

    public PollView_ViewBinding(PollView target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not of the stated type, and the
        // quoted field name goes into that error message.
        target.mPollOptions = Utils.findRequiredViewAsType(source, R.id.poll_options, "field 'mPollOptions'", LinearLayout.class);
        target.mAddPollChoice = Utils.findRequiredViewAsType(source, R.id.add_poll_choice, "field 'mAddPollChoice'", IconTextView.class);
    }

    @Override
    public final void unbind() {
        PollView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mPollOptions = null;
        target.mAddPollChoice = null;
    }
}
