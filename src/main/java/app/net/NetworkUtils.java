/*
 * Performs synchronous HTTP GET and form POST calls through HttpURLConnection and returns the
 * whole response body decoded as UTF-8. Both public methods pass into one request routine. A null
 * form leaves the connection as a GET; a non-null form switches it to output and sends the form as
 * the body, which makes it a POST. The caller's thread blocks until the body is read or the
 * request fails.
 */
package app.net;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.utils.URLEncodedUtils;

/**
 * Blocking HTTP for ServerRequestTask. get and post return the response body, or the failure's
 * message when the request fails, never an empty string for a failure.
 */
public class NetworkUtils {

    public static String get(Context context, String url) {
        return request(url, null);
    }

    /**
     * Sends the params form-encoded in UTF-8.
     */
    public static String post(Context context, String url, List<NameValuePair> params) {
        // For example, params name="A B" and id="7" become "name=A+B&id=7".
        return request(url, URLEncodedUtils.format(params, "UTF-8"));
    }

    private static String request(String url, String form) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // setDoOutput(true) makes HttpURLConnection send the request as a POST with the bytes
            // written below as its body.
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // The body is collected as raw bytes and decoded once at the end, so a multi-byte
            // UTF-8 character split across two reads is still decoded correctly.
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            // Any failure, from a bad URL through an HTTP error status to a read error, returns
            // the exception's text in place of a body.
            return e.toString();
        } finally {
            // Runs on both the success and the failure path, releasing the connection either way.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
