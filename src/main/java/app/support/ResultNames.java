/*
 * Gathers unrelated static helpers around a Mapper that turns a ConferenceSummary into its label.
 * The append helpers write into the caller's StringBuilder and return its full contents.
 * loadServices returns a one-element iterator holding an AndroidDispatcherFactory. The two
 * result-name methods map codes to names, with the text "null" for unknown codes, and formatAndLog
 * formats using only the first size arguments.
 */
package app.support;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import app.function.Mapper;
import app.model.ConferenceSummary;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import app.support2.AppUtils;

public final class ResultNames implements Mapper {
  public static final ResultNames INSTANCE = new ResultNames();

  @Override
  public Object map(Object it) {
    // Input must be a ConferenceSummary or the cast throws ClassCastException.
    String label = ((ConferenceSummary) it).getLabel();
    return label;
  }

  /**
   * Returns the whole builder, not just the new parts: a builder holding "x" with "a", "b", "c"
   * gives "xabc" and keeps it.
   */
  public static String appendTriple(StringBuilder builder, String first, String second, String third) {
    builder.append(first);
    builder.append(second);
    builder.append(third);
    String result = builder.toString();
    return result;
  }

  public static String appendPair(StringBuilder builder, String first, String second) {
    builder.append(first);
    builder.append(second);
    String result = builder.toString();
    return result;
  }

  public static Iterator loadServices() {
    try {
      // Any failure building the factory is rethrown as ServiceConfigurationError carrying the
      // original cause.
      return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
    } catch (Throwable e) {
      throw new ServiceConfigurationError(e.getMessage(), e);
    }
  }

  public static String payloadResultName(int result) {
    if (result == 1)
      return "OK";
    if (result == 2)
      return "TRANSIENT_ERROR";
    if (result == 3)
      return "FATAL_ERROR";
    if (result == 4)
      return "INVALID_PAYLOAD";
    return "null";
  }

  public static String authResultName(int result) {
    if (result == 1)
      return "OK";
    if (result == 2)
      return "BAD_CONFIG";
    if (result == 3)
      return "AUTH_ERROR";
    return "null";
  }

  public static String formatAndLog(Object[] args, int size, String format, String expression) {
    // Only the first size arguments are used; a size above args.length pads with nulls, which
    // String.format prints as "null", and a negative size throws NegativeArraySizeException.
    String result = String.format(format, Arrays.copyOf(args, size));
    AppUtils.checkNotNullParam(result, expression);
    return result;
  }
}
