/*
 * Modulus-10 scheme weighting values 3 and 1 by index parity. For example, 4 gives 12 at idx 0 and
 * 4 at idx 1.
 */
package app.checkdigit;

public final class OddWeightCheckDigit extends CheckDigitBase {
  public static final OddWeightCheckDigit INSTANCE = new OddWeightCheckDigit();
  public static final int[] WEIGHTS = {3, 1};

  public OddWeightCheckDigit() {
    super(10);
  }

  @Override
  public final int weight(int num, int idx) {
    return num * WEIGHTS[idx % 2];
  }
}
