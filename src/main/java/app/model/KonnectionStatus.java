package app.model;

/**
 * Status of a konnection. Models keep it as its code (1 to 4) and parcels store its name.
 */
public enum KonnectionStatus {
    PENDING(1),
    ACCEPTED(2),
    REQUESTED(3),
    BLOCKED(4);

    public final int code;

    KonnectionStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Throws IllegalArgumentException for a code outside 1 to 4.
     */
    public static KonnectionStatus fromCode(int code) {
        for (KonnectionStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        throw new IllegalArgumentException("Unknown konnection status code " + code);
    }

    /**
     * The name of the value with this code, or "null" for code 0 (no value).
     */
    public static String nameOf(int code) {
        return code == 0 ? "null" : fromCode(code).name();
    }

    public static int codeOf(String name) {
        return valueOf(name).code;
    }
}
