/*
 * Runs the access-code screen. The user either types a code or taps a listed event, and the screen
 * passes that choice to AccessCodePresenter. The presenter calls back through the AccessCodeView
 * methods to switch panels, toggle the join spinner, and fill the list or the messages. The Done
 * key and the enter-event tap both lead to the same joinConference call with the field's current
 * text. setListener switches panels on a BetterViewAnimator, while setLoading and setErrorVisible
 * act on views outside it.
 */
package com.calmetix.ui.accesscode;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import app.di.accesscode.AccessCodeTouchListener;
import app.di.accesscode.AccessCodeView;
import app.di.accesscode.ActivityRunnable;
import app.di.factory.AppComponent;
import app.model.Event;
import app.mvp.Component;
import app.mvp.MvpView2;
import app.support2.AppUtils;
import app.text.KeyboardUtils;

import com.google.common.collect.FluentIterable;
import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.widget.BetterViewAnimator;
import com.calmetix.ui.widget.LoadingProgressView;

import java.util.List;
import java.util.Objects;

public class AccessCodeActivity extends BaseActivity<AccessCodePresenter, Object> implements AccessCodeView {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.access_code_bg) public FrameLayout mBlurBackground;
    @BindView(R.id.access_code) public EditText mAccessCode;
    @BindView(R.id.enter_event) public TextView mEnterEventText;
    @BindView(R.id.enter_event_button) public FrameLayout mEnterEventButton;
    @BindView(R.id.events) public RecyclerView mEvents;
    @BindView(R.id.loading_bar) public LoadingProgressView mLoadingView;
    @BindView(R.id.error_message_access_code) public TextView mErrorMessageAccessCode;
    @BindView(R.id.better_view_animator) public BetterViewAnimator mBetterViewAnimator;
    @BindView(R.id.error_message) public TextView mErrorMessage;
    @BindView(R.id.loading_progress_view) public LoadingProgressView mLoadingProgress;

    /**
     * Holds the event rows. It is created in onCreate, so showCodeList must not be reached before
     * then.
     */
    public com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<ConferenceEventItem> adapter;

    @Override public final int getLayoutId() { return R.layout.activity_access_code; }

    @Override
    public final Component createComponent(AppComponent appComponent) {
        // Builds the screen's dependency graph from the app-wide component plus a new AppUtils,
        // which AccessCodeComponent hands to the presenter provider as its scheduler.
        AccessCodeComponent.Builder builder = new AccessCodeComponent.Builder();
        // A null app component fails here with NullPointerException, before any factory copies it
        // from the builder.
        Objects.requireNonNull(appComponent);
        builder.component = appComponent;
        builder.scheduler = new AppUtils();
        return new AccessCodeComponent(builder);
    }

    @OnEditorAction(R.id.access_code)
    public boolean onAccessCodeInputClick(int i) {
        // Only the Done action joins. Returning true consumes it, while any other action id
        // returns false so the framework applies its default handling.
        switch (i) {
            case EditorInfo.IME_ACTION_DONE:
                // The keyboard closes before the request starts, so it is not left open over the
                // screen while the join runs.
                KeyboardUtils.hideKeyboard(this);
                presenter.joinConference(mAccessCode.getText().toString());
                return true;
            default:
                return false;
        }
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingProgress.setColor(android.R.color.white);
        mAccessCode.getBackground()
                .setColorFilter(androidx.core.content.ContextCompat.getColor(this, android.R.color.white), PorterDuff.Mode.SRC_IN);
        // post defers ActivityRunnable to a later turn of the UI thread's message queue, after
        // onCreate has returned.
        mBlurBackground.post(new ActivityRunnable(this, DEFAULT_INDEX));
        mEnterEventButton.setOnTouchListener(new AccessCodeTouchListener(this));
        // Orientation 1 is vertical, and false keeps the normal top-to-bottom order.
        mEvents.setLayoutManager(new LinearLayoutManager(this, 1, false));
        adapter = new com.mikepenz.fastadapter.commons.adapters.FastItemAdapter<>();
        mEvents.setAdapter(adapter);
    }

    @OnClick(R.id.enter_event)
    public void onEnterEventClick() {
        presenter.joinConference(mAccessCode.getText().toString());
    }

    @Override public final void setListener(MvpView2.ViewState viewState) {
        // The presenter's RENDER shows the list, as CONTENT does, and INTERNET the error frame, as
        // ERROR does.
        if (viewState == MvpView2.ViewState.RENDER) {
            viewState = MvpView2.ViewState.CONTENT;
        } else if (viewState == MvpView2.ViewState.INTERNET) {
            viewState = MvpView2.ViewState.ERROR;
        }
        // The switch goes by the state's declaration position, so reordering the enum changes
        // which panel appears. Position 0 shows the event list, 1 the loading frame, 2 the error
        // frame and 3 the empty-state message. Any later position throws IllegalArgumentException.
        switch (viewState.ordinal()) {
            case 0:
                mBetterViewAnimator.setDisplayedChildId(R.id.events);
                break;
            case 1:
                mBetterViewAnimator.setDisplayedChildId(R.id.loading_frame);
                break;
            case 2:
                mBetterViewAnimator.setDisplayedChildId(R.id.error_frame);
                break;
            case 3:
                mBetterViewAnimator.setDisplayedChildId(R.id.empty_state_message);
                break;
            default:
                throw new IllegalArgumentException("Unexpected view state " + viewState);
        }
    }

    /**
     * Wraps each Event in a ConferenceEventItem whose click listener is the presenter, so a row
     * tap reaches onItemClick. adapter.set replaces the previous rows, and an empty list leaves
     * none.
     */
    @Override public final void showCodeList(List<Event> conferences) {
        final List<ConferenceEventItem> events =
                FluentIterable.from(conferences)
                        .transform(conferenceEvent -> new ConferenceEventItem(conferenceEvent, presenter))
                        .toList();
        adapter.set(events);
    }

    /**
     * While loading, the spinner shows and the enter-event text turns INVISIBLE rather than GONE,
     * so it keeps its space and the layout does not shift. Disabling it stops a second tap from
     * starting another join.
     */
    @Override public final void setLoading(final boolean loading) {
        final int loadingVisibility = loading ? View.VISIBLE : View.GONE;
        final int enterEventVisibility = loading ? View.INVISIBLE : View.VISIBLE;
        mLoadingView.setVisibility(loadingVisibility);
        mEnterEventText.setVisibility(enterEventVisibility);
        mEnterEventText.setEnabled(!loading);
    }

    /**
     * Writes into mErrorMessage; the enter-event label itself is left untouched.
     */
    @Override public final void showEnterEventText(final SpannableStringBuilder builder) {
        mErrorMessage.setText(builder);
    }

    /**
     * Writes into mErrorMessageAccessCode. Whether that text shows is controlled separately by
     * setErrorVisible.
     */
    @Override
    public final void showEventText(final SpannableStringBuilder builder) {
        mErrorMessageAccessCode.setText(builder);
    }

    /**
     * GONE takes the message out of the layout, so neighbouring views close the gap while it is
     * hidden.
     */
    @Override public final void setErrorVisible(final boolean visible) {
        mErrorMessageAccessCode.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
