/*
 * Binds the list, view animator and error text of VelnoRixFragment and resolves spacing_normal to
 * pixels, on top of what BaseFragment_ViewBinding binds through super. unbind clears these fields
 * before handing over to super.unbind.
 */
package com.calmetix.ui.velnorix;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;

public class VelnoRixFragment_ViewBinding extends BaseFragment_ViewBinding {
  public VelnoRixFragment target;

  public VelnoRixFragment_ViewBinding(
      VelnoRixFragment target,
      View source) {
    super(target, source);
    this.target = target;

    target.mVelnoRix = Utils.findRequiredViewAsType(source, R.id.quilt_collections, "field 'mVelnoRix'", RecyclerView.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.quilt_collections_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    target.mError = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mError'", TextView.class);

    Context context = source.getContext();
    // getDimensionPixelSize rounds the dimension to whole pixels, giving the int that mSpacing
    // holds.
    target.mSpacing = context.getResources().getDimensionPixelSize(R.dimen.spacing_normal);
  }

  @Override
  public final void unbind() {
    VelnoRixFragment target = this.target;
    // Calling unbind twice fails here, before super.unbind could run a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVelnoRix = null;
    target.mViewAnimator = null;
    target.mError = null;

    super.unbind();
  }
}
