/*
 * Creates a new HttpGetRequest for a URL and a query parameter map.
 */
package network;

import java.util.Map;

public class HttpRequestFactory {
    public HttpGetRequest create(String url, Map<String, String> params) {
        return new HttpGetRequest(url, params);
    }
}
