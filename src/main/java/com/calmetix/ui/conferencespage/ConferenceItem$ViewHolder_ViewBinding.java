/*
 * Fills the seven view fields of a conference row's holder from the row view, and nulls them all
 * again on unbind. Each lookup is a required lookup, so the row layout must contain every id. Each
 * typed lookup must also match the declared class, or construction throws. A second unbind also
 * throws, because the holder reference is cleared first.
 */
package com.calmetix.ui.conferencespage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmetix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConferenceItem$ViewHolder_ViewBinding implements Unbinder {
  public ConferenceItem.ViewHolder holder;

  public ConferenceItem$ViewHolder_ViewBinding(ConferenceItem.ViewHolder holder, View source) {
    this.holder = holder;

    holder.mConferenceBackground = Utils.findRequiredViewAsType(source, R.id.conference_background, "field 'mConferenceBackground'", ImageView.class);
    holder.mName = Utils.findRequiredViewAsType(source, R.id.conference_name, "field 'mName'", TextView.class);
    holder.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    holder.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    // The overlay is stored as a plain View, so the untyped lookup is used and no class check is
    // made.
    holder.mOverlay = Utils.findRequiredView(source, R.id.conference_background_overlay, "field 'mOverlay'");
    holder.mLive = Utils.findRequiredViewAsType(source, R.id.live, "field 'mLive'", TextView.class);
    holder.mLiveDot = Utils.findRequiredViewAsType(source, R.id.live_dot, "field 'mLiveDot'", CircleImageView.class);
  }

  @Override
  public final void unbind() {
    ConferenceItem.ViewHolder holder = this.holder;
    // Guards against a second unbind. The holder is nulled first, so any later unbind fails here
    // instead of clearing fields again.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mConferenceBackground = null;
    holder.mName = null;
    holder.mDate = null;
    holder.mLocation = null;
    holder.mOverlay = null;
    holder.mLive = null;
    holder.mLiveDot = null;
  }
}
