package app.text;

import timber.log.Timber;

import com.calmetix.net.util.NoNetworkException;

/**
 * Timber tree whose log method writes nothing for any priority, tag or error, including
 * NoNetworkException, so planting it adds no output.
 */
public final class NoNetworkErrorHandler extends Timber.Tree {
   @Override
   protected final void log(int priority, String tag, String message, Throwable error) {
      if(error != null && error instanceof NoNetworkException) {
         ;
      }

   }
}
