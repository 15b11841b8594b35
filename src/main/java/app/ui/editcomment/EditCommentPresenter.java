/*
 * Presenter for editing a comment: it toggles the save button as text changes and runs user and
 * space searches when the tag input asks for them, delivering results on the Android main thread.
 * Each search keeps its Disposable in a field and disposes the previous one before starting again.
 * All four held disposables are disposed when the view detaches. bindActivity stores the host
 * screen, which is typed to receive onCommentEdited.
 */
package app.ui.editcomment;

import android.text.Editable;

import app.model.Attendance;
import app.data.CollectionsRepository;
import app.features.FeedRepository;
import app.features.SpaceSearchRepository;
import app.features.UserSession;
import app.mvp.MvpView;
import app.mvp.Presenter;

import com.calmetix.ui.widget.TagEditText;

import errors.Tracker;

import timber.log.Timber;

import io.reactivex.disposables.Disposable;

import io.reactivex.disposables.Disposables;


import io.reactivex.android.schedulers.AndroidSchedulers;

import app.analytics.AnalyticsEvents;

import java.util.concurrent.atomic.AtomicReference;

import calmetix.presenters.awards.ConverterFunction;

import app.metrics.db.AuthPresenterCallback;
import app.metrics.db.ItemConsumer;

import io.reactivex.internal.operators.single.SingleMap;

public final class EditCommentPresenter extends Presenter<EditCommentView> implements TagEditText.TagEditActionListener {

    public final SpaceSearchRepository commentRepository;

    public final UserSession searchRepository;

    public final FeedRepository feedRepository;

    public final CollectionsRepository collectionsRepository;

    public final Tracker tracker;

    public int lastTagIndex = -1;
    public int lastCursorPosition = -1;
    public int lastSelectionStart = -1;
    public int lastSearchLength = -1;

    /**
     * Each holder starts as an empty Disposable, so the first dispose in a handler or in
     * onViewDetached always has something to dispose.
     */
    public AtomicReference loadDisposable = (AtomicReference) Disposables.empty();
    public AtomicReference submitDisposable = (AtomicReference) Disposables.empty();
    public AtomicReference suggestionsDisposable = (AtomicReference) Disposables.empty();
    public Attendance comment;
    public EditCommentScreen listener;

    /**
     * Ids of the comment's collection item, or -1 for a news feed comment.
     */
    public int collectionId = -1;
    public int collectionItemId = -1;

    /**
     * Ids of the comment's news feed item, or -1 for a collection comment.
     */
    public int conferenceId = -1;
    public int newsFeedItemId = -1;

    /**
     * The pending save request; disposed when the view detaches.
     */
    public AtomicReference subscription = (AtomicReference) Disposables.empty();

    /**
     * Arguments are stored by position: draftStore lands in feedRepository and scheduler lands in
     * collectionsRepository.
     */
    public EditCommentPresenter(SpaceSearchRepository commentRepository,
                                UserSession searchRepository, FeedRepository draftStore,
                                CollectionsRepository scheduler, Tracker tracker) {
        this.commentRepository = commentRepository;
        this.searchRepository = searchRepository;
        this.feedRepository = draftStore;
        this.collectionsRepository = scheduler;
        this.tracker = tracker;
    }

    @Override
    public final void onViewAttached() {
        // The comment's title goes to view.showError. The comment must be set before attach, or
        // this throws NullPointerException.
        view.showError(comment.getTitle());
    }

    /**
     * Disposing every holder keeps late search or save results from reaching a detached view.
     */
    @Override
    public final void onViewDetached() {
        ((Disposable) loadDisposable).dispose();
        ((Disposable) submitDisposable).dispose();
        ((Disposable) suggestionsDisposable).dispose();
        ((Disposable) subscription).dispose();
    }

    @Override
    public final void onHashTagSelected(String query) {
        // The previous subscription is disposed before reassigning, so an earlier search cannot
        // deliver.
        ((Disposable) suggestionsDisposable).dispose();
        // Requests up to 20 users matching the query and hands them to ItemConsumer with this
        // presenter on the main thread. Errors are only logged.
        suggestionsDisposable = (AtomicReference) searchRepository.searchUsersByName(query, 20).observeOn(AndroidSchedulers.mainThread()).subscribe(new ItemConsumer(this, 13), Timber::e);
    }

    @Override
    public final void onUserSelected(String query) {
        ((Disposable) submitDisposable).dispose();
        // Searches up to 6 spaces and maps the list through TO_IMMUTABLE_LIST before passing it to
        // AuthPresenterCallback on the main thread.
        submitDisposable = (AtomicReference) new SingleMap<>(commentRepository.searchSpaces(query, 6), ConverterFunction.TO_IMMUTABLE_LIST).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthPresenterCallback(this, 14), throwable -> Timber.e((Throwable) throwable));
    }

    @Override
    public final void onTextEdited(Editable text) {
        // Save is enabled only if non-whitespace text remains: "  " disables it and " a " enables
        // it.
        view.setSaveEnabled(!text.toString().trim().isEmpty());
    }

    @Override
    public final Class<? extends MvpView> getViewClass() {
        // This is the interface that bindActivity casts its argument to.
        return EditCommentScreen.class;
    }

    @Override
    public final AnalyticsEvents getRequest() {
        return AnalyticsEvents.EDIT_COMMENT_DIALOG;
    }

    @Override
    public final void bindActivity(MvpView view) {
        // A view that is not an EditCommentScreen throws ClassCastException here.
        listener = (EditCommentScreen) view;
    }


    /**
     * Host callback contract for receiving the edited comment.
     */
    public interface EditCommentScreen extends MvpView {
        public void onCommentEdited(Attendance comment);
    }

}
