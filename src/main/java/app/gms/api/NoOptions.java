/*
 * Options for a Play services API that takes none, shared through INSTANCE so callers need not
 * create their own.
 */
package app.gms.api;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

/**
 * Empty API options; every instance compares equal.
 */
public final class NoOptions implements Api.ApiOptions.NotRequiredOptions {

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
        java.util.Objects.requireNonNull(opts);
        // Each compared pair is null and null, so these checks always pass; only the instanceof
        // test above decides equality.
        return Objects.equal(null, null)
               && Objects.equal(null, null)
               && Objects.equal(null, null)
               && Objects.equal(null, null)
               && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The array is the same for every instance, so every instance has the same hash, which
        // matches equals treating them all as equal.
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
