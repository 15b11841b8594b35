package app.model;

import android.os.Parcelable;

/**
 * Count and total are separate values; nothing here relates them.
 */
public abstract class Stats implements Parcelable {

  public abstract String getLabel();

  public abstract int getCount();

  public abstract int getTotal();

  public abstract Category getKind();

  /**
   * The video's address (getLabel holds it).
   */
  public final String getUrl() {
    return getLabel();
  }

  /**
   * The video's thumbnail image (getKind holds it).
   */
  public final Category getThumbnail() {
    return getKind();
  }

}
