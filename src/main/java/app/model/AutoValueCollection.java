/*
 * Holds an immutable id, title and description behind the MediaSource getters: getWidth returns
 * the id, getMimeType the title and getUrl the description. equals, hashCode and toString all use
 * these three values. CollectionBuilder gathers them as nullable fields, checks that every one is
 * set, and only then constructs an ImageAttachment from them.
 */
package app.model;

import java.util.Objects;

public abstract class AutoValueCollection extends MediaSource {

  public final int id;
  public final String title;
  public final String description;

  /**
   * A null title or description throws NullPointerException here, so equals, hashCode and toString
   * can use both without null checks.
   */
  public AutoValueCollection(int id, String title, String description) {
    this.id = id;
    Objects.requireNonNull(title, "Null title");
    this.title = title;
    Objects.requireNonNull(description, "Null description");
    this.description = description;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any MediaSource can match, not only this class, when its width, MIME type and URL getters
    // return the same id, title and description.
    if (o instanceof MediaSource) {
      MediaSource that = (MediaSource) o;
      return (this.id == that.getWidth())
          && (this.title.equals(that.getMimeType()))
          && (this.description.equals(that.getUrl()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiply by 1000003, then XOR in each field in equals order; int overflow just wraps. With
    // id 5 the first steps give 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "Collection{"
        + "id=" + id
        + ", title=" + title
        + ", description=" + description
        + "}";
  }

  @Override
  public final String getMimeType() {
    return title;
  }

  @Override
  public final String getUrl() {
    return description;
  }

  @Override
  public final int getWidth() {
    return id;
  }

  public static final class CollectionBuilder extends MediaSource.Builder {

    /**
     * Boxed so that null means the value was never set; build unboxes it only after the check.
     */
    public Integer id;
    public String title;
    public String description;

    public final MediaSource build() {
      // Each unset property adds its name with a leading space, so with id and description unset
      // the message ends in " id description"; any addition makes build throw.
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (title == null) {
        missing += " title";
      }
      if (description == null) {
        missing += " description";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ImageAttachment(
          this.id,
          this.title,
          this.description);
    }
  }

}
