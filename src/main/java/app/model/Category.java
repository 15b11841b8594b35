package app.model;

import android.os.Parcelable;

/**
 * A post or collection attachment given as three image URLs; see PostAttachmentValue.
 */
public abstract class Category implements Parcelable {

  public abstract String getDefaultUrl();

  /**
   * The image's full-size address (getDefaultUrl), under the name the feed code uses.
   */
  public final String getUrl() {
    return getDefaultUrl();
  }

  public abstract String getThumb1400SqUrl();

  public abstract String getThumb1400Url();

  /**
   * The image's full-size address (getDefaultUrl), under the name the collection rows use.
   */
  public final String getPath() {
    return getDefaultUrl();
  }

}
