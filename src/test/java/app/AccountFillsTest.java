/*
 * Checks the account fills screen, which is the home menu's third entry. The seeded statement must
 * reach AppState.accountEntries and the list's adapter. An emptied statement must end in a
 * not-found alert with no entries. A request to an address where nothing listens must end in the
 * server error alert.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.easymyrechargescommon.activity.HomeActivity;

import org.junit.Test;

import api.config.ApiConstants;
import api.network.NetworkSingleton;
import app.account.AccountFillsFragment;
import app.state.AppState;
import webapi.WebApiServer;

public class AccountFillsTest extends AppTestBase {

    @Test
    public void entriesLandInTheStateAndTheList() throws Exception {
        HomeActivity home = openHome();
        AccountFillsFragment fills = (AccountFillsFragment) openFromMenu(home, 2);
        // The adapter is set only once the statement reply is handled, so waiting for it waits for
        // the request.
        await(() -> fills.entriesList.getAdapter() != null);

        assertEquals(3, AppState.accountEntries.size());
        assertEquals("Mobile recharge 9899998888", AppState.accountEntries.get(1).getSummary());
        assertEquals("199.00", AppState.accountEntries.get(1).getDebit());
        assertEquals(3, fills.entriesList.getAdapter().getCount());
        assertTrue(fills.entriesList.getAdapter().getItem(1).toString().contains("Mobile recharge 9899998888"));
    }

    @Test
    public void anEmptyStatementCallsBackElse() throws Exception {
        // Emptying the seeded account's statement on the server makes the reply carry no entries.
        server.accounts.get(WebApiServer.SEEDED_UID).statement.clear();
        HomeActivity home = openHome();
        openFromMenu(home, 2);
        await(() -> latestAlert() != null);

        assertEquals("Account fills not found!", messageOf(latestAlert()));
        assertTrue(AppState.accountEntries.isEmpty());
    }

    @Test
    public void aStatementRequestWithNoReplySaysSo() throws Exception {
        HomeActivity home = openHome();
        // The property is set only after openHome, so the sign-in it needs has already used the
        // test server.
        System.setProperty(NetworkSingleton.SITE_PROPERTY, "http://127.0.0.1:1");
        openFromMenu(home, 2);
        assertEquals(ApiConstants.errorServerMessage, messageOf(awaitAlert(null)));
    }
}
