package sdkutil;

import com.facebook.internal.Utility;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;

/**
 * The Facebook SDK stream and device helpers the instrument reports use, over the SDK's public
 * {@link Utility}.
 */
public final class StreamUtils {

    private StreamUtils() {
    }

    /** Reads the whole stream as text and closes it. */
    public static String readFully(InputStream inputStream) throws IOException {
        return Utility.readStreamToString(inputStream);
    }

    /**
     * The data processing options saved by the SDK, merged into every instrument report; null when
     * none were set.
     */
    public static JSONObject getAppInfo() {
        return Utility.getDataProcessingOptions();
    }
}
