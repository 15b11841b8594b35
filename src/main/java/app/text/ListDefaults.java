package app.text;

import app.events2.BlobDecoder;
import app.events2.ResultCallback;
import io.reactivex.functions.Consumer;

/**
 * Holds the default sort order, view mode and layout used when a list has no choice of its own.
 */
public final class ListDefaults {
   public static final ResultCallback defaultSortOrder;
   public static final Consumer<Throwable> defaultLayout;
   public static final BlobDecoder defaultViewMode;

   /**
    * The error consumer under the name the text inputs use: logs the error.
    */
   public static final Consumer<Throwable> errorHandler = ErrorConsumers.DEFAULT;

   static {
      defaultSortOrder = ResultCallback.EIGHTH;
      defaultViewMode = BlobDecoder.LOG_SETTER;
      defaultLayout = ErrorConsumers.DEFAULT;
   }
}
