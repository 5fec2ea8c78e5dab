// Stand-in for Volley's VolleyError, as the app's code names it; wraps the real one.
package d.b.a;

import com.android.volley.VolleyError;

public class t extends Exception {

    /** The HTTP reply behind the error, or null when none came (no connection, time-out). */
    public final Reply b;

    public t(VolleyError error) {
        super(error);
        b = error.networkResponse == null ? null
                : new Reply(error.networkResponse.statusCode, error.networkResponse.data);
    }

    public static class Reply {
        public final int a;
        public final byte[] b;

        public Reply(int status, byte[] body) {
            a = status;
            b = body;
        }
    }
}
