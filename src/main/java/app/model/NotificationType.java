package app.model;

/**
 * Kind of a notification. Models keep it as its code (1 to 10), assigned from the server's type
 * string by ItemMapper.
 */
public enum NotificationType {
    POST_COMMENTED(1),
    POST_LIKED(2),
    COMMENT_LIKED(3),
    COLLECTION_ITEM_COMMENT_LIKED(4),
    COLLECTION_ITEM_PUBLISHED(5),
    MESSAGE_SENT(6),
    KONNECTION_REQUEST(7),
    KONNECTION_ACCEPTED(8),
    POST_MENTIONED_USER(9),
    COMMENT_MENTIONED_USER(10);

    public final int code;

    NotificationType(int code) {
        this.code = code;
    }

    /**
     * Throws IllegalArgumentException for a code outside 1 to 10.
     */
    public static NotificationType fromCode(int code) {
        for (NotificationType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        throw new IllegalArgumentException("Unknown notification type code " + code);
    }

    /**
     * The name of the value with this code, or "null" for code 0 (no value).
     */
    public static String nameOf(int code) {
        return code == 0 ? "null" : fromCode(code).name();
    }
}
