package app.data;

/**
 * Ranking asked of the top-users endpoints (users/top, conferences/{id}/attendees/top). Callers
 * pass the ranking as its code, 1 to 3 in declaration order (most active, most likes, most
 * dorlalin, the order of the search preview's sections); the enum name is sent as the "sort"
 * query value.
 */
public enum TopUsersSort {
    MOST_ACTIVE,
    MOST_LIKES,
    MOST_DORLALIN;

    /**
     * The name sent for a ranking code; a code outside 1 to 3 throws.
     */
    public static String nameOf(int code) {
        return values()[code - 1].name();
    }
}
