/*
 * Abstract pairing of an Event2 media item with an integer index.
 */
package app.model;

public abstract class MediaReference {
    public abstract Event2 getMedia();

    public abstract int getIndex();
}
