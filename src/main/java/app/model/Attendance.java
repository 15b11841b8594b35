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

  /**
   * The comment's id, under the name the feature code uses (getFlags holds it).
   */
  public final int getId() {
    return getFlags();
  }

  /**
   * The comment's author (getSender holds it).
   */
  public final User getUser() {
    return getSender();
  }

  /**
   * Whether the signed-in user likes this comment (isRead holds it).
   */
  public final boolean isLiked() {
    return isRead();
  }

}
