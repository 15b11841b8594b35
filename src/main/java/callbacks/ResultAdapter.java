package callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands the result of a successful Play services task to a Kotlin function, so a task listener can
 * reuse the same callback as the rest of the code (the city autocomplete of the profile screens
 * passes its predictions on this way).
 */
public final class ResultAdapter implements OnSuccessListener {
  // Kept from the call site; this adapter forwards one kind of result.
  public final int mode;

  public final Function1 callback;

  public ResultAdapter(Function1 callback, int mode) {
    this.mode = mode;
    this.callback = callback;
  }

  @Override public final void onSuccess(Object result) {
    callback.invoke(result);
  }
}
