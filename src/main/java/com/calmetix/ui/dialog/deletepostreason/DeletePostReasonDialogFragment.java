/*
 * Shows a dialog where the user types a reason for deleting a feed post, then asks the server to
 * deactivate that post. Text changes flow through RxTextView to the presenter, which drives the
 * view methods here for the error text, the OK button and the loading frame. Pressing OK switches
 * to loading and subscribes to the deactivation call, whose result reaches the presenter on the
 * main thread. Cancel goes through hideLoading, which hides the keyboard and dismisses.
 */
package com.calmetix.ui.dialog.deletepostreason;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calmetix.R;
import com.calmetix.ui.widget.BetterViewAnimator;

import typeadapter.ClassNameUtils;

import app.deletepost.DeletePostReasonPresenter;
import app.deletepost.DeletePostReasonView;

import app.di.factory.AppComponent;

import app.features.FeedRepository;

import app.model.NewsFeedItem;

import modules.DeletePostReasonModule;

import app.mvp.Component;
import app.mvp.MvpSupportFragment;
import app.mvp.MvpView;

import app.data.NewsFeedRepository;

import io.reactivex.internal.observers.CallbackCompletableObserver;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.functions.Functions;
import app.text.KeyboardUtils;

import java.util.Objects;

public class DeletePostReasonDialogFragment extends MvpSupportFragment<DeletePostReasonPresenter, Object>
        implements DeletePostReasonView {
    /**
     * Key under which callers put the NewsFeedItem parcelable in the fragment arguments, built
     * from the class with a suffix.
     */
    public static final String FEED_ITEM_EXTRA = ClassNameUtils.buildTag(DeletePostReasonDialogFragment.class,
            new StringBuilder(), ".feedItemExtra");
    public static final String DIALOG_TAG = ClassNameUtils.buildTag(DeletePostReasonDialogFragment.class,
            new StringBuilder(), ".forgotPasswordDialogTag");

    // The names the post sheets use for the tag and the argument key above.
    public static final String TAG = DIALOG_TAG;
    public static final String FEED_ITEM_ARG = FEED_ITEM_EXTRA;

    @BindView(R.id.delete_post_view_animator)
    public BetterViewAnimator mViewAnimator;
    @BindView(R.id.reason_input)
    public EditText mReasonInput;
    @BindView(R.id.error_message)
    public TextView mErrorMessage;
    @BindView(R.id.ok)
    public Button mOkButton;

    @OnClick(R.id.ok)
    public void onOkClick() {
        // Runs the deletion through the presenter's own fields, so feedItem must already be set by
        // readArguments or this throws.
        DeletePostReasonPresenter reasonPresenter = presenter;
        reasonPresenter.view.setReasonVisibility(false);
        reasonPresenter.view.showLoading(MvpView.ViewState.LOADING);
        FeedRepository repository = reasonPresenter.feedRepository;
        NewsFeedItem feedItem = reasonPresenter.feedItem;
        // The post's own conference, or the current one when the item carries none
        int posterId = feedItem.getConference() == null ? reasonPresenter.repository.getConferenceId()
                : feedItem.getConference().getId();
        int feedItemId = reasonPresenter.feedItem.getId();
        NewsFeedRepository feedService = repository.feedApi;
        Completable deactivation = feedService.service.deactivateFeedItem(posterId, feedItemId)
                .compose(feedService.serviceCallTransformer);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        CallbackCompletableObserver observer = new CallbackCompletableObserver(
                throwable -> reasonPresenter.onDeleteFailed(throwable),
                () -> reasonPresenter.onPostDeleted());
        // observeOn moves the completion and error callbacks to the main thread, where the
        // presenter updates views; failure goes to onDeleteFailed, success to onPostDeleted.
        deactivation.observeOn(mainThread).subscribe(observer);
        // Storing the observer as the presenter's disposable gives it a handle on the pending
        // call; a second OK press overwrites the stored handle.
        reasonPresenter.disposable = observer;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_delete_post_reason_dialog;
    }

    @Override
    public final Component createComponent(AppComponent parentComponent) {
        DeletePostReasonComponent.Builder builder = new DeletePostReasonComponent.Builder();
        // Fails fast with a NullPointerException before any provider copies a null parent.
        Objects.requireNonNull(parentComponent);
        builder.parentComponent = parentComponent;
        builder.module = new DeletePostReasonModule();
        return new DeletePostReasonComponent(builder);
    }

    /**
     * MvpHelper's hook for reading the arguments, run once before the presenter is first used.
     */
    @Override
    public final void onUnbindViews() {
        readArguments();
    }

    public final void readArguments() {
        // Requires a NewsFeedItem parcelable under FEED_ITEM_EXTRA; a missing key leaves feedItem
        // null.
        presenter.feedItem = (NewsFeedItem) getArguments().getParcelable(FEED_ITEM_EXTRA);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.DialogTheme);
        // Cancelable, so a back press closes the dialog without starting the deletion call.
        setCancelable(true);
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        // Routes through the presenter's view, so cancel reaches hideLoading below, which hides
        // the keyboard and dismisses; no deletion is started.
        presenter.view.hideLoading();
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Stretches the dialog window to the full display width with content height, skipped when
        // the dialog or its window is absent.
        final int width = getResources().getDisplayMetrics().widthPixels;
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void hideLoading() {
        // Hides the keyboard tied to the reason input, then dismisses; cancel closes the dialog
        // this way.
        KeyboardUtils.hideSoftInput(requireActivity(), mReasonInput);
        dismiss();
    }

    @Override
    public final void showLoading(MvpView.ViewState viewState) {
        // Only LOADING and CONTENT map to a frame in the animator; any other state throws
        // IllegalArgumentException.
        switch (viewState) {
            case LOADING:
                mViewAnimator.setDisplayedChildId(R.id.loading_frame);
                break;
            case CONTENT:
                mViewAnimator.setDisplayedChildId(R.id.content_frame);
                break;
            default:
                throw new IllegalArgumentException("Unexpected view state " + viewState);
        }
    }

    @Override
    public final void setReasonVisibility(boolean isVisible) {
        mErrorMessage.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showMessageError(SpannableStringBuilder messageError) {
        mErrorMessage.setText(messageError);
    }

    @Override
    public final void setOkEnable(boolean isEnable) {
        // Both flags are set so a disabled button neither looks active nor takes clicks.
        mOkButton.setEnabled(isEnable);
        mOkButton.setClickable(isEnable);
    }


    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    @Override
    public final void onViewReady(Bundle savedInstanceState) {
        KeyboardUtils.toggleSoftInput(requireActivity());
        // bindToLifecycle ends the subscription with the fragment's lifecycle; each text change,
        // including the initial text RxTextView emits on subscribe, goes to onReasonChanged.
        RxTextView.textChanges(mReasonInput).compose(bindToLifecycle())
                .subscribe(presenter::onReasonChanged, Functions.ON_ERROR_MISSING);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Hides the keyboard whenever the fragment pauses, pairing with the toggle in onViewReady.
        KeyboardUtils.hideSoftInput(requireActivity(), mReasonInput);
    }
}
