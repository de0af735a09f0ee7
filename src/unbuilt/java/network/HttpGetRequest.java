/*
 * Performs a blocking HTTPS GET. The constructor stores a base URL and a map of query params, and
 * addHeader collects request headers. execute first calls ThreadChecks.checkBackgroundThread, then
 * appends the URL-encoded query, opens the connection with 10-second timeouts, and reads the whole
 * body as UTF-8 text into an HttpResponse. The stream and connection are released in finally,
 * whether the read succeeds or throws.
 */
package network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import logging.Logger;

import threading.ThreadChecks;

public class HttpGetRequest {
    private final String url;
    private final Map<String, String> params;
    private final Map<String, String> headers;

    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        // Starts empty and is filled through addHeader before execute. Because it is a HashMap, a
        // repeated key replaces the earlier value and the send order is not fixed.
        this.headers = new HashMap<>();
    }

    /**
     * Keys are appended as-is, while values are URL-encoded as UTF-8, and a null value becomes an
     * empty value. For example, {q:"a b", x:null} gives q=a+b&x=. Order follows the map's
     * iteration order, and an empty map returns "".
     */
    private String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> param = params.entrySet().iterator();
        if (!param.hasNext()) {
            return "";
        }
        Map.Entry<String, String> firstEntry = param.next();
        // write the first parameter without a leading '&'
        stringBuilder.append(firstEntry.getKey()).append("=")
                .append(firstEntry.getValue() != null ? URLEncoder.encode(firstEntry.getValue(), "UTF-8") : "");
        while (param.hasNext()) {
            Map.Entry<String, String> nextEntry = param.next();
            stringBuilder.append("&").append(nextEntry.getKey()).append("=")
                    .append(nextEntry.getValue() != null ? URLEncoder.encode(nextEntry.getValue(), "UTF-8") : "");
        }

        return stringBuilder.toString();
    }

    private String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {
        String query = buildQuery(params);
        if (query.isEmpty()) {
            return url;
        }

        // Chooses the joiner from the base URL: '?' if it has none, nothing if it ends in '&',
        // otherwise '&'. For example, "/p?a=1" plus "b=2" gives "/p?a=1&b=2".
        if (url.contains("?")) {
            if (url.endsWith("&")) {
                url = url + query;
            } else {
                url = url + "&" + query;
            }
        } else {
            url = url + "?" + query;
        }
        return url;
    }

    private String readStream(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        // Reads in chunks of 8192 chars; despite its name, bytesRead counts chars, and -1 marks
        // the end of the stream.
        char[] buffer = new char[8192];
        int bytesRead;
        StringBuilder result = new StringBuilder();
        while ((bytesRead = reader.read(buffer)) != -1) {
            result.append(buffer, 0, bytesRead);
        }
        return result.toString();
    }

    public HttpResponse execute() throws IOException {
        ThreadChecks.checkBackgroundThread();
        HttpsURLConnection urlConnection = null;
        InputStream in = null;
        try {
            String url = appendQuery(this.url, params);
            Logger.getLogger().log("GET Request URL: " + url);
            // The cast limits this to https URLs; an http URL yields a plain HttpURLConnection,
            // and the cast throws ClassCastException.
            urlConnection = (HttpsURLConnection) new URL(url).openConnection();
            urlConnection.setReadTimeout(10000 /* milliseconds */);
            urlConnection.setConnectTimeout(10000 /* milliseconds */);
            urlConnection.setRequestMethod("GET");
            for (Map.Entry<String, String> header : this.headers.entrySet()) {
                urlConnection.addRequestProperty(header.getKey(), header.getValue());
            }
            urlConnection.connect();

            // For status codes of 400 and above, getInputStream throws IOException, so such
            // responses reach the caller as exceptions rather than as an HttpResponse.
            int responseCode = urlConnection.getResponseCode();

            in = urlConnection.getInputStream();

            String responseBody = null;
            if (in != null) {
                responseBody = readStream(in);
            }
            return new HttpResponse(responseCode, responseBody);
        } finally {
            // Each resource is null-checked because an exception may be thrown before either is
            // assigned. The stream is closed before the connection is disconnected.
            if (in != null) {
                in.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    /**
     * Returns this so calls can chain. A header added after execute takes effect only on a later
     * execute call.
     */
    public HttpGetRequest addHeader(String key, String value) {
        this.headers.put(key, value);
        return this;
    }
}
