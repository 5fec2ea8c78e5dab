// The start (Robolectric stands in for the device): starts the web API replacement, points the
// app at it, launches LoginActivity, signs in with -Duid/-Dpwd (default: the seeded retailer)
// and prints what the home screen shows, or the message that the sign-in got.
//   mvn -q test -Dtest=StartApp [-Duid=9800000001 -Dpwd=retail@123]
package webapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.easymyrechargescommon.R;
import com.easymyrechargescommon.activity.HomeActivity;
import com.easymyrechargescommon.activity.LoginActivity;

import api.network.NetworkSingleton;
import app.recharge.model.RechargeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        WebApiServer server = WebApiServer.start(0);
        System.setProperty(NetworkSingleton.SITE_PROPERTY, server.url());
        try {
            String uid = System.getProperty("uid", WebApiServer.SEEDED_UID);
            String pwd = System.getProperty("pwd", WebApiServer.SEEDED_PWD);
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.input_uid)).setText(uid);
            ((EditText) login.findViewById(R.id.input_pwd)).setText(pwd);
            login.findViewById(R.id.btn_login).performClick();
            Intent next = null;
            for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(login).getNextStartedActivity();
                if (next != null || ShadowAlertDialog.getLatestAlertDialog() != null) {
                    break;
                }
            }
            if (next == null) {
                ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
                System.out.println("Sign-in: " + dialog.getTitle() + " " + dialog.getMessage());
                return;
            }
            Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Signed in as " + uid + ". Home screen:");
            TextView marquee = home.findViewById(R.id.marqueetext);
            System.out.println("  notices: " + marquee.getText());
            GridView grid = home.findViewById(R.id.gridview);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                String title = ((RechargeItem) grid.getAdapter().getItem(i)).getTitle();
                if (!title.isEmpty()) {
                    System.out.println("  tile: " + title.replace('\n', ' ').trim());
                }
            }
        } finally {
            System.clearProperty(NetworkSingleton.SITE_PROPERTY);
            server.stop();
        }
    }
}
