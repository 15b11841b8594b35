package app.text;

import app.events2.BlobDecoder;
import app.events2.ResultCallback;
import app.view.Layout;

/**
 * Holds the default sort order, view mode and layout used when a list has no choice of its own.
 */
public final class ListDefaults {
   public static final ResultCallback defaultSortOrder;
   public static final Layout defaultLayout;
   public static final BlobDecoder defaultViewMode;

   static {
      defaultSortOrder = ResultCallback.EIGHTH;
      defaultViewMode = BlobDecoder.LOG_SETTER;
      defaultLayout = Layout.LIST;
   }
}
