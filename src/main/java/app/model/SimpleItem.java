/*
 * Holds an immutable id with key and value strings, exposed as getId, getLabel and getSubtitle.
 * Any Labeled that returns the same three values counts as equal.
 */
package app.model;

public final class SimpleItem extends Labeled {

  public final int id;
  public final String key;
  public final String value;

  /**
   * Neither key nor value is checked here, yet equals and hashCode call methods on both, so both
   * must be non-null.
   */
  public SimpleItem(int id, String key, String value) {
    this.id = id;
    this.key = key;
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Labeled) {
      Labeled that = (Labeled) o;
      return (this.id == that.getId())
          && (this.key.equals(that.getLabel()))
          && (this.value.equals(that.getSubtitle()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-XOR over id, key and value in equals order; with id 5 the first steps give
    // 1000003, then 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.key.hashCode();
    h *= 1000003;
    h ^= this.value.hashCode();
    return h;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public String getLabel() {
    return key;
  }

  @Override
  public String getSubtitle() {
    return value;
  }

}
