// Stand-in for Volley's RequestQueue, as the app's code names it; hands on to the real one.
// The system property webapi.url (e.g. http://127.0.0.1:8080), when set, replaces the scheme and
// host of every request's URL, so the app talks to the web API replacement on this machine.
package d.b.a;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

public class n_2 {

    public static final String SITE_PROPERTY = "webapi.url";
    public final RequestQueue queue;

    public n_2(Context context) {
        queue = Volley.newRequestQueue(context, new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String url) {
                String site = System.getProperty(SITE_PROPERTY);
                return site == null ? url : url.replaceFirst("^https?://[^/]+", site);
            }
        }));
    }

    public <T> void a(m_2<T> request) {
        queue.add(request);
    }
}
