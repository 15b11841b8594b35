/*
 * Wires ChatDiscussionActivity to its layout. The constructor looks up each required view by ID,
 * stores it in the matching activity field, attaches debounced click listeners to the send and
 * start-connecting buttons, and reads one color and one dimension from resources. Butter Knife's
 * Utils lookups throw if a view is absent or of another type, with the quoted field description in
 * the message. unbind reverses these steps and may run only once.
 */
package com.calmetix.ui.chats.discussion;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity_ViewBinding;
import com.calmetix.ui.widget.BetterViewAnimator;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatDiscussionActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public ChatDiscussionActivity activity;

  /**
   * Both button views are stored only so unbind can detach their click listeners.
   */
  public View sendMessageButtonView;

  public View startConnectingButtonView;

  public ChatDiscussionActivity_ViewBinding(ChatDiscussionActivity activity, View source) {
    // The base binding runs first, before any field of this activity is set.
    super(activity, source);

    this.activity = activity;

    View view;
    activity.mMessages = Utils.findRequiredViewAsType(source, R.id.messages, "field 'mMessages'", RecyclerView.class);
    activity.mRecipientSuggestions = Utils.findRequiredViewAsType(source, R.id.recipient_suggestions, "field 'mRecipientSuggestions'", AutoCompleteTextView.class);
    activity.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    activity.mMessageInput = Utils.findRequiredViewAsType(source, R.id.message_input, "field 'mMessageInput'", EditText.class);
    // The buttons are looked up untyped and cast separately because the same view also receives a
    // click listener.
    view = Utils.findRequiredView(source, R.id.send_message_button, "field 'mSendMessageButton' and method 'onSendMessageButtonClick'");
    activity.mSendMessageButton = Utils.castView(view, R.id.send_message_button, "field 'mSendMessageButton'", ImageView.class);
    sendMessageButtonView = view;
    view.setOnClickListener(new SendMessageClickListener(activity));
    activity.mSendingMessageProgress = Utils.findRequiredViewAsType(source, R.id.message_sending_progress, "field 'mSendingMessageProgress'", ProgressBar.class);
    activity.mMessageInputContainer = Utils.findRequiredViewAsType(source, R.id.message_input_container, "field 'mMessageInputContainer'", RelativeLayout.class);
    activity.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.view_animator, "field 'mViewAnimator'", BetterViewAnimator.class);
    activity.mErrorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'mErrorMessage'", TextView.class);
    activity.mNoMessagesView = Utils.findRequiredViewAsType(source, R.id.no_messages_state, "field 'mNoMessagesView'", LinearLayout.class);
    activity.mNoMessageAvatar = Utils.findRequiredViewAsType(source, R.id.no_message_avatar, "field 'mNoMessageAvatar'", CircleImageView.class);
    activity.mNoAvatar = Utils.findRequiredViewAsType(source, R.id.no_avatar, "field 'mNoAvatar'", TextView.class);
    activity.mFullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'mFullName'", TextView.class);
    activity.mOrganization = Utils.findRequiredViewAsType(source, R.id.organization, "field 'mOrganization'", TextView.class);
    activity.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    activity.mEmptyStateText = Utils.findRequiredViewAsType(source, R.id.empty_state_text, "field 'mEmptyStateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_state_button, "field 'mEmptyStateButton' and method 'onStartKonnectingButtonClick'");
    activity.mEmptyStateButton = Utils.castView(view, R.id.empty_state_button, "field 'mEmptyStateButton'", Button.class);
    startConnectingButtonView = view;
    view.setOnClickListener(new StartKonnectingClickListener(activity));
    activity.mEmptyStateImage = Utils.findRequiredViewAsType(source, R.id.empty_state_image, "field 'mEmptyStateImage'", ImageView.class);

    // Resources come from the root view's context, so the color and size follow that context's
    // theme and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    activity.mColorPrimary = ContextCompat.getColor(context, R.color.primary);
    // Converted to whole pixels, rounded, because the spacing decoration in setupViews takes an
    // int.
    activity.mSpacingNormal = res.getDimensionPixelSize(R.dimen.spacing_normal);
  }

  @Override
  public final void unbind() {
    ChatDiscussionActivity activity = this.activity;
    // A second call finds activity already null and throws instead of clearing twice.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
    this.activity = null;

    activity.mMessages = null;
    activity.mRecipientSuggestions = null;
    activity.mToolbarTitle = null;
    activity.mMessageInput = null;
    activity.mSendMessageButton = null;
    activity.mSendingMessageProgress = null;
    activity.mMessageInputContainer = null;
    activity.mViewAnimator = null;
    activity.mErrorMessage = null;
    activity.mNoMessagesView = null;
    activity.mNoMessageAvatar = null;
    activity.mNoAvatar = null;
    activity.mFullName = null;
    activity.mOrganization = null;
    activity.mLocation = null;
    activity.mEmptyStateText = null;
    activity.mEmptyStateButton = null;
    activity.mEmptyStateImage = null;

    // The listeners are removed before the views are dropped, so the buttons no longer keep the
    // activity reachable through them.
    sendMessageButtonView.setOnClickListener(null);
    sendMessageButtonView = null;
    startConnectingButtonView.setOnClickListener(null);
    startConnectingButtonView = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
    }
  }
}
