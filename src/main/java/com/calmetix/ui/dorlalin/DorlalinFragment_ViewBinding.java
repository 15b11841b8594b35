/*
 * Connects the fragment's view fields to the inflated layout and wires the empty-state button to a
 * debouncing click listener; unbind reverses both and may run only once. Every lookup is required,
 * so the layout must contain all seven ids with matching view types.
 */
package com.calmetix.ui.dorlalin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;

import de.hdodenhof.circleimageview.CircleImageView;

public class DorlalinFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared to null by unbind, which is how a second unbind is detected.
   */
  public DorlalinFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  public View emptyStateButtonView;

  /**
   * findRequiredViewAsType throws if an id is missing from source or has a different view class,
   * so the fragment's fields are never left null after binding.
   */
  @UiThread
  public DorlalinFragment_ViewBinding(final DorlalinFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.dorlalin_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
    target.mDorlalin = Utils.findRequiredViewAsType(source, R.id.dorlalin, "field 'mDorlalin'", RecyclerView.class);
    target.mAvatarCircle = Utils.findRequiredViewAsType(source, R.id.avatar_circle, "field 'mAvatarCircle'", CircleImageView.class);
    target.mEmptyStateImage = Utils.findRequiredViewAsType(source, R.id.empty_state_image, "field 'mEmptyStateImage'", ImageView.class);
    target.mEmptyStateMessage = Utils.findRequiredViewAsType(source, R.id.empty_state_text, "field 'mEmptyStateMessage'", TextView.class);
    // The button is looked up once and serves both as the mEmptyStateButton field and as the click
    // source for onEmptyStateButtonClick.
    emptyStateButtonView = Utils.findRequiredView(source, R.id.empty_state_button, "field 'mEmptyStateButton' and method 'onEmptyStateButtonClick'");
    target.mEmptyStateButton = Utils.castView(emptyStateButtonView, R.id.empty_state_button, "field 'mEmptyStateButton'", Button.class);
    emptyStateButtonView.setOnClickListener(new EmptyStateButtonClickListener(target));
  }

  @Override
  public void unbind() {
    DorlalinFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewAnimator = null;
    target.mErrorMessage = null;
    target.mDorlalin = null;
    target.mAvatarCircle = null;
    target.mEmptyStateImage = null;
    target.mEmptyStateMessage = null;
    target.mEmptyStateButton = null;

    // Removing the listener drops its reference to the fragment, which the view could otherwise
    // keep alive.
    emptyStateButtonView.setOnClickListener(null);
    emptyStateButtonView = null;

    // The superclass binding is released only after this class's own fields are cleared.
    super.unbind();
  }
}
