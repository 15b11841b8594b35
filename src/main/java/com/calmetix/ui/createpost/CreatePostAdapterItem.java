/*
 * A FastAdapter list item for the create-post screen. It is either the text item, which holds the
 * post text and the poll inputs, or a media item for a picked local file or a remote Category.
 * getType() derives the kind from whether text is non-null, and getLayoutRes() and bindView() both
 * branch on that. A bind with no payloads sets up the whole row, while a bind with payloads
 * applies only the event objects declared below. The two poll-option subscriptions made in a full
 * text bind are disposed in unbindView().
 */
package com.calmetix.ui.createpost;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.widget.RxTextView;

import clicks.RemovePollClickListener;

import app.collection.ui.CollectionActionClickListener;

import com.joanzapata.iconify.widget.IconTextView;
import com.calmetix.R;
import com.calmetix.ui.widget.PollView;
import com.calmetix.ui.widget.SquareImageView;
import com.calmetix.ui.widget.TagEditText;

import consumers.PollOption2Consumer;

import app.text.ListDefaults;

import files.FileUtils;

import app.callbacks.ErrorHandler;

import app.ui.listeners.MenuClickListener;

import app.model.Category;
import app.model.User;

import playback.PlayClickListener;

import polls.PollTextConsumer;

import app.injection2.ErrorOrStringFunction;
import app.injection2.ListOrResultFunction;
import app.injection2.ResultMapFunction;

import calmetix.presenters.awards.ActionClickListener;

import app.ui.progress.ProgressBarTarget;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.io.File;
import java.util.List;

public final class CreatePostAdapterItem extends com.mikepenz.fastadapter.items.AbstractItem {

	public static final ViewHolderFactory VIEW_HOLDER_FACTORY = new ViewHolderFactory();

	/**
	 * A full text bind sets this as the action listener on both the post input and the poll view.
	 */
	public final CreatePostListener listener;

	/**
	 * These start as empty disposables so that unbindView() can dispose both, even on media items,
	 * which never subscribe.
	 */
	public Disposable pollOption1Subscription = Disposables.empty();
	public Disposable pollOption2Subscription = Disposables.empty();

	/**
	 * Non-null only on the text item. The presenter overwrites it with the live Editable, so a
	 * later full bind restores what was typed.
	 */
	public CharSequence text;
	public File file;
	public Category media;
	/**
	 * When null, bindView() skips the Glide load and only shows the progress bar.
	 */
	public final Context context;

	/**
	 * Item for a locally picked file; text and media stay null, so getType() reports the media item
	 * type.
	 */
	public CreatePostAdapterItem(Context context, File file, CreatePostListener listener) {
		this.context = context;
		this.file = file;
		this.listener = listener;
	}

	/**
	 * Item holding the post text; a non-null text is what makes getType() report the text item type.
	 */
	public CreatePostAdapterItem(Context context, String text, CreatePostListener listener) {
		this.context = context;
		this.text = text;
		this.listener = listener;
	}

	/**
	 * Item for remote media. text stays null, so it is a media item, and bindView() loads it from
	 * media.getUrl() instead of from a file.
	 */
	public CreatePostAdapterItem(Context context, Category media, CreatePostListener listener) {
		this.context = context;
		this.media = media;
		this.listener = listener;
	}

	@Override
	public final int getLayoutRes() {
		// The text item inflates item_create_post; every media item inflates
		// item_create_post_media.
		return getType() == R.id.create_post_item_type
				? R.layout.item_create_post
				: R.layout.item_create_post_media;
	}

	@Override
	public final int getType() {
		// text alone decides the kind. The empty string passed for a new post still counts as
		// text, while both media constructors leave it null.
		return text == null ? R.id.create_post_media_item_type : R.id.create_post_item_type;
	}

	@Override
	public final com.mikepenz.fastadapter.utils.ViewHolderFactory<? extends ViewHolder> getFactory() {
		return VIEW_HOLDER_FACTORY;
	}

	@Override
	public final void bindView(RecyclerView.ViewHolder holder, List payloads) {
		super.bindView(holder, payloads);

		ViewHolder postHolder = (ViewHolder)holder;
		// An empty payload list asks for a full bind. Otherwise only the listed events are
		// applied, and the rest of the row stays as it was bound.
		if (payloads.isEmpty()) {
			if (getType() == R.id.create_post_item_type) {
				postHolder.mPostInput.setOnActionListener(listener);
				// the first emission is skipped, only later edits are forwarded
				pollOption1Subscription = RxTextView.textChanges(postHolder.mPollOption1)
						.skip(1)
						.observeOn(AndroidSchedulers.mainThread())
						.map(ResultMapFunction.TO_STRING)
						.subscribe(new ErrorHandler(this, 12), ListDefaults.defaultLayout);
				pollOption2Subscription = RxTextView.textChanges(postHolder.mPollOption2)
						.skip(1)
						.observeOn(AndroidSchedulers.mainThread())
						.map(ErrorOrStringFunction.TO_STRING)
						.subscribe(new PollOption2Consumer(this, 19), ListDefaults.defaultLayout);

				// Restoring the text and then selecting at its length puts the cursor at the end,
				// e.g. at position 5 after "Hello".
				postHolder.mPostInput.setText(text);
				postHolder.mPostInput.setSelection(postHolder.mPostInput.getText().length());
				postHolder.mRemovePoll.setOnClickListener(new RemovePollClickListener(this, postHolder, 1));
				postHolder.mAddPollChoice.setOnClickListener(new CollectionActionClickListener(this, 3));
				postHolder.mPoll.setOnActionListener(listener);
			} else {
				// Remote media is loaded from its URL. The progress bar is shown first and is
				// handed to the Glide request as its listener.
				if(media != null) {
					String imageUrl = media.getUrl();
					postHolder.mProgress.setVisibility(View.VISIBLE);

					Context context = this.context;
					if(context != null) {
						com.bumptech.glide.RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(context).load(imageUrl);
						builder.listener(new ProgressBarTarget(postHolder.mProgress));
						builder.into(postHolder.mAttachedPhoto);
					}
				} else {
					File file = this.file;
					// A video gets a thumbnail bitmap plus a visible overlay and play button;
					// other files hide both. The Glide load below then targets the same image
					// view.
					if (FileUtils.isVideo(file)) {
						Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(), 2);
						postHolder.mAttachedPhoto.setImageBitmap(bitmap);
						updateMediaVisibility(postHolder, true);
					} else {
						updateMediaVisibility(postHolder, false);
					}

					postHolder.mProgress.setVisibility(View.VISIBLE);

					Context context = this.context;
					if(context != null) {
						com.bumptech.glide.RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(context).load(file);
						builder.listener(new ProgressBarTarget(postHolder.mProgress));
						builder.into(postHolder.mAttachedPhoto);
					}
				}

				// Local files get a clear listener and a play listener; remote media gets only a
				// clear listener, of a different class.
				if(media == null) {
					postHolder.mClearIcon.setOnClickListener(new MenuClickListener(this, 2));
					postHolder.mPlayButton.setOnClickListener(new PlayClickListener(this, 4));
				} else {
					postHolder.mClearIcon.setOnClickListener(new ActionClickListener(this, 3));
				}
			}
		} else {
			// partial updates delivered as payload events
			for (Object payload : payloads) {
				if (payload instanceof PollVisibilityEvent) {
					mPollVisibility(postHolder, (PollVisibilityEvent)payload);
				} else if (payload instanceof HintChangedEvent) {
					int hint = ((HintChangedEvent)payload).hintRes;
					postHolder.mPostInput.setHint(hint);
				} else if (payload instanceof PollOptionAddedEvent) {
					// Each event adds one option. The count is raised first so the new field's
					// hint shows its number, e.g. 3 when going from two options to three; reaching
					// five hides the add-choice button.
					PollView poll = postHolder.mPoll;
					poll.choiceCount++;

					final EditText editText = (EditText)View.inflate(poll.getContext(), R.layout.poll_option, null);
					editText.setHint(poll.getContext().getString(R.string.option_number, poll.choiceCount));
					// Edits are observed only when the poll has an action listener. The
					// subscription joins the poll's own disposables, not this item's fields.
					if(poll.actionListener != null){
						poll.disposables.add(
								RxTextView.textChanges(editText)
										.skip(1)
										.observeOn(AndroidSchedulers.mainThread())
										.map(ListOrResultFunction.TO_STRING_KEY)
										.subscribe(new PollTextConsumer(poll, 4), ListDefaults.defaultLayout));
					}
					poll.mPollOptions.addView(editText);
					if (poll.choiceCount == 5) {
						poll.mAddPollChoice.setVisibility(View.GONE);
					}
				} else if (payload instanceof MentionsChangedEvent) {
					List<User> users = ((MentionsChangedEvent)payload).mentions;
					postHolder.mPostInput.showUserSuggestions(users);
				} else if (payload instanceof TagsChangedEvent) {
					List<String> tags = ((TagsChangedEvent)payload).tags;
					postHolder.mPostInput.showHashTagSuggestions(tags);
				} else if (payload instanceof ClearInputEvent) {
					// Only the suggestion popup is closed; the typed text stays.
					postHolder.mPostInput.dismissPopup();
				}
			}
		}
	}

	@Override
	public final void unbindView(RecyclerView.ViewHolder holder) {
		ViewHolder postHolder = (ViewHolder)holder;
		// Only the poll-option subscriptions are released here; the holder's views and listeners
		// are left as they are.
		pollOption1Subscription.dispose();
		pollOption2Subscription.dispose();
	}

	/**
	 * Showing the poll keeps its options. Hiding it resets the poll to two options: choiceCount
	 * becomes 2 and every option view after the first two is removed, e.g. with four children,
	 * removeViews(2, 2) drops the third and fourth.
	 */
	private static void mPollVisibility(ViewHolder postHolder, PollVisibilityEvent event) {
		boolean visible = event.pollVisible;
		postHolder.mPoll.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (!visible) {
			PollView poll = postHolder.mPoll;
			poll.choiceCount = 2;
			final ViewGroup options = poll.mPollOptions;
			options.removeViews(2, options.getChildCount() - 2);
			poll.mAddPollChoice.setVisibility(View.VISIBLE);
		}
	}

	public final void updateMediaVisibility(ViewHolder postHolder, boolean video) {
		postHolder.mAttachedPhotoOverlay.setVisibility(video ? View.VISIBLE : View.GONE);
		postHolder.mPlayButton.setVisibility(video ? View.VISIBLE : View.GONE);
	}

	public static final class PollVisibilityEvent {
		public final boolean pollVisible;

		public PollVisibilityEvent(boolean pollVisible) {
			this.pollVisible = pollVisible;
		}
	}

	public static final class HintChangedEvent {
		public final int hintRes;

		public HintChangedEvent(int hintRes) {
			this.hintRes = hintRes;
		}
	}

	/**
	 * Carries no data; each instance adds one poll option.
	 */
	public static final class PollOptionAddedEvent {
	}

	public static final class MentionsChangedEvent {
		public final List<User> mentions;

		public MentionsChangedEvent(List<User> mentions) {
			this.mentions = mentions;
		}
	}

	public static final class TagsChangedEvent {
		public final List<String> tags;

		public TagsChangedEvent(List<String> tags) {
			this.tags = tags;
		}
	}

	public static final class ClearInputEvent {
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.attached_photo)
		public SquareImageView mAttachedPhoto;
		@BindView(R.id.attached_photo_overlay)
		public SquareImageView mAttachedPhotoOverlay;
		@BindView(R.id.play_button)
		public ImageView mPlayButton;
		@Nullable
		@BindView(R.id.post_input)
		public TagEditText mPostInput;
		@Nullable
		@BindView(R.id.poll)
		public PollView mPoll;
		@Nullable
		@BindView(R.id.poll_option1)
		public EditText mPollOption1;
		@Nullable
		@BindView(R.id.poll_option2)
		public EditText mPollOption2;
		@Nullable
		@BindView(R.id.remove_poll)
		public IconTextView mRemovePoll;
		@Nullable
		@BindView(R.id.add_poll_choice)
		public IconTextView mAddPollChoice;
		@BindView(R.id.clear_icon)
		public ImageView mClearIcon;
		@BindView(R.id.image_progress)
		public ProgressBar mProgress;

		public ViewHolder(View item) {
			super(item);
			// ButterKnife.bind fills the fields through the generated ViewBinding class, where
			// every lookup is optional.
			ButterKnife.bind(this, item);
		}
	}

	public static final class ViewHolderFactory implements com.mikepenz.fastadapter.utils.ViewHolderFactory {
		@Override
		public final RecyclerView.ViewHolder create(View view) {
			return new ViewHolder(view);
		}
	}

	/**
	 * Lets one object receive both input actions and poll actions, since bindView() registers the
	 * same listener on both views.
	 */
	public interface CreatePostListener extends TagEditText.TagEditActionListener, PollView.PollActionListener {
	}
}
