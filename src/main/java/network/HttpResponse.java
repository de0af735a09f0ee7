/*
 * Immutable pair of an HTTP status code and response text. The body is null when execute finds no
 * input stream.
 */
package network;

public class HttpResponse {
    private final String body;
    private final int statusCode;

    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
