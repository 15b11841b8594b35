/*
 * Defines a parcelable conversation between two users, with its messages and timestamps.
 * getOtherUser picks the participant who is not the given user. The nested Builder validates the
 * state of a ConversationBase.Builder subclass, freezes its message list and creates a
 * ParcelableInteraction.
 */
package app.model;

import app.support.EnumUtils;
import org.threeten.bp.LocalDateTime;

import android.os.Parcelable;

import com.google.common.collect.ImmutableList;

import java.util.List;

public abstract class Conversation2 implements Parcelable {
    public abstract LocalDateTime getCreatedAt();

    public abstract int getId();

    public abstract Message2 getLastMessage();

    public abstract List<Message2> getMessages();

    public abstract User getRecipient();

    public abstract User getSender();

    public abstract LocalDateTime getUpdatedAt();

    public abstract Builder toBuilder();

    /**
     * If recipient is non-null and has the given id, sender is returned. Otherwise recipient is
     * returned, which may be null; for example, a call with the sender's own id returns the
     * recipient.
     */
    public final User getOtherUser(int userId) {
        if (getRecipient() != null && userId == getRecipient().getId()) {
            return getSender();
        }
        return getRecipient();
    }

    public static abstract class Builder {

        public final Conversation2 build() {
            // build() works only when the concrete builder is a ConversationBase.Builder; any
            // other subclass fails here with ClassCastException.
            ConversationBase.Builder builder = (ConversationBase.Builder) this;
            List<Message2> list = builder.messages;
            if (list == null) {
                throw new IllegalStateException("Property \"messages\" has not been set");
            }
            // Guava's copyOf takes a snapshot, so later changes to the caller's list do not reach
            // the conversation, and a null element throws NullPointerException.
            ImmutableList<Message2> immutableMessages = ImmutableList.copyOf(list);
            builder.messages = immutableMessages;
            // recipient, sender and latestMessage are never checked, so they may stay null in the
            // result.
            String concatStrings = builder.id == null ? " id" : "";
            if (immutableMessages == null) {
                concatStrings = EnumUtils.concatStrings(concatStrings, " messages");
            }
            if (builder.createdAt == null) {
                concatStrings = EnumUtils.concatStrings(concatStrings, " createdAt");
            }
            if (builder.updatedAt == null) {
                concatStrings = EnumUtils.concatStrings(concatStrings, " updatedAt");
            }
            if (!concatStrings.isEmpty()) {
                throw new IllegalStateException(EnumUtils.concatStrings("Missing required properties:", concatStrings));
            }
            return new ParcelableInteraction(builder.id, builder.recipient, builder.sender, builder.messages, builder.latestMessage, builder.createdAt, builder.updatedAt);
        }
    }
}
