/*
 * Weights digits 2 and 1 by index parity with modulus 10, and reduces two-digit products by
 * subtracting 9.
 */
package app.checkdigit;

public final class DoublingCheckDigit extends CheckDigitBase {
  public static final DoublingCheckDigit INSTANCE = new DoublingCheckDigit();
  public static final int[] WEIGHTS = {2, 1};

  public DoublingCheckDigit() {
    super(10);
  }

  @Override
  public final int weight(int num, int idx) {
    int weightedValue = WEIGHTS[idx % 2] * num;
    // For example, 7 at an even idx gives 14, which becomes 5. At an odd idx the product never
    // exceeds 9.
    int weightedSum = weightedValue > 9 ? weightedValue - 9 : weightedValue;
    return weightedSum;
  }
}
