/*
 * Drives the screen that creates or edits a post. items holds the text item at index 0, followed
 * by attachment items, and much of the logic reads a size of 1 as nothing attached.
 * onViewAttached() fills items from the edited feed item, or with a blank text item. Text edits,
 * poll options, added or removed files and poll toggles then update state and call
 * updatePostButtonState(), which needs inputText to have been set by onTextEdited() first. Hashtag
 * and user searches post their results to the view as payload events, and their subscriptions are
 * disposed on detach.
 */
package com.calmetix.ui.createpost;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.Editable;

import app.dispatch.ActionDispatcher;

import app.analytics.AnalyticsEvents;

import app.metrics.db.AuthPresenterCallback;

import com.calmetix.R;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.util.ActivityNavigator;

import app.mapping.CallbackDispatcher;
import app.mapping.EventDispatcher;

import com.google.common.collect.Iterables;

import app.model.Category;
import app.model.NewsFeedItem;

import app.mvp.Presenter;

import app.injection2.CreatePostView;
import app.injection2.ListOrResultFunction;

import timber.log.Timber;

import app.features.ConferenceSettings;
import app.features.SpaceSearchRepository;
import app.features.UserSession;

import com.google.common.base.Strings;

import app.callbacks2.VendorErrorHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.internal.operators.single.SingleMap;

public final class CreatePostPresenter extends Presenter<CreatePostView> implements SimpleMessageDialog.Listener, CreatePostAdapterItem.CreatePostListener {

	/**
	 * Starts with two empty entries, so a question can be posted only once options 0 and 1 are
	 * both filled; later options are not checked.
	 */
	public final ArrayList pollOptions = new ArrayList<>(com.google.common.collect.ImmutableList.of("", ""));
	public final ArrayList items = new ArrayList<>(1);
	public final ActivityNavigator navigator;
	public final ConferenceSettings drafts;
	public final SpaceSearchRepository mentionService;
	public final UserSession hashtagService;

	public NewsFeedItem feedItem;
	public boolean askQuestionMode;
	public Editable inputText;
	/**
	 * These hold the latest search subscriptions for onViewDetached(); each new search replaces
	 * the one held.
	 */
	public AtomicReference searchDisposable = (AtomicReference) Disposables.empty();
	public AtomicReference mentionDisposable = (AtomicReference) Disposables.empty();
	public int pollIndex;

	@Override
	public AnalyticsEvents getRequest() {
		return AnalyticsEvents.CREATE_POST;
	}

	public CreatePostPresenter(ActivityNavigator navigator, SpaceSearchRepository mentionService, UserSession hashtagService, ConferenceSettings drafts) {
		this.navigator = navigator;
		this.mentionService = mentionService;
		this.hashtagService = hashtagService;
		this.drafts = drafts;
	}

	@Override
	public void onPositiveClick(String action) {
		if (CreatePostActivity.ACTION_DISCARD.equals(action)) {
			view.dismiss();
		} else if (CreatePostActivity.ACTION_TOGGLE_POLL.equals(action)) {
			togglePollMode();
		}
	}

	/**
	 * Cancelling either dialog keeps the post as it is; the dialog closes by itself.
	 */
	@Override
	public void onNegativeClick() {
		updatePostButtonState();
	}

	@Override
	public void onViewAttached() {
		if (feedItem != null) {
			// A post contributes its title as the text item, with null becoming "". It then adds
			// its media list, or, if there is no list, its photo when that photo has a non-empty
			// URL. Other feed items are logged and add nothing.
			if (feedItem.hasPost()) {
				items.add(new CreatePostAdapterItem(view.getActivity2(), Strings.nullToEmpty(feedItem.getTitle()), this));

				if(feedItem.getPost().getMediaList() != null) {
					for (Category media : feedItem.getPost().getMediaList()) {
						items.add(new CreatePostAdapterItem(view.getActivity2(), media, this));
					}
				} else if(feedItem.getPost().getPhoto() != null && !Strings.isNullOrEmpty(feedItem.getPost().getPhoto().getUrl())) {
					items.add(new CreatePostAdapterItem(view.getActivity2(), feedItem.getPost().getPhoto(), this));
				}
			} else {
				Timber.e(new RuntimeException("Trying to edit a feed item other than a post. With id " + feedItem.getId()));
			}
			view.showItems(items);
		} else {
			items.add(new CreatePostAdapterItem(view.getActivity2(), "", this));
			view.showItems(items);
		}
	}

	public void onPreDetach() {
	}

	@Override
	public void onViewDetached() {
		((Disposable)searchDisposable).dispose();
		((Disposable)mentionDisposable).dispose();
	}

	/**
	 * Question mode needs text plus both first options. Otherwise any text or any attachment is
	 * enough, e.g. empty text with one photo gives items.size() 2 and enables it. inputText must
	 * already be set by onTextEdited().
	 */
	public void updatePostButtonState() {
		if (askQuestionMode) {
			view.setRefreshing(
					inputText.length() > 0
							&& pollOptions.size() >= 2
							&& !((String)pollOptions.get(0)).isEmpty()
							&& !((String)pollOptions.get(1)).isEmpty());
		} else {
			view.setRefreshing(inputText.length() > 0 || items.size() > 1);
		}
	}

	public ArrayList<File> getSelectedFiles() {
		// Returns null when there are no attachments. Remote media items have no file and are
		// skipped, so editing a post that has only remote media yields an empty list.
		if (items.size() == 1) {
			return null;
		}

		ArrayList<File> files = new ArrayList<>(items.size() - 1);
		Iterator iterator = items.iterator();

		while (iterator.hasNext()) {
			CreatePostAdapterItem item = (CreatePostAdapterItem)iterator.next();
			if (item.file != null) {
				files.add(item.file);
			}
		}

		return files;
	}

	public void onCloseRequested() {
		// Dismisses at once only when nothing is typed and nothing is attached.
		if (items.size() == 1 && inputText.length() <= 0) {
			view.dismiss();
		} else {
			view.showEmptyState();
		}
	}

	public void removeItem(int index) {
		// A negative index removes nothing, but still refreshes the button state.
		if (index > -1) {
			items.remove(index);
			view.showPostCount(index);
		}

		if (items.size() <= 1) {
			view.setProgressVisible(true);
		}

		updatePostButtonState();
	}

	public void addFiles(ArrayList<File> file) {
		Iterator iterator = file.iterator();

		int i;
		while (iterator.hasNext()) {
			File f = (File)iterator.next();
			// only files that are not attached yet are added
			i = Iterables.indexOf(items, new AuthPresenterCallback(f, 13));
			if (i <= -1) {
				items.add(new CreatePostAdapterItem(view.getActivity2(), f, this));
			}
		}

		view.showItems(items);

		// Adding files leaves question mode, since togglePollMode() flips the flag, so attachments
		// and a poll are not kept together.
		if (askQuestionMode) {
			togglePollMode();
		}

		view.setProgressVisible(false);
	}

	public void handleSharedIntent(Intent intent) {
		Uri uri = intent.getParcelableExtra("android.intent.extra.STREAM");
		if (uri != null) {
			String path = null;
			String[] projection = new String[]{"_data"};

			try {
				Cursor cursor = view.getActivity2().getContentResolver().query(uri, projection, null, null, null);

				// A null cursor throws inside the try and is handled by the catch like any other
				// query failure, which leaves path null.
				try {
					int dataIndex = cursor.getColumnIndexOrThrow("_data");
					cursor.moveToFirst();
					path = cursor.getString(dataIndex);
				} finally {
					if (cursor != null) {
						cursor.close();
					}

				}
			} catch (Exception e) {
				Timber.e(e);
			}

			// Files inside the app's own data directory are not attached.
			if (path != null && !isInAppDataDir(path)) {
				ArrayList<File> fileList = new ArrayList(1);
				fileList.add(new File(path));
				addFiles(fileList);
			}

		}
	}

	/**
	 * Compares canonical paths so that ".." segments and links resolve first. The separator check
	 * keeps /d/app2/f from matching the data dir /d/app. An IOException answers true, so the file
	 * is refused.
	 */
	private boolean isInAppDataDir(String path) {
		try {
			String dataDir = new File(view.getActivity2().getApplicationInfo().dataDir).getCanonicalPath();
			String canonical = new File(path).getCanonicalPath();
			return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
		} catch (IOException e) {
			Timber.e(e);
			return true;
		}
	}

	public void setPollOption(int index, String option) {
		// An index past the end appends instead, e.g. index 5 on a two-entry list lands at
		// position 2.
		if (index + 1 > pollOptions.size()) {
			pollOptions.add(option);
		} else {
			pollOptions.set(index, option);
		}

		updatePostButtonState();
	}

	public void togglePollMode() {

		// The two events are the payload types that bindView() handles for poll visibility and for
		// the hint. Entering question mode also calls showPostCount for indices 1 to size-2, e.g.
		// 1 and 2 with four items.
		askQuestionMode = !askQuestionMode;
		view.showResult(new CreatePostAdapterItem.PollVisibilityEvent(askQuestionMode));
		view.showResult(new CreatePostAdapterItem.HintChangedEvent(askQuestionMode
				? R.string.ask_a_question
				: R.string.whats_on_your_mind));
		view.setSubmitEnabled(askQuestionMode);

		if (askQuestionMode) {
			for (int i = 1; i < items.size() - 1; i++) {
				view.showPostCount(i);
			}
		}
	}

	@Override
	public void onHashTagSelected(String selected) {
		// Results are dropped if the view has detached by the time they arrive on the main thread.
		searchDisposable =
				(AtomicReference)new SingleMap<>(mentionService.searchSpaces(selected, 6), ListOrResultFunction.TO_LIST)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(tags -> { if (view != null) view.showResult(new CreatePostAdapterItem.TagsChangedEvent((java.util.List<String>) tags)); },
						new VendorErrorHandler(this, 14));
	}

	@Override
	public void onUserSelected(String selected) {
		// The widget asks with the text after "@", so this searches users; "#" asks above for hashtags.
		mentionDisposable = (AtomicReference)hashtagService.searchUsersByName(selected, 20)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(users -> { if (view != null) view.showResult(new CreatePostAdapterItem.MentionsChangedEvent((java.util.List<app.model.User>) users)); },
						new ActionDispatcher(this, 20));
	}

	@Override
    public void onTextEdited(Editable text) {
        // Writing the Editable into item 0 lets a later full bind restore the typed text; items
        // must already hold the text item.
        inputText = text;
		CreatePostAdapterItem item = (CreatePostAdapterItem)items.get(0);
		item.text = text;
		items.set(0, item);
		updatePostButtonState();
    }

	/**
	 * The conference the post goes to: the edited item's conference (-1 for none), else the one
	 * the screen was opened for.
	 */
	public int conferenceId;

	/**
	 * The attached files (getSelectedFiles).
	 */
	public ArrayList<File> getFiles() {
		return getSelectedFiles();
	}
}
