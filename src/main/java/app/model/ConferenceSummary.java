/*
 * Abstract accessors for a labelled entry with a rank, an offset and a total.
 */
package app.model;

public abstract class ConferenceSummary {

    public abstract String getLabel();

    public abstract int getRank();

    public abstract int getOffset();

    public abstract int getTotal();
}
