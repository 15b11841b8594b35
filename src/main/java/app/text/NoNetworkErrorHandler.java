package app.text;

import app.errors.ErrorReporter;

import com.calmetix.net.util.NoNetworkException;

public final class NoNetworkErrorHandler extends ErrorReporter.ErrorHandler {
   @Override
   public final void handleError(Throwable error) {
      // NoNetworkException is matched but not acted on, so every error passed here is absorbed
      // without effect.
      if(error != null && error instanceof NoNetworkException) {
         ;
      }

   }
}
