package feed;

import app.data.NetworkErrorMapper;
import data.ErrorMappingFunction;

/**
 * The feed calls' error resume step; the mapping is ErrorMappingFunction's.
 */
public final class ErrorResumeFunction implements io.reactivex.functions.Function {
  // Kept from the call site; every mode maps the error the same way.
  public final int mode;

  public final NetworkErrorMapper errorMapper;

  public ErrorResumeFunction(NetworkErrorMapper errorMapper, int mode) {
    this.mode = mode;
    this.errorMapper = errorMapper;
  }

  @Override public final Object apply(Object throwable) {
    return new ErrorMappingFunction(errorMapper, mode).apply(throwable);
  }
}
