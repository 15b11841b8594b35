package app.transport;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

/**
 * Named by app.callbacks.ErrorHandler.sendRequest, which posts one batch of logs to the CCT
 * endpoint. The datatransport library keeps its own backend and its request/response values
 * package-private, so the app holds here what sendRequest reads: the encoder that writes the batch
 * as JSON, the read timeout, and the request and response values.
 */
public final class CctTransportBackend {
    /**
     * Writes the request body (a BatchedLogRequest) as JSON.
     */
    public final DataEncoder dataEncoder;
    /**
     * Read timeout of a request, in milliseconds.
     */
    public final int readTimeout;

    public CctTransportBackend(DataEncoder dataEncoder, int readTimeout) {
        this.dataEncoder = dataEncoder;
        this.readTimeout = readTimeout;
    }

    /**
     * One batch to post: where to, the batch, and the optional API key header value.
     */
    public static final class HttpRequest {
        public final URL url;
        public final BatchedLogRequest requestBody;
        public final String apiKey;

        public HttpRequest(URL url, BatchedLogRequest requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }

        /**
         * The same batch sent to another URL, as after a redirect.
         */
        public HttpRequest withUrl(URL newUrl) {
            return new HttpRequest(newUrl, requestBody, apiKey);
        }
    }

    /**
     * The server's answer: its status code, the redirect target of a 301/302/307 (else null), and
     * how long to wait before the next request (0 when no body was read).
     */
    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
