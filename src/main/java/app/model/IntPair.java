package app.model;

/**
 * Abstract pair of ints with no state of its own.
 */
public abstract class IntPair {
    public abstract int first();
    public abstract int second();

    /**
     * The flagged item's id (first()).
     */
    public final int getItemId() {
        return first();
    }

    /**
     * How many times the item has been flagged (second()).
     */
    public final int getFlagCount() {
        return second();
    }
}
