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

}
