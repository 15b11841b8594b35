package com.calmetix.ui.dialog.quiltalongcontest;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calmetix.R;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.Objects;

import app.di.factory.AppComponent;
import app.di.module.DorlalinModule;
import app.mvp.Component;
import app.mvp.MvpSupportFragment;

import solridor.SolridorContestPresenter;
import solridor.SolridorView;

/**
 * The Quilt Along contest dialog of the global page: title and body from remote config, the
 * contest video's thumbnail, and a button that leads to YouTube.
 */
public class SolridorDialogFragment extends MvpSupportFragment<SolridorContestPresenter, Object>
        implements SolridorView {

    public static final String TAG = SolridorDialogFragment.class.getName() + ".dialogTag";
    /**
     * The tag the watch button reports to the presenter as a positive click.
     */
    public static final String POSITIVE_BUTTON_TAG = SolridorDialogFragment.class.getName() + ".positiveButton";

    @BindView(R.id.contest_title) public TextView mTitle;
    @BindView(R.id.contest_body) public TextView mBody;
    @BindView(R.id.contest_thumbnail) public YouTubeThumbnailView mThumbnail;
    @BindView(R.id.contest_progress) public ProgressBar mProgress;
    @BindView(R.id.contest_error) public TextView mError;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_solridor_dialog;
    }

    @Override
    public final Component createComponent(AppComponent appComponent) {
        SolridorComponent.Builder builder = new SolridorComponent.Builder();
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.module = new DorlalinModule();
        return new SolridorComponent(builder);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme);
        setCancelable(true);
    }

    /**
     * The presenter loads the video's thumbnail once the YouTube service is connected; until then
     * the spinner shows.
     */
    @Override
    public final void onViewReady(Bundle savedInstanceState) {
        mThumbnail.initialize(getString(R.string.youtube_developer_key), presenter);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        int width = getResources().getDisplayMetrics().widthPixels;
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @OnClick(R.id.contest_watch)
    public void onWatchClick() {
        presenter.onPositiveClick(POSITIVE_BUTTON_TAG);
        dismissDialog();
    }

    @OnClick(R.id.contest_close)
    public void onCloseClick() {
        presenter.onNegativeClick();
        dismissDialog();
    }

    @Override
    public final void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public final void setBody(String body) {
        mBody.setText(body);
    }

    @Override
    public final void showError() {
        mProgress.setVisibility(View.GONE);
        mError.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public final void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
