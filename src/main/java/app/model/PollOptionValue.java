/*
 * Immutable value base for poll options that holds id, text and response count, and compares and
 * hashes them. It supplies a Builder that copies an existing option so a caller can change the
 * count and build a fresh PollOptionImpl.
 */
package app.model;

import app.support.EnumUtils;

import java.util.Objects;

public abstract class PollOptionValue extends PollOptionBase {
    public final int id;
    public final String text;
    public final int pollResponsesCount;

    public PollOptionValue(int id, String text, int pollResponsesCount) {
        this.id = id;
        // text is the only field checked; a null throws NullPointerException with "Null text",
        // which lets equals and hashCode call text methods without null checks.
        Objects.requireNonNull(text, "Null text");
        this.text = text;
        this.pollResponsesCount = pollResponsesCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality is checked against any PollOptionBase through its getters, not only this class,
        // so two implementations with the same id, text and count are equal.
        if (o instanceof PollOptionBase) {
            PollOptionBase that = (PollOptionBase) o;
            return this.id == that.getId()
                    && this.text.equals(that.getText())
                    && this.pollResponsesCount == that.getPollResponsesCount();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing. For id 2 the first
        // steps give 1 * 1000003 = 1000003, then 1000003 ^ 2 = 1000001; later products wrap on int
        // overflow.
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= text.hashCode();
        h *= 1000003;
        h ^= pollResponsesCount;
        return h;
    }

    @Override
    public final String toString() {
        return "PollOption{id=" + id + ", text=" + text + ", pollResponsesCount=" + pollResponsesCount + "}";
    }
    
    @Override
    public final int getId() {
        return id;
    }

    @Override
    public final String getText() {
        return text;
    }

    @Override
    public final int getPollResponsesCount() {
        return pollResponsesCount;
    }

    @Override
    public final PollOptionBase.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Mutable builder whose public boxed fields use null for unset. It is filled from an existing
     * option or field by field after the no-argument constructor, since only the count has a
     * setter.
     */
    public static final class Builder extends PollOptionBase.Builder {

        public Integer id;
        public String text;
        public Integer pollResponsesCount;

        public Builder(PollOptionBase copyFrom) {
            this.id = copyFrom.getId();
            this.text = copyFrom.getText();
            this.pollResponsesCount = copyFrom.getPollResponsesCount();
        }

        public Builder() {

        }

        @Override
        public final PollOptionBase.Builder setPollResponsesCount(int pollResponsesCount) {
            this.pollResponsesCount = pollResponsesCount;
            return this;
        }
        @Override
        public final PollOptionBase build() {
            // Names of unset fields gather here with leading spaces; for example, id and text
            // unset give " id text". Any collected name throws IllegalStateException instead of
            // building.
            String missing = "";

            if(this.id == null){
                missing += " id";
            }
            if(this.text == null){
                missing += " text";
            }
            if(this.pollResponsesCount == null){
                missing += " pollResponsesCount";
            }
            if(!missing.isEmpty()){
                throw new IllegalStateException(EnumUtils.concatStrings("Missing required properties:", missing));
            }
            return new PollOptionImpl(id, text, pollResponsesCount);
        }
    }
}
