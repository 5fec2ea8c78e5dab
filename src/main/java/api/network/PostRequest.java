/*
 * Builds a Volley form POST from a URL, a parameter map and two listeners. Volley calls getParams
 * to build the form-encoded body, then parseNetworkResponse on a worker thread to turn the reply
 * bytes into a String, then deliverResponse to pass that String to the stored listener. Errors go
 * to the ErrorListener given to the superclass.
 */
package api.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A form POST of the given params; the reply body goes to the listener as a String.
 */
public class PostRequest extends Request<String> {

    public final Map<String, String> params;
    public final Response.Listener<String> listener;

    public PostRequest(String url, Map<String, String> params, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        // A null or empty map makes Volley send the POST with no body.
        return params;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String body;
        try {
            // The charset comes from the Content-Type header, and Volley uses ISO-8859-1 when the
            // header names none; an unknown charset name falls back to the platform default below.
            body = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            body = new String(response.data);
        }
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
