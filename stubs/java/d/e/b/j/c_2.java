// Stand-in for the crash-reporting service's client: what it is given goes to android.util.Log.
package d.e.b.j;

import android.util.Log;

public class c_2 {

    private static final String TAG = "CrashReport";
    private static final c_2 instance = new c_2();

    public static c_2 a() {
        return instance;
    }

    public void c(String message) {
        Log.i(TAG, message);
    }

    public void d(Throwable throwable) {
        Log.e(TAG, "recorded", throwable);
    }
}
