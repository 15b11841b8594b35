/*
 * Holds small static helpers next to a Firebase ComponentFactory whose create returns the
 * container's background-qualified ScheduledExecutorService. The other methods map between int
 * codes 1 to 4 and names or indexes: the parse methods turn names into codes, stateToName and
 * stateToNameOrNull turn codes into names, and the index methods reorder or keep codes. For codes
 * outside 1 to 4 the strict methods throw NullPointerException through throw null, while
 * stateToNameOrNull returns the text "null".
 */
package app.support;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.components.Qualified;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class EnumUtils implements ComponentFactory {
  public static final EnumUtils INSTANCE = new EnumUtils();

  @Override
  public Object create(ComponentContainer container) {
    // Asks the container for the executor qualified by the Background annotation and returns it
    // unchanged.
    ScheduledExecutorService result = container.get(Qualified.qualified(Background.class, ScheduledExecutorService.class));
    return result;
  }

  /**
   * Zero counts as null: checkNotNull(0, "id") throws with the message "id must not be null", and
   * any nonzero value passes.
   */
  public static void checkNotNull(int obj, String message) {
    if (obj == 0) {
      throw new NullPointerException(concatStrings(message, " must not be null"));
    }
  }

  public static String concatStrings(String first, String second) {
    String result = (first + second);
    return result;
  }

  /**
   * Maps 1 to 1, 2 to 0, 3 to 3 and 4 to 2; any other input throws NullPointerException.
   */
  public static int toSortedIndex(
      int visibility) {
    if (visibility == 1)
      return 1;
    if (visibility == 2)
      return 0;
    if (visibility == 3)
      return 3;
    if (visibility == 4)
      return 2;
    throw null;
  }

  /**
   * Returns its input for 1 to 4; any other value throws NullPointerException.
   */
  public static int identityIndex(int visibility) {
    if (visibility == 1)
      return 1;
    if (visibility == 2)
      return 2;
    if (visibility == 3)
      return 3;
    if (visibility == 4)
      return 4;
    throw null;
  }

  public static String stateToName(int state) {
    if (state == 1)
      return "CLOSED";
    if (state == 2)
      return "OPEN";
    if (state == 3)
      return "LIVE";
    if (state == 4)
      return "ENDED";
    throw null;
  }

  /**
   * Unknown codes give the four-letter text "null", not a null reference.
   */
  public static String stateToNameOrNull(int visibility) {
    if (visibility == 1)
      return "CLOSED";
    if (visibility == 2)
      return "OPEN";
    if (visibility == 3)
      return "LIVE";
    if (visibility == 4)
      return "ENDED";
    else
      return "null";
  }

  /**
   * Case-sensitive: "L", "M", "Q", "H" give 1 to 4, while "l" throws IllegalArgumentException with
   * the constant name appended.
   */
  public static int parseErrorCorrectionLevel(
      String name) {
    Objects.requireNonNull(name, "Name is null");
    if (name.equals("L")) return 1;
    if (name.equals("M")) return 2;
    if (name.equals("Q")) return 3;
    if (name.equals("H")) return 4;
    throw new IllegalArgumentException("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.".concat(name));
  }

  /**
   * Inverse of stateToName, so parseEventState(stateToName(3)) returns 3; a null name throws
   * NullPointerException with "Name is null".
   */
  public static int parseEventState(String name) {
    Objects.requireNonNull(name, "Name is null");
    if (name.equals("CLOSED")) return 1;
    if (name.equals("OPEN")) return 2;
    if (name.equals("LIVE")) return 3;
    if (name.equals("ENDED")) return 4;
    throw new IllegalArgumentException("No enum constant com.calmetix.model.Conference.AppEventState.".concat(name));
  }
}
