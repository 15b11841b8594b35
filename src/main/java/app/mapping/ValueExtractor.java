/*
 * A Guava function with two shared instances: kind 0 returns a LikeData's voter, and any other
 * kind returns a ConferenceSummary's label.
 */
package app.mapping;

import com.calmetix.net.data.LikeData;

import com.google.common.base.Function;
import app.model.ConferenceSummary;

public final class ValueExtractor implements Function {
  public static final ValueExtractor voterExtractor = new ValueExtractor(0);
  public static final ValueExtractor bodyExtractor = new ValueExtractor(1);

  // Selects which value is read from the input.
  public final int kind;

  /**
   * The input must match the type for its kind, otherwise the cast throws ClassCastException.
   */
  @Override public final Object apply(Object input) {
    switch (kind) {
      case 0:
        return ((LikeData) input).voter;
      default:
        return ((ConferenceSummary) input).getLabel();
    }
  }

  public ValueExtractor(int kind) {
    this.kind = kind;
  }
}
