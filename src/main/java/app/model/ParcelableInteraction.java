/*
 * Carries the ConversationBase values (an id, recipient and sender users, a Message2 list, the
 * latest message, and creation and update times) across an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel walk the same seven values in the same order. A change to one must be
 * mirrored in the other, or later reads would take the wrong data.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public final class ParcelableInteraction extends ConversationBase {

    public static final Parcelable.Creator<ParcelableInteraction> CREATOR = new Parcelable.Creator<ParcelableInteraction>() {
      @Override
      public ParcelableInteraction createFromParcel(Parcel source) {
        // Reads in the exact order writeToParcel writes: an int, two parcelables, a list, a
        // parcelable and two serializables.
        int id = source.readInt();
        User recipient = source.readParcelable(User.class.getClassLoader());
        User sender = source.readParcelable(User.class.getClassLoader());
        // The Message2 class loader lets the list's elements be rebuilt as Message2 objects.
        List<Message2> messages = source.readArrayList(Message2.class.getClassLoader());
        Message2 latestMessage = source.readParcelable(Message2.class.getClassLoader());
        // The times travel as Java-serialized LocalDateTime values, so these casts depend on
        // writeSerializable having written that type.
        org.threeten.bp.LocalDateTime createdAt = (org.threeten.bp.LocalDateTime) source.readSerializable();
        org.threeten.bp.LocalDateTime updatedAt = (org.threeten.bp.LocalDateTime) source.readSerializable();
        return new ParcelableInteraction(id, recipient, sender, messages, latestMessage, createdAt, updatedAt);
      }

      @Override public ParcelableInteraction[] newArray(int size) {
        return new ParcelableInteraction[size];
      }
    };

    public ParcelableInteraction(int id,
        User recipient,
        User sender,
        List<Message2> messages,
        Message2 latestMessage,
        org.threeten.bp.LocalDateTime createdAt,
        org.threeten.bp.LocalDateTime updatedAt) {
      super(id, recipient, sender, messages, latestMessage, createdAt, updatedAt);
    }

    @Override
    public int describeContents() {
      // 0 declares that the parcel holds no file descriptors.
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(this.id);
      dest.writeParcelable(this.recipient, flags);
      dest.writeParcelable(this.sender, flags);
      dest.writeList(this.messages);
      dest.writeParcelable(this.latestMessage, flags);
      dest.writeSerializable(this.createdAt);
      dest.writeSerializable(this.updatedAt);
    }
  }
