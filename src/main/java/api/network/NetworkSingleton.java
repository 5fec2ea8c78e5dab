package api.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * One request queue for the whole app. The system property webapi.url (e.g.
 * http://127.0.0.1:8080), when set, replaces the scheme and host of every request's URL, so the
 * app talks to a web API on this machine; without it nothing is rewritten.
 */
public class NetworkSingleton {

    public static final String SITE_PROPERTY = "webapi.url";
    public static NetworkSingleton instance;
    public RequestQueue requestQueue;

    public NetworkSingleton(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(url -> {
            String site = System.getProperty(SITE_PROPERTY);
            return site == null ? url : url.replaceFirst("^https?://[^/]+", site);
        }));
    }

    public static synchronized NetworkSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkSingleton(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
