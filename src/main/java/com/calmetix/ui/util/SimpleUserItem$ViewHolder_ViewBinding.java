/*
 * Fills SimpleUserItem.ViewHolder's four view fields by looking up their ids in the row view, and
 * sets them back to null on unbind. Each lookup fails with an exception naming the field if the id
 * is missing or the view has the wrong type.
 */
package com.calmetix.ui.util;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmetix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SimpleUserItem$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    public SimpleUserItem.ViewHolder target;

    public SimpleUserItem$ViewHolder_ViewBinding(SimpleUserItem.ViewHolder target, View view) {
        this.target = target;

        target.mAvatar = Utils.findRequiredViewAsType(view, R.id.avatar_image, "field 'mAvatar'", CircleImageView.class);
        target.mNoAvatar = Utils.findRequiredViewAsType(view, R.id.no_avatar, "field 'mNoAvatar'", TextView.class);
        // Looked up as a plain View, with no type check.
        target.mNoAvatarCircle = Utils.findRequiredView(view, R.id.no_avatar_circle, "field 'mNoAvatarCircle'");
        target.mFullName = Utils.findRequiredViewAsType(view, R.id.full_name, "field 'mFullName'", TextView.class);
    }

    @Override
    public void unbind() {
        SimpleUserItem.ViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatar = null;
        target.mNoAvatar = null;
        target.mNoAvatarCircle = null;
        target.mFullName = null;
    }
}
