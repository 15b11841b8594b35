/*
 * Binds CreatePostActivity's list, its send and poll buttons, and two dimensions from the inflated
 * layout. It also wires the send, poll and camera buttons to the activity's click methods. unbind
 * reverses this and may run only once; a second call throws IllegalStateException.
 */
package com.calmetix.ui.createpost;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;

public class CreatePostActivity_ViewBinding extends BaseActivity_ViewBinding {
  public CreatePostActivity target;

  public View sendButtonView;
  public View pollsButtonView;
  public View cameraButtonView;

  public CreatePostActivity_ViewBinding(CreatePostActivity target, View source) {
    super(target, source);

    this.target = target;

    // The findRequired lookups throw IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type.
    target.mCreatePostItems = Utils.findRequiredViewAsType(source, R.id.create_post_items, "field 'mCreatePostItems'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.send_button, "field 'mSendButton' and method 'onSendButtonClick'");
    target.mSendButton = Utils.castView(view, R.id.send_button, "field 'mSendButton'", IconTextView.class);
    sendButtonView = view;
    // Drops clicks that arrive before its posted reset runs on the main thread, so rapid double
    // taps call the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.polls_button, "field 'mPollIcon' and method 'onPollsButtonClick'");
    target.mPollIcon = Utils.castView(view, R.id.polls_button, "field 'mPollIcon'", IconTextView.class);
    pollsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPollsButtonClick();
      }
    });
    // The camera button has no field; only its view is kept, so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.camera_button, "method 'onCameraButtonClick'");
    cameraButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraButtonClick();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Dimensions are converted to whole pixels.
    target.mItemSpace = res.getDimensionPixelSize(R.dimen.item_space);
    target.mFabSize = res.getDimensionPixelSize(R.dimen.fab_size);
  }

  @Override
  public final void unbind() {
    CreatePostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind fails the check above.
    this.target = null;

    target.mCreatePostItems = null;
    target.mSendButton = null;
    target.mPollIcon = null;

    // Listeners are removed so the views stop referring to the activity.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    pollsButtonView.setOnClickListener(null);
    pollsButtonView = null;
    cameraButtonView.setOnClickListener(null);
    cameraButtonView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
