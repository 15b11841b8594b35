package app.ui.schedulenotes;

import app.model.FeedItem;
import app.mvp.MvpView.ViewState;
import app.mvp.MvpView2;

/**
 * The session notes screen (ScheduleDetailNotesActivity): the note text, a confirmation before
 * edits are dropped, and the saved note handed back to the session detail screen.
 */
public interface NotesView extends MvpView2<NotesPresenter, Object> {
    void setViewState(ViewState viewState);

    void setNotesText(String text);

    void showLoseChangesDialog();

    /**
     * Ends the screen with the saved note as its result.
     */
    void finishWithNote(FeedItem note);

    void closeScreen();
}
