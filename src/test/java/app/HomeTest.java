/*
 * Drives the home screen after a real sign-in against the test server. The grid's tiles and the
 * marquee text must follow the seeded session. A tile either starts its screen with a title and
 * service type or shows a coming-soon toast. The BBPS tile opens a dialog grid of the enabled
 * bills. The AEPS tile starts a payment activity for a result, and handing that result back makes
 * home sign in again and store a new token. Robolectric records started activities and toasts, so
 * each tap is checked without the target screen running.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.easymyrechargescommon.R;
import com.easymyrechargescommon.activity.HomeActivity;
import com.easymyrechargescommon.activity.NotificationsActivity;
import com.easymyrechargescommon.activity.OperatorsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import api.config.ApiConstants;
import app.payment.RechargesFragment;
import app.prefs.SessionPrefs;
import app.recharge.model.RechargeItem;
import in.co.eko.ekopay.EkoPayActivity;
import webapi.WebApiServer;

public class HomeTest extends AppTestBase {

    /**
     * Titles are read through the grid's adapter in grid order, so an index in this list is the
     * position to click.
     */
    private static List<String> titles(GridView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            titles.add(((RechargeItem) grid.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    private static void tap(GridView grid, String title) {
        // A null view still reaches the grid's item click listener at the tile's position. A title
        // not in the grid passes -1.
        grid.performItemClick(null, titles(grid).indexOf(title), 0);
    }

    private static RechargesFragment recharges(HomeActivity home) {
        // Valid only while RechargesFragment is still in the container, before any menu screen
        // replaces it.
        return (RechargesFragment) home.getFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void tilesFollowTheSessionAndOpenTheirScreens() throws Exception {
        HomeActivity home = openHome();
        GridView grid = home.findViewById(R.id.gridview);
        List<String> titles = titles(grid);
        // Which tiles appear depends on the seeded account: mobile recharge and electricity are
        // present, gas and data card are not.
        assertTrue(titles.contains(ApiConstants.mobileRechargeTile));
        assertTrue(titles.contains(ApiConstants.electricityBillPayTile));
        assertFalse(titles.contains(ApiConstants.gasBillPayTile));
        assertFalse(titles.contains(ApiConstants.dataCardRechargeTile));
        assertTrue(((TextView) home.findViewById(R.id.marqueetext)).getText().toString()
                .contains("Electricity bill payments are open 24x7."));

        tap(grid, ApiConstants.mobileRechargeTile);
        // getNextStartedActivity takes the intent off Robolectric's queue, so each later check
        // sees only the next start.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(OperatorsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Mobile Recharge", started.getStringExtra(ApiConstants.titleKey));
        assertEquals(ApiConstants.prepaidServiceName, started.getStringExtra(ApiConstants.typeParamKey));

        tap(grid, ApiConstants.busTicketTile);
        // A tile without a screen of its own shows this toast and starts nothing.
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());

        // The floating button opens the notifications screen directly.
        home.findViewById(R.id.fab).performClick();
        assertEquals(NotificationsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bbpsTileOpensTheEnabledBillsAndOneOfThemStartsItsOperators() throws Exception {
        HomeActivity home = openHome();
        tap(home.findViewById(R.id.gridview), home.getString(R.string.BBPS_HOME));
        GridView bbps = recharges(home).bbpsGridView;
        List<String> titles = titles(bbps);
        // Only the enabled bills show, in this order, for the seeded account.
        assertEquals(List.of("Loan", "Cable TV"), titles);
        // The bill grid lives in a dialog, which stays showing until a bill is picked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        tap(bbps, "Cable TV");
        // Picking a bill closes the dialog before its operators screen starts.
        assertFalse(dialog.isShowing());
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(OperatorsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ApiConstants.cableTvServiceName, started.getStringExtra(ApiConstants.typeParamKey));
    }

    @Test
    public void aepsTileStartsThePaymentScreenWithTheKeysAndItsResultRefetchesTheSession() throws Exception {
        HomeActivity home = openHome();
        tap(home.findViewById(R.id.gridview), home.getString(R.string.aeps_line));
        // The start does not happen at once on the tap, so the test waits for it instead of
        // reading the queue straight away.
        await(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(EkoPayActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(WebApiServer.SEEDED_UID, started.intent.getStringExtra("initiator_id"));
        // The secret key is only required to be non-empty; its value is not asserted.
        assertFalse(started.intent.getStringExtra("secret_key").isEmpty());

        SessionPrefs prefs = new SessionPrefs(home);
        // The token is captured before the result is delivered, so a later change shows a new
        // sign-in took place.
        String tokenBefore = prefs.getApiToken();
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("result", "done"));
        await(() -> !prefs.getApiToken().equals(tokenBefore));
        assertNotEquals(tokenBefore, prefs.getApiToken());
        // The stored token must equal the server's current token for the seeded account, not
        // merely differ from the old one.
        assertEquals(server.accounts.get(WebApiServer.SEEDED_UID).token, prefs.getApiToken());
    }
}
