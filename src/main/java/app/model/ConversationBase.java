/*
 * Immutable conversation value that stores each property in a public final field and implements
 * the Conversation2 getters, equality, hashing and toString from those fields. The constructor
 * rejects a null message list, creation time or update time, while the two users and the latest
 * message may be null; equals and hashCode guard those three with null checks. A nested Builder
 * holds the same properties as mutable, boxed fields, so an unset id is null, and toBuilder seeds
 * one from an existing conversation so a caller can copy it and change only some values.
 */
package app.model;

import androidx.annotation.Nullable;
import java.util.List;
import org.threeten.bp.LocalDateTime;

@SuppressWarnings("AutoValue")
public abstract class ConversationBase extends Conversation2 {
    /**
     * The first user becomes the recipient and the second the sender. A null for messages,
     * createdAt or updatedAt throws NullPointerException naming that property.
     */
    public ConversationBase(int id, User firstUser, User secondUser, List<Message2> messages, Message2 lastMessage, LocalDateTime createdAt, LocalDateTime updatedAt) {
        this.id = id;
        this.recipient = firstUser;
        this.sender = secondUser;
        if (messages == null) {
            throw new NullPointerException("Null messages");
        }
        this.messages = messages;
        this.latestMessage = lastMessage;
        if (createdAt == null) {
            throw new NullPointerException("Null createdAt");
        }
        this.createdAt = createdAt;
        if (updatedAt == null) {
            throw new NullPointerException("Null updatedAt");
        }
        this.updatedAt = updatedAt;
    }

    public final int id;
    @Nullable
    public final User recipient;
    public final User sender;
    public final List<Message2> messages;
    public final Message2 latestMessage;
    public final LocalDateTime createdAt;
    public final LocalDateTime updatedAt;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Conversation2) {
            Conversation2 that = (Conversation2) o;
            return this.id == that.getId()
                    && (this.recipient == null ? that.getRecipient() == null : this.recipient.equals(that.getRecipient()))
                    && (this.sender == null ? that.getSender() == null : this.sender.equals(that.getSender()))
                    && this.messages.equals(that.getMessages())
                    && (this.latestMessage == null ? that.getLastMessage() == null : this.latestMessage.equals(that.getLastMessage()))
                    && this.createdAt.equals(that.getCreatedAt())
                    && this.updatedAt.equals(that.getUpdatedAt());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in one property's hash, with
        // nulls counting as 0. For id 5 the first two steps give 1000003 ^ 5 = 1000006. The field
        // order matches equals, so equal conversations hash alike.
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= (this.recipient == null) ? 0 : this.recipient.hashCode();
        h *= 1000003;
        h ^= (this.sender == null) ? 0 : this.sender.hashCode();
        h *= 1000003;
        h ^= this.messages.hashCode();
        h *= 1000003;
        h ^= (this.latestMessage == null) ? 0 : this.latestMessage.hashCode();
        h *= 1000003;
        h ^= this.createdAt.hashCode();
        h *= 1000003;
        h ^= this.updatedAt.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "Conversation{"
                + "id=" + id + ", "
                + "recipient=" + recipient + ", "
                + "sender=" + sender + ", "
                + "messages=" + messages + ", "
                + "latestMessage=" + latestMessage + ", "
                + "createdAt=" + createdAt + ", "
                + "updatedAt=" + updatedAt
                + "}";
    }

    @Override
    public final int getId() {
        return id;
    }

    @Nullable
    @Override
    public final User getRecipient() {
        return recipient;
    }

    @Override
    public final User getSender() {
        return sender;
    }

    @Override
    public final List<Message2> getMessages() {
        return messages;
    }

    @Nullable
    @Override
    public final Message2 getLastMessage() {
        return latestMessage;
    }

    @Override
    public final LocalDateTime getCreatedAt() {
        return createdAt;
    }

    @Override
    public final LocalDateTime getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public final Conversation2.Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder extends Conversation2.Builder {
        public Integer id;
        @Nullable
        public User recipient;
        public User sender;
        public List<Message2> messages;
        @Nullable
        public Message2 latestMessage;
        public LocalDateTime createdAt;
        public LocalDateTime updatedAt;
        public Builder() {
        }
        /**
         * Copies values through the source's getters, so any Conversation2 can seed it. The
         * message list is shared by reference, not copied.
         */
        public Builder(Conversation2 source) {
            this.id = source.getId();
            this.recipient = source.getRecipient();
            this.sender = source.getSender();
            this.messages = source.getMessages();
            this.latestMessage = source.getLastMessage();
            this.createdAt = source.getCreatedAt();
            this.updatedAt = source.getUpdatedAt();
        }
    }
}
