package app.gms.api;

import app.common.ObjectUtils;

import java.util.Arrays;
import java.util.Objects;

/**
 * Empty API options; every instance compares equal.
 */
public final class NoOptions implements com.google.android.gms.common.api.a_2.d_2 {

    /**
     * Shared instance; since all instances compare equal, callers need not create more.
     */
    public static final NoOptions INSTANCE = new NoOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoOptions)) {
            return false;
        }
        NoOptions opts = (NoOptions) obj;
        Objects.requireNonNull(opts);
        // Every compared pair is null against null, so any two NoOptions instances are equal.
        return ObjectUtils.equal(null, null)
               && ObjectUtils.equal(null, null)
               && ObjectUtils.equal(null, null)
               && ObjectUtils.equal(null, null)
               && ObjectUtils.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Fixed contents give every instance the same hash code, matching the rule that all
        // instances are equal.
        Object[] objects = new Object[]{
                Boolean.FALSE,
                Boolean.FALSE,
                null,
                Boolean.FALSE,
                Boolean.FALSE,
                null,
                null,
                null,
                null
        };
        return Arrays.hashCode(objects);
    }
}
