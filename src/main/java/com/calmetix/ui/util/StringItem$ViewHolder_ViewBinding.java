/*
 * Fills StringItem.ViewHolder's single text field from the platform text1 view of the row and sets
 * it back to null on unbind. A second unbind throws IllegalStateException.
 */
package com.calmetix.ui.util;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StringItem$ViewHolder_ViewBinding implements Unbinder {
    public StringItem.ViewHolder target;

    public StringItem$ViewHolder_ViewBinding(StringItem.ViewHolder target, View view) {
        this.target = target;

        // Fails with an exception naming mText if the row has no TextView with id text1.
        target.mText = Utils.findRequiredViewAsType(view, android.R.id.text1, "field 'mText'", TextView.class);
    }

    @Override
    public void unbind() {
        StringItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mText = null;
    }
}
