/*
 * Fills the create-post ViewHolder's view fields from a row view, and clears them again. The
 * constructor looks up each id in the source view with an optional lookup. An id that is absent
 * from the layout leaves its field null instead of failing, but a view of the wrong class still
 * throws. unbind() drops the holder reference before it nulls the same eleven fields, so it may
 * run only once per binding.
 */
package com.calmetix.ui.createpost;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.widget.PollView;
import com.calmetix.ui.widget.SquareImageView;
import com.calmetix.ui.widget.TagEditText;

public class CreatePostAdapterItem$ViewHolder_ViewBinding implements Unbinder {
	public CreatePostAdapterItem.ViewHolder target;

	/**
	 * ButterKnife.bind in the ViewHolder constructor calls this once per holder.
	 */
	public CreatePostAdapterItem$ViewHolder_ViewBinding(CreatePostAdapterItem.ViewHolder target, View source) {
		this.target = target;

		// The quoted description string appears only in the exception message, when a found view
		// cannot be cast to the requested class.
		target.mPostInput = Utils.findOptionalViewAsType(source, R.id.post_input, "field 'mPostInput'", TagEditText.class);
		target.mPoll = Utils.findOptionalViewAsType(source, R.id.poll, "field 'mPoll'", PollView.class);
		target.mPollOption1 = Utils.findOptionalViewAsType(source, R.id.poll_option1, "field 'mPollOption1'", EditText.class);
		target.mPollOption2 = Utils.findOptionalViewAsType(source, R.id.poll_option2, "field 'mPollOption2'", EditText.class);
		target.mAttachedPhoto = Utils.findOptionalViewAsType(source, R.id.attached_photo, "field 'mAttachedPhoto'", SquareImageView.class);
		target.mAttachedPhotoOverlay = Utils.findOptionalViewAsType(source, R.id.attached_photo_overlay, "field 'mAttachedPhotoOverlay'", SquareImageView.class);
		target.mPlayButton = Utils.findOptionalViewAsType(source, R.id.play_button, "field 'mPlayButton'", ImageView.class);
		target.mClearIcon = Utils.findOptionalViewAsType(source, R.id.clear_icon, "field 'mClearIcon'", ImageView.class);
		target.mProgress = Utils.findOptionalViewAsType(source, R.id.image_progress, "field 'mProgress'", ProgressBar.class);
		target.mRemovePoll = Utils.findOptionalViewAsType(source, R.id.remove_poll, "field 'mRemovePoll'", IconTextView.class);
		target.mAddPollChoice = Utils.findOptionalViewAsType(source, R.id.add_poll_choice, "field 'mAddPollChoice'", IconTextView.class);
	}

	@Override
	public final void unbind() {
		CreatePostAdapterItem.ViewHolder target = this.target;
		// Reading and clearing target first makes a second unbind throw IllegalStateException,
		// instead of nulling the fields of a holder that was already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mPostInput = null;
		target.mPoll = null;
		target.mPollOption1 = null;
		target.mPollOption2 = null;
		target.mAttachedPhoto = null;
		target.mAttachedPhotoOverlay = null;
		target.mPlayButton = null;
		target.mClearIcon = null;
		target.mProgress = null;
		target.mRemovePoll = null;
		target.mAddPollChoice = null;
	}
}
