package actions;

import androidx.core.util.Pair;

import app.model.Event2;
import app.model.MediaReference;
import app.ui.scheduledetail.SchedulePresenter;

import com.calmetix.R;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Takes the user's schedule returned after the detail screen's session was added to it: the
 * session is replaced by its scheduled copy (found by id), its views are bound again and a toast
 * confirms it.
 */
public final class ResultConsumer implements Consumer<Pair<List<MediaReference>, ?>> {
    public final SchedulePresenter presenter;
    public final int kind;

    public ResultConsumer(SchedulePresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Pair<List<MediaReference>, ?> result) {
        if (presenter.view != null) {
            int eventId = presenter.session.getId();
            // The id is read before the swap; a schedule without the session keeps the old copy.
            for (MediaReference reference : result.first) {
                Event2 scheduled = reference.getMedia();
                if (scheduled != null && scheduled.getId() == eventId) {
                    presenter.session = scheduled;
                }
            }
            presenter.bindSession();
            presenter.view.showLongToast(presenter.resources.getString(R.string.this_event_was_added_to_your_schedule));
        }
    }
}
