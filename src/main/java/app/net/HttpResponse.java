/*
 * Carries an HTTP status code and body. The no-argument form instead keeps ten ints in body and
 * records each set index as a bit in statusCode.
 */
package app.net;

public final class HttpResponse {

    public int statusCode;
    public final Object body;

    public HttpResponse(int status, String body) {
        statusCode = status;
        this.body = body;
    }

    public final HttpResponse setElement(int i, int data) {
        if (i >= 0 && i < ((int[]) body).length) {
            statusCode |= 1 << i;
            ((int[]) body)[i] = data;
        }
        return this;
    }

    public final int getFlags() {
        // Index 7 counts only once setElement(7, …) has set bit 0x80; before that the result is
        // 65535.
        return (statusCode & 0x80) != 0 ? ((int[]) body)[7] : 65535;
    }

    public HttpResponse() {
        body = new int[10];
    }
}
