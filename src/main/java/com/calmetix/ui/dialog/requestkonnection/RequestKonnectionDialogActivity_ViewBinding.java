/*
 * Binds the activity's views and click handlers from an inflated view tree, and releases them
 * later. The constructor looks up each required view by id. A missing view, or one of the wrong
 * type, throws an exception that names the field or method it was meant for. Each view found is
 * stored on the activity, and debouncing listeners that call its click methods are attached. The
 * four clickable views are kept here so unbind can clear their listeners, and unbind may run only
 * once.
 */
package com.calmetix.ui.dialog.requestkonnection;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;

import de.hdodenhof.circleimageview.CircleImageView;

public class RequestKonnectionDialogActivity_ViewBinding
  extends BaseActivity_ViewBinding {
  public RequestKonnectionDialogActivity target;

  public View containerView;

  public View viewAnimatorView;

  public View sendRequestView;

  public View cancelRequestView;

  public RequestKonnectionDialogActivity_ViewBinding(RequestKonnectionDialogActivity target, View source) {
    super(target, source);
    this.target = target;
    View view;
    // The content frame is both a field and a click target, so it is cast and stored on the
    // activity and also kept as containerView for unbind.
    view = Utils.findRequiredView(source, R.id.content_frame, "field 'mContentFrame' and method 'onContainerClick'");
    target.mContentFrame = Utils.castView(view, R.id.content_frame, "field 'mContentFrame'", FrameLayout.class);
    containerView = view;
    view.setOnClickListener(new ContainerClickListener(target));

    // The animator is likewise a field and a click target; its listener calls an empty handler.
    view = Utils.findRequiredView(source, R.id.request_konnection_dialog_view_animator, "field 'mViewAnimator' and method 'onViewAnimatorClick'");
    target.mViewAnimator = Utils.castView(view, R.id.request_konnection_dialog_view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    viewAnimatorView = view;
    view.setOnClickListener(new ViewAnimatorClickListener(target));

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", CircleImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    target.mRequestMessageInput = Utils.findRequiredViewAsType(source, R.id.request_message, "field 'mRequestMessageInput'", EditText.class);
    target.mErrorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'mErrorText'", TextView.class);
    target.mNoAvatar = Utils.findRequiredViewAsType(source, R.id.no_avatar, "field 'mNoAvatar'", TextView.class);
    target.mCharacterCount = Utils.findRequiredViewAsType(source, R.id.character_count, "field 'mCharacterCount'", TextView.class);
    // send_request and cancel_request are only click targets, so no activity field is set for
    // them; only the views are kept here.
    view = Utils.findRequiredView(source, R.id.send_request, "method 'onSendRequestClick'");
    sendRequestView = view;
    view.setOnClickListener(new SendRequestClickListener(target));

    view = Utils.findRequiredView(source, R.id.cancel_request, "method 'onCancelRequestClick'");
    cancelRequestView = view;
    view.setOnClickListener(new CancelRequestClickListener(target));

    // The color is resolved from the source view's context, so mColorPrimary gets that context's
    // value for R.color.primary.
    Context context = source.getContext();
    target.mColorPrimary = ContextCompat.getColor(context, R.color.primary);
  }

  @Override
  public final void unbind() {
    RequestKonnectionDialogActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so any code that runs later must not use
    // them.
    target.mContentFrame = null;
    target.mViewAnimator = null;
    target.mAvatar = null;
    target.mUserName = null;
    target.mRequestMessageInput = null;
    target.mErrorText = null;
    target.mNoAvatar = null;
    target.mCharacterCount = null;

    // The listeners hold the activity, so clearing them stops these views from keeping the
    // activity reachable.
    containerView.setOnClickListener(null);
    containerView = null;
    viewAnimatorView.setOnClickListener(null);
    viewAnimatorView = null;
    sendRequestView.setOnClickListener(null);
    sendRequestView = null;
    cancelRequestView.setOnClickListener(null);
    cancelRequestView = null;

    // The base class's bindings are released last, after this class's own.
    super.unbind();
  }
}
