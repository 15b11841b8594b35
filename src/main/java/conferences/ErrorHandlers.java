package conferences;

import app.model.ResponseWindow;

import java.util.ArrayList;

/**
 * Fallback for a side request whose failure must not fail the screen: a failed likers page is
 * replaced by an empty page, so the post still shows (with an empty likers summary).
 */
public final class ErrorHandlers implements io.reactivex.functions.Function {
  public static final ErrorHandlers INSTANCE = new ErrorHandlers();

  @Override public final Object apply(Object throwable) {
    timber.log.Timber.d((Throwable) throwable);
    return new androidx.core.util.Pair<>(new ArrayList<>(), ResponseWindow.empty());
  }
}
