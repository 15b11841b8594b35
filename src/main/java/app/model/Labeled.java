/*
 * Requires an id, label and subtitle, and toString returns the subtitle, not the label.
 */
package app.model;

public abstract class Labeled {
    public abstract int getId();

    public abstract String getLabel();

    public abstract String getSubtitle();

    public final String toString() {
        return getSubtitle();
    }
}
