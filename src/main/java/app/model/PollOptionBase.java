/*
 * Abstract Parcelable poll option with id, text and vote count; toBuilder and its Builder let
 * callers copy an option with a changed count.
 */
package app.model;

import android.os.Parcelable;

public abstract class PollOptionBase implements Parcelable {


    public abstract int getId();

    public abstract String getText();

    public abstract int getPollResponsesCount();

    public abstract Builder toBuilder();

    public abstract static class Builder {

        public abstract PollOptionBase build();

        public abstract Builder setPollResponsesCount(int pollResponsesCount);

    }
}
