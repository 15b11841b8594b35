package enums;

/**
 * Equality and hashing for enum values kept as their int codes (0 means no value).
 */
public final class IntEnumHelper {

    private IntEnumHelper() {
    }

    public static boolean equalEnums(int first, int second) {
        return first == second;
    }

    public static int enumHash(int value) {
        return Integer.hashCode(value);
    }
}
