/*
 * Shows a frameless, non-cancelable dialog for editing an existing comment on either a collection
 * item or a news feed item. The fragment builds its EditCommentComponent from the app component,
 * checks its arguments, copies the comment and its owner ids into the presenter, and implements
 * the presenter's view callbacks. Pressing ok disables input, switches to the loading state and
 * sends the edit through the matching repository. The result or failure returns to the presenter
 * on the main thread.
 */
package com.calmetix.ui.dialog.editcomment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.di.factory.AppComponent;

import butterknife.BindView;
import butterknife.OnClick;

import com.calmetix.R;
import com.calmetix.ui.widget.BetterViewAnimator;
import com.calmetix.ui.widget.TagEditText;

import app.data.CollectionsRepository;
import app.data.CommentResponseMapper;
import io.reactivex.internal.operators.single.SingleMap;
import app.data.NewsFeedRepository;

import app.ui.editcomment.EditCommentPresenter;
import app.ui.editcomment.EditCommentView;

import app.dispatch.ActionDispatcher;

import app.ui.editcomment.CommentEditedConsumer;

import app.features.FeedRepository;

import app.model.Attendance;
import app.model.User;

import modules.CommentModule;

import app.mvp.Component;
import app.mvp.MvpSupportFragment;
import app.mvp.MvpView;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.text.KeyboardUtils;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public class EditCommentDialogFragment
    extends MvpSupportFragment<EditCommentPresenter, Object>
    implements EditCommentView
{
    /**
     * Each key is prefixed with the fully qualified class name, which keeps it distinct from tags
     * and argument keys set by other classes.
     */
    public static final String editCommentDialogTag = EditCommentDialogFragment.class.getName()
        + ".editCommentDialogTag";

    public static final String commentExtra = EditCommentDialogFragment.class.getName()
        + ".commentExtra";
    public static final String collectionIdExtra = EditCommentDialogFragment.class.getName()
        + ".collectionIdExtra";
    public static final String collectionItemIdExtra = EditCommentDialogFragment.class.getName() +
        ".collectionItemIdExtra";
    public static final String conferenceIdExtra = EditCommentDialogFragment.class.getName() +
        ".conferenceIdExtra";
    public static final String newsFeedItemIdExtra = EditCommentDialogFragment.class.getName() +
        ".newsFeedItemIdExtra";

    // The names SinglePostActivity uses for the tag and the argument keys above.
    public static final String TAG = editCommentDialogTag;
    public static final String COMMENT_ARG = commentExtra;
    public static final String COLLECTION_ID_ARG = collectionIdExtra;
    public static final String COLLECTION_ITEM_ID_ARG = collectionItemIdExtra;
    /** The news feed (conference) id of a feed comment. */
    public static final String POST_POSITION_ARG = conferenceIdExtra;
    /** The news feed item id of a feed comment. */
    public static final String COMMENT_POSITION_ARG = newsFeedItemIdExtra;

    /**
     * Set from the layout by EditCommentDialogFragment_ViewBinding and cleared to null when it
     * unbinds.
     */
    @BindView(R.id.comment) public TagEditText mComment;
    @BindView(R.id.error_message) public TextView mErrorMessage;
    @BindView(R.id.edit_comment_view_animator) public BetterViewAnimator mViewAnimator;
    @BindView(R.id.ok) public Button mOkButton;

    @Override public final void onViewStateRestored(Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);
        // The window is stretched to the full screen width in pixels, with its height wrapping the
        // content. The null checks skip this when there is no dialog or the dialog has no window.
        int width = getResources().getDisplayMetrics().widthPixels;
        if (getDialog() != null && getDialog().getWindow() != null)
        {
            getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override public final void onUnbindViews()
    {
        // requireArguments throws IllegalStateException when the fragment has no arguments.
        Bundle arguments = requireArguments();
        if (!arguments.containsKey(commentExtra))
        {
            throw new IllegalArgumentException("Need the comment object to edit it!");
        }
        // This fails only when all four id keys are absent. Any one present passes, and the branch
        // below then decides which pair of ids is used.
        if (!(arguments.containsKey(collectionIdExtra)) && !(arguments.containsKey(collectionItemIdExtra)) && !(arguments.containsKey(conferenceIdExtra)) && !(arguments.containsKey(newsFeedItemIdExtra)))
        {
            throw new IllegalArgumentException("Need the information about either the news feed item or the collection item the comment belongs to before editing it.");
        }
        // The collection id key alone selects the collection path, and a missing partner key reads
        // as 0 through getInt. Example: a collection id of 3 and an item id of 7 set collectionId
        // to 3 and collectionItemId to 7, leaving the conference fields untouched.
        if (arguments.containsKey(collectionIdExtra))
        {
            presenter.comment = (Attendance) arguments.getParcelable(commentExtra);
            presenter.collectionId = arguments.getInt(collectionIdExtra);
            presenter.collectionItemId = arguments.getInt(collectionItemIdExtra);
            return;
        }
        // Without a collection id, the conference and news feed item ids are read instead, each 0
        // if absent.
        presenter.comment = (Attendance) arguments.getParcelable(commentExtra);
        presenter.conferenceId = arguments.getInt(conferenceIdExtra);
        presenter.newsFeedItemId = arguments.getInt(newsFeedItemIdExtra);
    }

    @Override public final int getLayoutId()
    {
        return R.layout.fragment_edit_comment_dialog;
    }

    @Override public final void onViewReady(Bundle savedInstanceState)
    {
        // Toggles the soft keyboard as the view becomes ready and routes the comment field's
        // actions to the presenter.
        KeyboardUtils.toggleSoftInput(requireActivity());
        mComment.setOnActionListener(presenter);
    }

    @Override public final Component createComponent(AppComponent appComponent)
    {
        EditCommentComponent.EditCommentComponentBuilder builder = new EditCommentComponent.EditCommentComponentBuilder();
        // Fails at once with NullPointerException rather than later inside a provider's get.
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.appModule = new CommentModule();
        return new EditCommentComponent(builder);
    }

    /**
     * Despite its name, this writes the given text into the error message view.
     */
    @Override public final void setText(SpannableStringBuilder comment)
    {
        mErrorMessage.setText(comment);
    }

    @Override public final void setSaveEnabled(boolean enabled)
    {
        mOkButton.setEnabled(enabled);
        mOkButton.setClickable(enabled);
    }

    @OnClick(R.id.ok)
    public void onOkClick()
    {
        EditCommentPresenter presenter = this.presenter;
        String formattedText = mComment.getFormattedText();
        // Input is disabled and the view state changed before the request starts. These calls go
        // through presenter.view, so they reach whichever view the presenter holds.
        presenter.view.setInputEnabled(false);
        presenter.view.setViewState(MvpView.ViewState.LOADING);
        int collectionId = presenter.collectionId;
        Single request;
        // A comment with both collection ids belongs to a collection item, otherwise to a news feed item
        if (collectionId >= 0 && presenter.collectionItemId >= 0)
        {
            // Example: a collection id of 4, an item id of 9 and a comment id of 30 call
            // editCollectionComment(4, 9, 30, body). If either collection id is negative, the feed
            // path runs instead.
            CollectionsRepository collectionsRepository = presenter.collectionsRepository;
            int collectionItemId = presenter.collectionItemId;
            int commentId = presenter.comment.getId();
            // The repository's transformer wraps the raw call, then CommentResponseMapper maps the
            // response with the repository's comment mapper.
            Single call = collectionsRepository.service.editCollectionComment(collectionId, collectionItemId, commentId, collectionsRepository.collectionsCache.buildComment(formattedText)).compose(collectionsRepository.singleTransformer);
            request = new SingleMap<>(call, new CommentResponseMapper(collectionsRepository.commentMapper, 2));
        }
        else
        {
            FeedRepository feedRepository = presenter.feedRepository;
            int conferenceId = presenter.conferenceId;
            int newsFeedItemId = presenter.newsFeedItemId;
            int commentId = presenter.comment.getId();
            NewsFeedRepository newsFeedRepository = feedRepository.feedApi;
            // Only this path trims the text through trimText; the collection path sends the
            // formatted text as it is.
            String text = feedRepository.trimText(formattedText);
            Single call = newsFeedRepository.service.updateComment(conferenceId, newsFeedItemId, commentId, newsFeedRepository.cacheStore.buildComment(text)).compose(newsFeedRepository.singleTransformer);
            request = new SingleMap<>(call, new CommentResponseMapper(newsFeedRepository.mapper, 2));
        }
        // observeOn moves both callbacks to the main thread, where views may be touched.
        // CommentEditedConsumer receives the edited result and ActionDispatcher receives a
        // failure. The subscription is stored on the presenter.
        presenter.subscription = (AtomicReference) request.observeOn(AndroidSchedulers.mainThread()).subscribe(new CommentEditedConsumer(presenter), new ActionDispatcher(presenter, 21));
    }

    @Override public final void onPause()
    {
        super.onPause();
        // Hides the keyboard when the dialog pauses so it does not stay open afterwards.
        KeyboardUtils.hideSoftInput(requireActivity(), mComment);
    }

    @Override public final void showSuggestions(List<User> names)
    {
        mComment.showUserSuggestions(names);
    }

    @Override public final void showTags(com.google.common.collect.ImmutableList<String> tags)
    {
        mComment.showHashTagSuggestions(tags);
    }

    @Override public final void dismissSuggestions()
    {
        mComment.dismissPopup();
    }

    @Override public final void showError(String errorMessage)
    {
        // Puts the message into the comment field itself and moves the cursor to its end.
        mComment.setText(errorMessage);
        mComment.setSelection(mComment.getText().length());
    }

    @Override public final void showProgress()
    {
        KeyboardUtils.hideSoftInput(requireActivity(), mComment);
        // Despite its name, this hides the keyboard and then closes the dialog.
        dismiss();
    }

    @Override public final void setViewState(MvpView.ViewState state)
    {
        // Matches on ordinal: the first ViewState constant shows the content frame, the second
        // shows the loading frame, and any other throws IllegalArgumentException.
        switch (state.ordinal())
        {
            case 0:
                mViewAnimator.setDisplayedChildId(R.id.content_frame);
                break;

            case 1:
                mViewAnimator.setDisplayedChildId(R.id.loading_frame);
                break;

            default:
                throw new IllegalArgumentException("Unexpected view state " + state);
        }
    }

    @Override public final void setInputEnabled(boolean hasError)
    {
        // The flag only controls the error message: true shows it, and false removes it from the
        // layout.
        mErrorMessage.setVisibility(hasError ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.cancel)
    public void onCancelClick()
    {
        // Cancel closes through the presenter's view. With this fragment as that view,
        // showProgress hides the keyboard and dismisses.
        presenter.view.showProgress();
    }

    @Override public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme);
        // With cancelable off, the back key and outside touches no longer close the dialog, so the
        // cancel button or showProgress must do it.
        setCancelable(false);
    }

}
