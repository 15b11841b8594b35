/*
 * Binds UpdateAppActivity's views. The constructor finds the message text view and the update
 * button in the source view and attaches a click listener to the button. unbind undoes these steps
 * and may run only once.
 */
package com.calmetix.ui.updateapp;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;

public class UpdateAppActivity_ViewBinding extends BaseActivity_ViewBinding {
  public UpdateAppActivity target;

  public View updateButton;

  public UpdateAppActivity_ViewBinding(final UpdateAppActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the source has no view with this id or if that view is not a TextView.
    target.mUpdateMessage = Utils.findRequiredViewAsType(source, R.id.update_message, "field 'mUpdateMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.update, "method 'onUpdateClick'");
    // Kept so that unbind can detach the listener, which holds a reference to the activity.
    updateButton = view;
    view.setOnClickListener(new UpdateAppClickListener(target));
  }

  @Override
  public final void unbind() {
    UpdateAppActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpdateMessage = null;

    updateButton.setOnClickListener(null);
    updateButton = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
