/*
 * Screen where the user rates an event with stars and written feedback, acting as the
 * RateSessionView of a RateSessionPresenter. createComponent builds the RateSessionComponent that
 * supplies the presenter, and onUnbindViews copies the event from the launching Intent into it.
 * Submit checks the entries against the presenter's state, then sends an add or update request
 * through the repository's data source and passes the mapped result to presenter callbacks on the
 * main thread. Cancel with unsaved entries opens a confirmation dialog whose answers go to the
 * presenter, and a saved rating goes back to the caller in the result Intent.
 */
package com.calmetix.ui.schedule.ratesession;

import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Single;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.calmetix.R;
import com.calmetix.ui.base.BaseActivity;
import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;

import app.data.EventRepositoryModule;

import app.di.factory.AppComponent;

import java.util.Objects;

import app.mapping.RatingMapper;

import app.model.RateSessionResult;

import app.mvp.Component;

import io.reactivex.internal.operators.single.SingleMap;

import rating.RateSessionPresenter;
import rating.RateSessionView;

import app.features.ScheduleRepository;

import app.support2.AppUtils;

public class RateSessionActivity extends BaseActivity<RateSessionPresenter, Object> implements RateSessionView {
    /**
     * Intent extra key, prefixed with the class name, under which finishWithRating returns the
     * RateSessionResult to the caller.
     */
    public static final String RATING_EXTRA = RateSessionActivity.class.getName() + ".ratingExtra";
    /**
     * Key under which the launcher must put the event; onUnbindViews throws if it is absent.
     */
    public static final String EVENT_EXTRA = RateSessionActivity.class.getName() + ".eventExtra";
    /**
     * Fragment tag passed both to show and to the dialog's TAG_KEY argument.
     */
    public static final String CONFIRM_LOSE_CHANGES_TAG = RateSessionActivity.class.getName() + ".confirmLoseChangesTag";
    @BindView(R.id.rating_stars)
    public AppCompatRatingBar mRating;
    @BindView(R.id.rating_feedback)
    public EditText mRatingFeedback;
    /**
     * Tint for layer 2 of the star drawable in tintRatingStars.
     */
    @BindColor(R.color.colorPrimary)
    public int mColorPrimary;
    /**
     * Tint for layers 0 and 1 of the star drawable.
     */
    @BindColor(R.color.gray)
    public int mGray;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_rate_session;
    }

    @Override
    public final Component createComponent(AppComponent appComponent) {
        // The requireNonNull makes a null app component fail here rather than later inside a
        // provider's get; every provider copies builder.appComponent when the component is
        // constructed.
        RateSessionComponent.Builder builder = new RateSessionComponent.Builder();
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        builder.module = new AppUtils();
        return new RateSessionComponent(builder);
    }

    /**
     * The stars are tinted once the views are bound.
     */
    @Override
    public final void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        tintRatingStars(savedInstanceState);
    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        RateSessionPresenter presenter = this.presenter;
        float rating = mRating.getRating();
        String feedback = mRatingFeedback.getText().toString();
        // With no change against the presenter's state no request is made and the screen just
        // closes; for example, untouched stars and empty text lead straight to close.
        if (presenter.hasChanges(rating, feedback)) {
            Single request;
            // an event that was already rated gets its rating updated, otherwise a new rating is added
            if (presenter.event.hasRating()) {
                ScheduleRepository repository = presenter.scheduleRepository;
                int eventId = presenter.event.getId();
                // Only the update path needs the stored rating id, so the request targets the
                // existing rating instead of creating a second one.
                int ratingId = presenter.event.getRatingId();
                EventRepositoryModule dataSource = repository.dataSource;
                int conferenceId = repository.conferenceSettings.getConferenceId();
                JsonObject body = dataSource.ratingRequestMapper.toJson(rating, feedback);
                // The JSON body is built the same way in both branches; compose applies the data
                // source's scheduler transformer to the API call.
                Single call = dataSource.api.updateEventRating(conferenceId, eventId, ratingId, body).compose(dataSource.scheduler);
                RatingMapper ratingMapper = dataSource.ratingMapper;
                // SingleMap turns the raw response into the model through ratingMapper.map before
                // the presenter sees it.
                request = new SingleMap<>(call, ratingMapper::map);
            } else {
                ScheduleRepository repository = presenter.scheduleRepository;
                int eventId = presenter.event.getId();
                EventRepositoryModule dataSource = repository.dataSource;
                int conferenceId = repository.conferenceSettings.getConferenceId();
                JsonObject body = dataSource.ratingRequestMapper.toJson(rating, feedback);
                Single call = dataSource.api.addEventRating(conferenceId, eventId, body).compose(dataSource.scheduler);
                RatingMapper ratingMapper = dataSource.ratingMapper;
                request = new SingleMap<>(call, ratingMapper::map);
            }
            // Results are observed on the Android main thread so onRatingSaved and onRatingFailed
            // can update views; the subscription is stored in presenter.disposable, overwriting
            // that field on each submit.
            presenter.disposable = request.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(presenter::onRatingSaved, presenter::onRatingFailed);
        } else {
            presenter.view.close();
        }
    }

    @OnClick(R.id.cancel)
    public void onCancelClick() {
        RateSessionPresenter presenter = this.presenter;
        // Same change check as submit: unsaved entries open the confirmation dialog, otherwise the
        // screen closes at once.
        if (presenter.hasChanges(mRating.getRating(), mRatingFeedback.getText().toString())) {
            presenter.view.showConfirmLoseChangesDialog();
        } else {
            presenter.view.close();
        }
    }

    @Override
    public final void onUnbindViews() {
        // Copies the parcelled event into presenter.event; a launch without EVENT_EXTRA fails with
        // RuntimeException instead of leaving the event unset.
        if (getIntent().hasExtra(EVENT_EXTRA))
            presenter.event = getIntent().getParcelableExtra(EVENT_EXTRA);
        else
            throw new RuntimeException("Missing event to open rate session view!");
    }

    @Override
    public final void setRating(float rating) {
        mRating.setRating(rating);
    }

    @Override
    public final void showConfirmLoseChangesDialog() {
        // The dialog reads its title, message, button labels, cancelable flag and tag from these
        // arguments.
        Bundle bundle = new Bundle();
        bundle.putInt(SimpleMessageDialog.TITLE_KEY, R.string.are_you_sure);
        bundle.putInt(SimpleMessageDialog.MESSAGE_KEY, R.string.leave_now_you_will_lose_changes);
        bundle.putInt(SimpleMessageDialog.POSITIVE_BUTTON_KEY, android.R.string.ok);
        bundle.putInt(SimpleMessageDialog.NEGATIVE_BUTTON_KEY, android.R.string.cancel);
        bundle.putBoolean(SimpleMessageDialog.CANCELABLE_KEY, true);
        String tag = CONFIRM_LOSE_CHANGES_TAG;
        FragmentManager fragmentManager = getSupportFragmentManager();
        bundle.putString(SimpleMessageDialog.TAG_KEY, tag);
        SimpleMessageDialog dialog = new SimpleMessageDialog();
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, tag);
        // The presenter receives the dialog's button results through this listener field.
        dialog.listener = presenter;
    }

    @Override
    public final void setFeedbackText(String feedback) {
        mRatingFeedback.setText(feedback);
    }

    @Override
    public final void close() {
        finish();
    }

    @Override
    public final void finishWithRating(RateSessionResult rateSessionResult) {
        // Returns result code 101 with the RateSessionResult under RATING_EXTRA, then finishes.
        setResult(101, new Intent().putExtra(RATING_EXTRA, rateSessionResult));
        finish();
    }

    @Override
    public final void tintRatingStars(Bundle savedInstanceState) {
        // The cast requires the progress drawable to be a LayerDrawable with at least three
        // layers, otherwise it throws. DrawableCompat.wrap allows setTint on older API levels.
        LayerDrawable drawable = (LayerDrawable) mRating.getProgressDrawable();
        DrawableCompat.wrap(drawable.getDrawable(0)).setTint(mGray);
        DrawableCompat.wrap(drawable.getDrawable(1)).setTint(mGray);
        DrawableCompat.wrap(drawable.getDrawable(2)).setTint(mColorPrimary);
    }

}
