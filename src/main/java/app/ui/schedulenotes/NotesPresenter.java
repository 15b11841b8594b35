package app.ui.schedulenotes;

import app.analytics.AnalyticsEvents;
import app.features.ScheduleRepository;
import app.model.Event2;
import app.mvp.Presenter;

import com.calmetix.ui.dialog.simplemessage.SimpleMessageDialog;
import com.calmetix.ui.schedule.notes.ScheduleDetailNotesActivity;
import com.google.common.base.Strings;

import errors.Tracker;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Presenter of the session notes screen. The activity sets the session (event) before the view is
 * attached; its note, if any, fills the text, and a changed text is saved by the activity as a new
 * note or an update of the existing one.
 */
public final class NotesPresenter extends Presenter<NotesView> implements SimpleMessageDialog.Listener {
    public final ScheduleRepository scheduleRepository;
    public final Tracker tracker;
    public Event2 event;
    public AtomicReference disposable = (AtomicReference) Disposables.empty();

    public NotesPresenter(ScheduleRepository scheduleRepository, Tracker tracker) {
        this.scheduleRepository = scheduleRepository;
        this.tracker = tracker;
    }

    @Override
    public final void onViewAttached() {
        view.setNotesText(Strings.nullToEmpty(event.getUserNote()));
    }

    @Override
    public final void onViewDetached() {
        ((Disposable) disposable).dispose();
    }

    @Override
    public final AnalyticsEvents getRequest() {
        return AnalyticsEvents.SESSION_NOTES_DIALOG;
    }

    /**
     * True when the text differs from the session's saved note (no note counts as empty text).
     */
    public final boolean hasNoteChanged(String text) {
        return !text.equals(Strings.nullToEmpty(event.getUserNote()));
    }

    /**
     * OK in the "lose your changes?" dialog leaves the screen without saving.
     */
    @Override
    public final void onPositiveClick(String tag) {
        if (ScheduleDetailNotesActivity.confirmLoseChangesTag.equals(tag) && view != null) {
            view.closeScreen();
        }
    }

    @Override
    public final void onNegativeClick() {
        // Cancel keeps the user on the screen with the edits.
    }
}
