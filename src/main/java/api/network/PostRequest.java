package api.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import d.b.a.m_2;
import d.b.a.o_2;

/**
 * A form POST of the given params; the reply body goes to the listener as a String.
 */
public class PostRequest extends m_2<String> {

    public final Map<String, String> params;
    public final o_2.b_2<String> listener;

    public PostRequest(String url, Map<String, String> params, o_2.b_2<String> listener, o_2.a_2 errorListener) {
        super(Method.POST, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String body;
        try {
            body = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            body = new String(response.data);
        }
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.a(response);
    }
}
