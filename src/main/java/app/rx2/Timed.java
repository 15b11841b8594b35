/*
 * Immutable pairing of a value with a time and its unit. Equality and hashing use all three
 * fields. value and time may be anything, but unit must not be null.
 */
package app.rx2;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class Timed<T> {
    public final T value;

    public final long time;

    public final TimeUnit unit;

    public Timed(T value, long time, TimeUnit unit) {
        this.value = value;
        this.time = time;
        this.unit = Objects.requireNonNull(unit, "unit is null");
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Timed) {
            Timed<?> o = (Timed<?>) other;
            // ObjectHelper.equals treats two null values as equal, so two null-valued Timed
            // objects with the same time and unit are equal.
            return ObjectHelper.equals(this.value, o.value)
                    && time == o.time
                    && ObjectHelper.equals(unit, o.unit);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        T v = value;
        // A null value hashes as 0, matching the null-tolerant equals.
        int h = v != null ? v.hashCode() : 0;
        // Folds the 64-bit time into an int by XORing it with itself shifted right 31 bits, then
        // keeping the low 32 bits. For time 5 the shift is 0, so 5 is added.
        h = h * 31 + (int)(time ^ (time >>> 31));
        h = h * 31 + unit.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "Timed["
                + "time=" + time
                + ", unit=" + unit
                + ", value=" + value
                + "]";
    }
}
