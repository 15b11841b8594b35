/*
 * One class serves several callback interfaces. The integer kind chosen at construction changes
 * behaviour only in the one-argument apply, and every other method acts the same for all
 * instances. That apply either rethrows a throwable as a lock-acquisition timeout (kind 2) or
 * joins every blob in a cursor's first column into one byte array (any other kind). Shared
 * constants exist for kinds 0 to 6.
 */
package app.events2;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import com.facebook.internal.FeatureManager;
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager;
import app.model.NewsFeedItem;
import androidx.core.util.Pair;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.datatransport.TransportScheduleCallback;

public final class BlobDecoder implements FeatureManager.Callback, TransportScheduleCallback, BiFunction, Consumer {
    public static final BlobDecoder ERROR_WRAPPER = new BlobDecoder(0);
    public static final BlobDecoder ENCODED_BLOBS = new BlobDecoder(1);
    public static final BlobDecoder DECODER = new BlobDecoder(2);
    public static final BlobDecoder CONCAT = new BlobDecoder(3);
    public static final BlobDecoder SIGNATURE_DECODER = new BlobDecoder(4);
    public static final BlobDecoder PARSER = new BlobDecoder(5);
    public static final BlobDecoder LOG_SETTER = new BlobDecoder(6);
    /**
     * Fixed at construction and read only by the one-argument apply.
     */
    public final int kind;

    @Override
    public final void onCompleted(boolean z) {
        // The restrictive data filter is enabled only when the feature check reports true. A throw
        // from enable goes to the crash shield instead of propagating.
        if (z) {
            RestrictiveDataManager filterManager = RestrictiveDataManager.INSTANCE;
            if (!CrashShieldHandler.isObjectCrashing(RestrictiveDataManager.class)) {
                try {
                    filterManager.enable();
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, RestrictiveDataManager.class);
                }
            }
        }
    }

    public BlobDecoder(int i) {
        this.kind = i;
    }

    public final Object apply(Object obj) {
        int i = 0;
        switch (this.kind) {
            case 2: {
                Throwable th = (Throwable) obj;
                // Kind 2 never returns a value, and the incoming throwable becomes the cause of
                // the timeout exception.
                throw new SynchronizationException("Timed out while trying to acquire the lock.", th);
            }
            default: {
                Cursor cursor = (Cursor) obj;
                ArrayList arrayList2 = new ArrayList();
                int i5 = 0;
                // The first pass reads column 0 of each row after the cursor's current position
                // and sums the lengths, so the result is sized exactly. For example, blobs of 3
                // and 5 bytes give an 8-byte array, and a cursor with no further rows yields a
                // zero-length array.
                while (cursor.moveToNext()) {
                    byte[] blob2 = cursor.getBlob(i);
                    arrayList2.add(blob2);
                    i5 += blob2.length;
                }
                byte[] bArr2 = new byte[i5];
                int i6 = 0;
                // The second pass copies the blobs back to back in cursor order, with i6 as the
                // write offset. The 3-byte blob lands at 0..2 and the 5-byte one at 3..7.
                for (int i7 = 0; i7 < arrayList2.size(); i7++) {
                    byte[] bArr3 = (byte[]) arrayList2.get(i7);
                    System.arraycopy(bArr3, 0, bArr2, i6, bArr3.length);
                    i6 += bArr3.length;
                }
                return bArr2;
            }
        }
    }

    /**
     * Reads one JSON object into a crash-report file entry, in any key order. filename is taken as
     * a string, contents is Base64-decoded with flag 2 (NO_WRAP), and any other key is skipped so
     * unknown fields do not stop parsing. A missing key leaves that builder field unset.
     */
    public final Object parse(JsonReader jsonReader) throws IOException {
        CrashlyticsReport.FilesPayload.File.Builder builder = CrashlyticsReport.FilesPayload.File.builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            if (!nextName.equals("filename")) {
                if (!nextName.equals("contents")) {
                    jsonReader.skipValue();
                } else {
                    builder.setContents(Base64.decode(jsonReader.nextString(), 2));
                }
            } else {
                builder.setFilename(jsonReader.nextString());
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final void onSchedule(Exception e) {
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Pairs the feed item with the state it was combined with, item first, as the result of a
        // two-source combine.
        NewsFeedItem item = (NewsFeedItem) obj;
        Pair state = (Pair) obj2;
        return new Pair<>(item, state);
    }
}
