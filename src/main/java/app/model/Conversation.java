package app.model;

import android.os.Parcelable;

/**
 * A conversation entry; subclasses must also supply the Parcelable parts.
 */
public abstract class Conversation implements Parcelable {

  public abstract Category getKind();

  public abstract org.threeten.bp.LocalDateTime getTimestamp();

  public abstract String getTitle();

  public abstract User getSender();

  public abstract String getBody();

  public abstract int getPriority();

  public abstract int getCount();

  public abstract Metadata getState();

  public abstract Builder toBuilder();

  public static abstract class Builder {
  }

  /**
   * The collection item's id (getPriority holds it).
   */
  public final int getId() {
    return getPriority();
  }

  /**
   * The id of the collection the item belongs to (getCount holds it).
   */
  public final int getCollectionId() {
    return getCount();
  }

  /**
   * The item's like and comment counts and the viewer's like state (getState holds them).
   */
  public final Metadata getStats() {
    return getState();
  }

}
