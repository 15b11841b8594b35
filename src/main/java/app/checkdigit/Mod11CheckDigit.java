/*
 * Modulus-11 scheme where each value is multiplied by its idx.
 */
package app.checkdigit;

import org.apache.commons.validator.routines.checkdigit.CheckDigitException;

public final class Mod11CheckDigit extends CheckDigitBase {
  public static final Mod11CheckDigit INSTANCE = new Mod11CheckDigit();

  public Mod11CheckDigit() {
    super(11);
  }

  @Override
  public final int charToValue(char c, int pos, int idx) throws CheckDigitException {
    // 'X' means 10 only at idx 1. At any other idx it falls through to the base class, which
    // rejects it as a non-digit.
    if (idx == 1 && c == 'X') {
      return 10;
    }
    return super.charToValue(c, pos, idx);
  }

  @Override
  public final int weight(int num, int idx) {
    return num * idx;
  }
}
