package app.repository;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import app.model.Attendance;

/**
 * Named by app.mapping.CallbackDispatcher (kind 6): passes each item the server confirms as added
 * on to the screens that listen for new comments.
 */
public final class CommentRepository {
    private final PublishSubject<Attendance> added = PublishSubject.create();

    public final void onCommentAdded(Attendance item) {
        added.onNext(item);
    }

    public final Observable<Attendance> commentsAdded() {
        return added;
    }
}
