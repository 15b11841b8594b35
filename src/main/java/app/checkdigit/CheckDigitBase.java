/*
 * Base for check-digit schemes. Each subclass fixes the modulus in its constructor and defines
 * weight, while charToValue turns a character into its numeric value.
 */
package app.checkdigit;

import org.apache.commons.validator.routines.checkdigit.CheckDigitException;

import java.io.Serializable;

public abstract class CheckDigitBase implements Serializable {
  public final int modulus;

  public CheckDigitBase(int modulus) {
    this.modulus = modulus;
  }

  public int charToValue(char c, int pos, int idx) throws CheckDigitException {
    // Only decimal digits are accepted. Any other character throws and reports pos, while idx is
    // left for subclasses to use.
    if (Character.isDigit(c)) {
      return Character.getNumericValue(c);
    }
    throw new CheckDigitException("Invalid Character[" + pos + "] = '" + c + "'");
  }

  public abstract int weight(int i, int i2) throws CheckDigitException;
}
