package actions;

import app.model.Event2;
import app.ui.scheduledetail.SchedulePresenter;

import com.calmetix.R;

import io.reactivex.functions.Action;

/**
 * Runs when the session shown on the detail screen was removed from the user's schedule: the
 * session is marked unscheduled, the star is bound again in place of the spinner, and a toast
 * confirms it.
 */
public final class CompleteAction implements Action {
    public final SchedulePresenter presenter;
    public final int kind;

    public CompleteAction(SchedulePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only while a view is attached; the session is replaced before the views are bound.
        if (presenter.view != null) {
            Event2.Builder builder = presenter.session.toBuilder();
            builder.setScheduled(false);
            presenter.session = builder.build();
            presenter.view.setBadgeVisible(false);
            presenter.bindFavoriteIcon();
            presenter.view.showLongToast(presenter.resources.getString(R.string.this_event_was_removed_from_your_schedule));
        }
    }
}
