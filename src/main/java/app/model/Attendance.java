package app.model;

import android.os.Parcelable;

/**
 * Read flags and priority are separate values; isRead does not derive from getFlags here.
 */
public abstract class Attendance implements Parcelable {

  public abstract String getTitle();

  public abstract org.threeten.bp.LocalDateTime getDate();

  public abstract int getCount();

  public abstract User getSender();

  public abstract int getFlags();

  public abstract boolean isRead();

  public abstract int getPriority();

}
