package data;

import app.data.NetworkErrorMapper;

/**
 * Resumes a failed call with its error mapped for the screen (NetworkErrorMapper: offline I/O
 * failures become NoNetworkException), so the subscriber's error handler shows the right text.
 */
public final class ErrorMappingFunction implements io.reactivex.functions.Function {
  // Kept from the call site; every mode maps the error the same way.
  public final int mode;

  public final NetworkErrorMapper errorMapper;

  public ErrorMappingFunction(NetworkErrorMapper errorMapper, int mode) {
    this.mode = mode;
    this.errorMapper = errorMapper;
  }

  @Override public final Object apply(Object throwable) {
    return io.reactivex.Single.error(errorMapper.map((Throwable) throwable));
  }
}
