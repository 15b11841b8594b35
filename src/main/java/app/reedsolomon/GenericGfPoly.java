/*
 * Represents a polynomial whose coefficients are elements of a GenericGf field, stored highest
 * degree first and normalized so that only the zero polynomial has a leading zero. Addition XORs
 * aligned coefficients, multiplyByMonomial scales each coefficient with the field's multiply and
 * shifts by padding zeros, and toString writes each coefficient as a power of a using the field's
 * log table.
 */
package app.reedsolomon;

public final class GenericGfPoly {

    public final int[] coefficients;
    public final GenericGf field;

    /**
     * @param field           the {@link GenericGf} instance representing the field to use
     *                        to perform computations
     * @param coefficients    coefficients as ints representing elements of GF(size), arranged
     *                        from most significant (highest-power term) coefficient to least significant;
     *                        leading zero coefficients are stripped
     * @throws IllegalArgumentException if coefficients is empty
     */
    public GenericGfPoly(GenericGf field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // Example: {0,0,3,1} gives firstNonZero 2 and keeps {3,1}, while {0,0} becomes {0}; a
        // one-element array, even {0}, is kept as it is.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients,
                    firstNonZero,
                    this.coefficients,
                    0,
                    this.coefficients.length);
            }
        } else {
            // The caller's array is kept, not copied, so later changes to it also change this
            // polynomial.
            this.coefficients = coefficients;
        }
    }

    public final boolean isZero() {
        // This works because normalization leaves a leading zero only in {0}.
        return coefficients[0] == 0;
    }

    public final int getCoefficient(int degree) {
        // Degree counts from the end: for {3,1}, degree 0 reads index 1 (value 1) and degree 1
        // reads index 0 (value 3); a degree above the highest throws
        // ArrayIndexOutOfBoundsException.
        return coefficients[coefficients.length - 1 - degree];
    }

    /**
     * @return GenericGF polynomial sum of this and other; returns this if other is zero;
     *   or returns other if this is zero
     */
    public final GenericGfPoly add(GenericGfPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            // When either operand is zero, the other operand object itself is returned rather than
            // a copy.
            return other;
        }
        if (other.isZero()) {
            return this;
        }

        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        // Example: {5,0,2} plus {7,1} has lengthDiff 1, so 5 is copied, then 0^7 = 7 and 2^1 = 3,
        // giving {5,7,3}. Equal leading terms cancel: {4,1}+{4,2} = {0,3}, which the constructor
        // cuts to {3}.
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }

        return new GenericGfPoly(field, sumDiff);
    }

    /**
     * @return this polynomial multiplied by coefficient * x^degree
     */
    public final GenericGfPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }

        if (coefficient == 0) {
            return field.zero;
        }

        int size = coefficients.length;
        // The last degree entries stay zero, which multiplies by x^degree: {c0,c1} with degree 2
        // becomes {c0*k, c1*k, 0, 0}, where * is the field's multiply.
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }

        return new GenericGfPoly(field, product);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder(8 * (coefficients.length - 1));

        // Walks from the highest degree down and skips zero terms, so the zero polynomial prints
        // as an empty string. A coefficient of 1 is left out except on the constant term, so a
        // leading 1 at degree 3 prints as just x^3.
        for (int degree = (coefficients.length - 1); degree >= 0; --degree) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }

                if (degree == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    // The coefficient is shown as the power of a found in the field's log table:
                    // power 0 prints 1, power 1 prints a, and any other power n prints a^n.
                    int alphaPower = field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }

                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }

}
