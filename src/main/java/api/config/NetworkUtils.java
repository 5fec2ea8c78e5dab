/*
 * Asks the system ConnectivityManager for its active NetworkInfo and reads that network's
 * connected flag; the shared connectivityChecker field offers the same static check through an
 * instance.
 */
package api.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static ConnectivityChecker connectivityChecker = new ConnectivityChecker();

    public static class ConnectivityChecker {

        /** True when the device has an active, connected network. */
        public static boolean isConnected(Context context) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null manager from getSystemService gives a null network here, so the check returns
            // false instead of throwing.
            NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
            return network != null && network.isConnected();
        }
    }
}
