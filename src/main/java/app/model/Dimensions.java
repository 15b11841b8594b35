/*
 * Parcelable abstraction that exposes an integer width and height, which subclasses supply.
 */
package app.model;

import android.os.Parcelable;

public abstract class Dimensions implements Parcelable {
    public abstract int getWidth();

    public abstract int getHeight();
}
