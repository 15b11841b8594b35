/*
 * Fills ConferenceEventItem.ViewHolder's name field from a row view and clears it on unbind. A
 * missing or wrongly typed conference_name view throws IllegalStateException.
 */
package com.calmetix.ui.accesscode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmetix.R;

public class ConferenceEventItem$ViewHolder_ViewBinding implements Unbinder {

    public ConferenceEventItem.ViewHolder target;

    public ConferenceEventItem$ViewHolder_ViewBinding(ConferenceEventItem.ViewHolder target, View source) {
        this.target = target;

        target.mConferenceName = Utils.findRequiredViewAsType(source, R.id.conference_name, "field 'mConferenceName'", TextView.class);
    }

    @Override
    public final void unbind() {
        ConferenceEventItem.ViewHolder target = this.target;
        // Unbinding twice throws, since target is nulled on the first call and the field is
        // cleared only once.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;
        target.mConferenceName = null;
    }
}
