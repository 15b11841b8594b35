/*
 * Binds the notification fragment's views by id after the base fragment's binding and wires the
 * empty-state button to onEmptyStateButtonClick. The button view is kept in a field so that unbind
 * can remove its click listener. unbind clears this class's fields first and calls the base unbind
 * last, and a second call throws.
 */
package com.calmetix.ui.notifications;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseFragment_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;

public class NotificationsFragment_ViewBinding extends BaseFragment_ViewBinding {
  public NotificationsFragment target;

  public View emptyStateButtonView;

  public NotificationsFragment_ViewBinding(final NotificationsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mNotifications = Utils.findRequiredViewAsType(source, R.id.notifications, "field 'mNotifications'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_swipe, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.notifications_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    target.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
    target.mEmptyStateText = Utils.findRequiredViewAsType(source, R.id.empty_state_text, "field 'mEmptyStateText'", TextView.class);
    // Found first as a plain View so the same object can be cast into the field and also receive
    // the click listener, and the text names both the field and the method.
    View view = Utils.findRequiredView(source, R.id.empty_state_button, "field 'mEmptyStateButton' and method 'onEmptyStateButtonClick'");
    target.mEmptyStateButton = Utils.castView(view, R.id.empty_state_button, "field 'mEmptyStateButton'", Button.class);
    emptyStateButtonView = view;
    view.setOnClickListener(new EmptyStateClickListener(target));
    target.mEmptyStateImage = Utils.findRequiredViewAsType(source, R.id.empty_state_image, "field 'mEmptyStateImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotifications = null;
    target.mSwipeRefreshLayout = null;
    target.mViewAnimator = null;
    target.mErrorMessage = null;
    target.mEmptyStateText = null;
    target.mEmptyStateButton = null;
    target.mEmptyStateImage = null;

    // Detaching the listener drops its reference to the fragment.
    emptyStateButtonView.setOnClickListener(null);
    emptyStateButtonView = null;

    // The base class bindings are released only after this class's own.
    super.unbind();
  }
}
