package sdk;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import org.json.JSONObject;

/**
 * Posts SDK reports to the Graph API through {@link GraphRequest}.
 */
public final class EventLogger {
    public static final LoggerFactory logger = new LoggerFactory();

    private EventLogger() {
    }

    /** Called with the Graph API's response to a report. */
    public interface Callback extends GraphRequest.Callback {
    }

    public static final class LoggerFactory {

        /** A POST of params to graphPath, made with the given token (null for the app's). */
        public Request createRequest(AccessToken accessToken, String graphPath, JSONObject params, Callback callback) {
            return new Request(GraphRequest.Companion.newPostRequest(accessToken, graphPath, params, callback));
        }
    }

    public static final class Request {
        public final GraphRequest graphRequest;

        public Request(GraphRequest graphRequest) {
            this.graphRequest = graphRequest;
        }

        /** Sends the request off the calling thread; the callback gets the response. */
        public void execute() {
            graphRequest.executeAsync();
        }
    }
}
