// Stand-in for Volley's Request, as the app's code names it; hands on to the real one.
package d.b.a;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public abstract class m_2<T> extends Request<T> {

    public m_2(int method, String url, final o_2.a_2 errorListener) {
        super(method, url, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.b(new t(error));
            }
        });
    }

    public Request<?> V(e_2 retryPolicy) {
        return setRetryPolicy(retryPolicy);
    }
}
