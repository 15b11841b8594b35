package badge;

/**
 * An award badge shown in the profile's horizontal badge row.
 */
public final class Badge {
    public final String name;

    public Badge(String name) {
        this.name = name;
    }
}
