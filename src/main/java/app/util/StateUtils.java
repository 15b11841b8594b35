package app.util;

/**
 * Equality and hashing for a conference's event state, kept as its int code (1 closed, 2 open,
 * 3 live, 4 ended; 0 means no state).
 */
public final class StateUtils {

    private StateUtils() {
    }

    public static boolean equalsState(int first, int second) {
        return first == second;
    }

    public static int hashState(int state) {
        return Integer.hashCode(state);
    }
}
