package api.network;

import android.content.Context;

import d.b.a.n_2;

/**
 * One request queue for the whole app.
 */
public class NetworkSingleton {

    public static NetworkSingleton instance;
    public n_2 requestQueue;

    public NetworkSingleton(Context context) {
        requestQueue = new n_2(context.getApplicationContext());
    }

    public static synchronized NetworkSingleton getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkSingleton(context);
        }
        return instance;
    }

    public n_2 getRequestQueue() {
        return requestQueue;
    }
}
