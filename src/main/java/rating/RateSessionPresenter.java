package rating;

import app.analytics.AnalyticsEvents;
import app.features.ScheduleRepository;
import app.model.Event2;
import app.model.RateSessionResult;
import app.mvp.Presenter;

import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.schedule.ratesession.RateSessionActivity;
import com.google.common.base.Strings;

import errors.Tracker;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import timber.log.Timber;

/**
 * Presenter of the rate session screen. The activity sets the session to rate (event) before the
 * view is attached; a session the user rated before shows that rating and feedback, and is then
 * updated instead of rated anew (the activity sends the request, the outcome comes back here).
 */
public final class RateSessionPresenter extends Presenter<RateSessionView> implements SimpleMessageDialog.Listener {
    public final ScheduleRepository scheduleRepository;
    public final Tracker tracker;
    public Event2 event;
    public Disposable disposable = Disposables.empty();

    public RateSessionPresenter(ScheduleRepository scheduleRepository, Tracker tracker) {
        this.scheduleRepository = scheduleRepository;
        this.tracker = tracker;
    }

    @Override
    public final void onViewAttached() {
        if (event.hasUserRating()) {
            view.setRating(event.getUserRating());
            view.setFeedbackText(Strings.nullToEmpty(event.getUserRatingBody()));
        }
    }

    @Override
    public final void onViewDetached() {
        disposable.dispose();
    }

    @Override
    public final AnalyticsEvents getRequest() {
        return AnalyticsEvents.RATE_SESSION_DIALOG;
    }

    /**
     * True when the stars or the feedback differ from the user's earlier rating; for a session not
     * rated yet, when any star or any text was given.
     */
    public final boolean hasChanges(float rating, String feedback) {
        if (event.hasUserRating()) {
            return rating != event.getUserRating() || !feedback.equals(Strings.nullToEmpty(event.getUserRatingBody()));
        }
        return rating != 0f || !feedback.isEmpty();
    }

    /**
     * The saved rating (a RateSessionResult) closes the screen as its result.
     */
    public final void onRatingSaved(Object rating) {
        if (view != null) {
            view.finishWithRating((RateSessionResult) rating);
        }
    }

    /**
     * A failed save leaves the screen open with the edits, and says why.
     */
    public final void onRatingFailed(Object throwable) {
        Timber.d((Throwable) throwable);
        if (view != null) {
            view.showLongToast(tracker.generalErrorMessage((Throwable) throwable).toString());
        }
    }

    /**
     * OK in the "lose your changes?" dialog leaves the screen without saving.
     */
    @Override
    public final void onPositiveClick(String tag) {
        if (RateSessionActivity.CONFIRM_LOSE_CHANGES_TAG.equals(tag) && view != null) {
            view.close();
        }
    }

    @Override
    public final void onNegativeClick() {
        // Cancel keeps the user on the screen with the edits.
    }
}
