/*
 * Wires a SearchItem.ViewHolder's view fields to the views of its inflated row, and clears them
 * again. The constructor looks up each view by its id. Every lookup is optional, so a field stays
 * null when the row layout lacks that view; this lets one holder class serve both the separator
 * layout and the search-result layout. unbind nulls the target first, so a second call throws.
 */
package com.calmetix.ui.searchpreview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchItem$ViewHolder_ViewBinding implements Unbinder {
    public SearchItem.ViewHolder target;

    public SearchItem$ViewHolder_ViewBinding(SearchItem.ViewHolder target, View source) {
        this.target = target;

        // findOptionalViewAsType both looks up the view and casts it to the given class; the
        // quoted field name only labels the error if the cast fails.
        target.mUserAvatar = Utils.findOptionalViewAsType(source, R.id.avatar_image, "field 'mUserAvatar'", CircleImageView.class);
        target.mImage = Utils.findOptionalViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
        // These two are fetched with plain findViewById and no cast, so they stay typed as View,
        // and they also come back null when the layout lacks them.
        target.mNoAvatarCircle = source.findViewById(R.id.no_avatar_circle);
        target.mIcon = Utils.findOptionalViewAsType(source, R.id.icon, "field 'mIcon'", IconTextView.class);
        target.mTitle = Utils.findOptionalViewAsType(source, R.id.item_title, "field 'mTitle'", TextView.class);
        target.mSubtitle = Utils.findOptionalViewAsType(source, R.id.item_subtitle, "field 'mSubtitle'", TextView.class);
        target.mActionIcon = Utils.findOptionalViewAsType(source, R.id.action_icon, "field 'mActionIcon'", ImageView.class);
        target.mActionIconProgress = Utils.findOptionalViewAsType(source, R.id.action_icon_progress, "field 'mActionIconProgress'", ProgressBar.class);
        target.mResultSeparator = source.findViewById(R.id.user_result_separator);
        target.mSeparatorTitle = Utils.findOptionalViewAsType(source, R.id.separator_title, "field 'mSeparatorTitle'", TextView.class);
    }

    @Override
    public final void unbind() {
        SearchItem.ViewHolder target = this.target;
        // A null target means unbind already ran; the binding can be released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields, so the binding counts as spent as soon as
        // unbind passes the check.
        this.target = null;

        target.mUserAvatar = null;
        target.mImage = null;
        target.mNoAvatarCircle = null;
        target.mIcon = null;
        target.mTitle = null;
        target.mSubtitle = null;
        target.mActionIcon = null;
        target.mActionIconProgress = null;
        target.mResultSeparator = null;
        target.mSeparatorTitle = null;
    }
}
