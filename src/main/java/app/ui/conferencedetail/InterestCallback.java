package app.ui.conferencedetail;

import androidx.core.util.Pair;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Callbacks of ConferenceDetailPresenter's interest requests, selected by kind: SAVED takes the
 * (group id, response) pair of a created or changed interest, FAILED an error, and REMOVED runs
 * when the interest was deleted.
 */
public final class InterestCallback implements Consumer<Object>, Action {
  public static final int SAVED = 0;
  public static final int FAILED = 1;
  public static final int REMOVED = 2;

  public final ConferenceDetailPresenter presenter;
  public final int kind;

  public InterestCallback(ConferenceDetailPresenter presenter, int kind) {
    this.presenter = presenter;
    this.kind = kind;
  }

  @Override
  public final void accept(Object value) {
    if (kind == FAILED) {
      ConferenceDetailPresenter.handleError(presenter, (Throwable) value);
    } else {
      ConferenceDetailPresenter.handleInterestSaved(presenter, (Pair) value);
    }
  }

  @Override
  public final void run() {
    ConferenceDetailPresenter.handleInterestRemoved(presenter);
  }
}
