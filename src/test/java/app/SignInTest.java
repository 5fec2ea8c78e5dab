/*
 * Signs in through LoginActivity under Robolectric against the server field inherited from
 * AppTestBase, and checks each way a sign-in can end. Every test gets a fresh login screen from
 * submit, then waits on a condition or an alert before asserting. Success must start HomeActivity
 * and fill SessionPrefs; an HTTP error or a refused password must show a message instead.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.easymyrechargescommon.R;
import com.easymyrechargescommon.activity.HomeActivity;
import com.easymyrechargescommon.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import api.config.ApiConstants;
import api.network.NetworkSingleton;
import app.prefs.SessionPrefs;
import webapi.WebApiServer;

public class SignInTest extends AppTestBase {

    private LoginActivity submit(String uid, String pwd) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // they are looked up below.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_uid)).setText(uid);
        ((EditText) login.findViewById(R.id.input_pwd)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void rightCredentialsSaveTheSessionAndOpenTheHome() throws Exception {
        LoginActivity login = submit(WebApiServer.SEEDED_UID, WebApiServer.SEEDED_PWD);
        // Peeking leaves the intent queued, so getNextStartedActivity below still returns it.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        SessionPrefs prefs = new SessionPrefs(login);
        // The stored token must be the one the server issued to the seeded account at this
        // sign-in.
        assertEquals(server.accounts.get(WebApiServer.SEEDED_UID).token, prefs.getApiToken());
        assertEquals(WebApiServer.SEEDED_UID, prefs.getUserId());
        assertEquals(WebApiServer.SEEDED_PWD, prefs.getPassword());
        // The service flags are stored as the text "true" or "false", not as booleans, so they are
        // compared as strings.
        assertEquals("true", prefs.isDmrEnabled());
        assertEquals("true", prefs.getPrepaidEnabled());
        assertEquals("false", prefs.getGasEnabled());
    }

    @Test
    public void anHttpErrorShowsItsOwnMessageOnce() throws Exception {
        // The base address gains a /moved prefix, which no context of the server matches, so the
        // reply is an HTTP 404.
        System.setProperty(NetworkSingleton.SITE_PROPERTY, server.url() + "/moved");
        submit(WebApiServer.SEEDED_UID, WebApiServer.SEEDED_PWD);
        assertEquals(ApiConstants.errorNotFoundMessage, messageOf(awaitAlert(null)));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = submit(WebApiServer.SEEDED_UID, "wrong");
        AlertDialog dialog = awaitAlert(null);

        assertEquals("Invalid user id or password.", messageOf(dialog));
        assertNull(shadowOf(login).getNextStartedActivity());
        // An empty token shows that a refused sign-in stored no session.
        assertEquals("", new SessionPrefs(login).getApiToken());
    }
}
