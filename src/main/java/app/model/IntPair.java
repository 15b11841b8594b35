package app.model;

/**
 * Abstract pair of ints with no state of its own.
 */
public abstract class IntPair {
    public abstract int first();
    public abstract int second();
}
