/*
 * Bundles the method, URL, body and headers of one HTTP call with a response handler and a request
 * listener, all fixed at construction.
 */
package ads.core;

/**
 * Method, URL, body, and headers for an HTTP request.
 */
public class HttpRequest {
    public final HttpClient.HttpMethod method;
    public final String url;
    public final String body;
    public final HttpHeaders headers;
    public final ResponseHandler responseHandler;
    public final NetworkTask.RequestListener listener;

    /**
     * No argument is checked, so any field may hold null.
     */
    public HttpRequest(HttpClient.HttpMethod method, String url, String body, HttpHeaders headers,
                        ResponseHandler responseHandler, NetworkTask.RequestListener listener)
    {
        this.method = method;
        this.url = url;
        this.body = body;
        this.headers = headers;
        this.responseHandler = responseHandler;
        this.listener = listener;
    }

    // Convenience constructor for method defaults to "POST"
    public HttpRequest(String url, String body, HttpHeaders headers,
                        ResponseHandler responseHandler, NetworkTask.RequestListener listener)
    {
        // Passes every argument through unchanged to the full constructor.
        this(HttpClient.HttpMethod.POST, url, body, headers, responseHandler, listener);
    }
}
