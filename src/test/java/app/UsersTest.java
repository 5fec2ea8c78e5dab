/*
 * Opens the users screen as the seeded account and checks UsersFragment's list of that account's
 * downline: bound rows, search, paging at ApiConstants.pageLimit, lock, forgot password,
 * add/reverse and a lock tried offline. row builds views through the list's own adapter rather
 * than reading them from the screen, and confirm checks that a new question dialog appeared,
 * accepts it and returns the alert that follows.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.easymyrechargescommon.R;
import com.easymyrechargescommon.activity.CreditandDebitActivity;
import com.easymyrechargescommon.activity.HomeActivity;

import org.junit.Test;

import api.config.ApiConstants;
import app.users.UsersFragment;
import webapi.WebApiServer;

public class UsersTest extends AppTestBase {

    /**
     * Kept so tests can read the activities it started and its connectivity service; set by
     * openUsers or directly by a test.
     */
    private HomeActivity home;

    private UsersFragment openUsers() throws InterruptedException {
        home = openHome();
        UsersFragment users = (UsersFragment) openFromMenu(home, 1);
        // The server seeds three accounts whose parent is the seeded user, so a count of 3 means
        // the first load has been bound.
        await(() -> users.adapter.getItemCount() == 3);
        return users;
    }

    /** The list's row for the user, as the list makes and binds it. */
    private static View row(UsersFragment users, String username) {
        for (int i = 0; i < users.adapter.getItemCount(); i++) {
            if (users.adapter.displayedUsers.get(i).getUsername().equals(username)) {
                // With no view to recycle, the adapter creates a new holder and binds it, so every
                // call returns a freshly bound view.
                return users.usersList.getAdapter().getView(i, null, users.usersList);
            }
        }
        throw new AssertionError("no row for " + username);
    }

    private static AlertDialog confirm(View row, int action) throws InterruptedException {
        // Comparing with the alert from before the click makes sure the question is a new dialog,
        // not one left from an earlier step.
        AlertDialog before = latestAlert();
        row.findViewById(action).performClick();
        AlertDialog ask = latestAlert();
        assertTrue(ask != before && ask.isShowing());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return awaitAlert(ask);
    }

    @Test
    public void rowsAreBoundFromTheServerAndTheSearchNarrowsAndRestoresThem() throws Exception {
        UsersFragment users = openUsers();
        View ravi = row(users, "9811111111");
        assertEquals("Ravi Kumar", ((TextView) ravi.findViewById(R.id.list_name)).getText().toString());
        assertEquals("120.50", ((TextView) ravi.findViewById(R.id.list_balance)).getText().toString());
        assertEquals("Active", ((TextView) ravi.findViewById(R.id.list_lock)).getText().toString());
        assertEquals(View.VISIBLE, ravi.findViewById(R.id.list_dmrbalance).getVisibility());

        EditText search = users.getView().findViewById(R.id.input_search);
        search.setText("MEENA");
        assertEquals(1, users.adapter.getItemCount());
        search.setText("");
        assertEquals(3, users.adapter.getItemCount());
    }

    @Test
    public void theNextPageIsAppendedAtTheEndOfTheList() throws Exception {
        for (int i = 0; i < 20; i++) {
            // Twenty more downline accounts, usernames 9700000010 to 9700000029, make 23 rows in
            // all; they are added before the screen opens so the first request already sees them.
            server.add(new WebApiServer.Account("2" + i, "97000000" + (10 + i), "pw", "User " + i, "1.00",
                    WebApiServer.SEEDED_UID));
        }
        home = openHome();
        UsersFragment users = (UsersFragment) openFromMenu(home, 1);
        await(() -> users.adapter.getItemCount() == ApiConstants.pageLimit);

        // Selecting the last loaded row scrolls the list; the remaining rows up to 23 are then
        // expected at the end, with 9700000029 last at index 22.
        users.usersList.setSelection(ApiConstants.pageLimit - 1);
        await(() -> users.adapter.getItemCount() == 23);
        assertEquals("9700000029", users.adapter.displayedUsers.get(22).getUsername());

        EditText search = users.getView().findViewById(R.id.input_search);
        search.setText("9700000029");
        assertEquals(1, users.adapter.getItemCount());
    }

    @Test
    public void lockAsksSendsAndReloadsTheChangedUser() throws Exception {
        UsersFragment users = openUsers();
        AlertDialog done = confirm(row(users, "9822222222"), R.id.list_lock);
        assertEquals("9822222222 is locked.", messageOf(done));
        // 9822222222 was seeded unlocked, so the action locks it, and the server's account now
        // holds "true".
        assertEquals("true", server.accounts.get("9822222222").locked);

        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // row builds a new view on each poll, so the lock text is read from the reloaded data
        // rather than a stale view.
        await(() -> users.adapter.getItemCount() == 3
                && ((TextView) row(users, "9822222222").findViewById(R.id.list_lock)).getText().toString().equals("De-Active"));
    }

    @Test
    public void forgotPasswordAsksAndSendsButRefusesAShortUserName() throws Exception {
        UsersFragment users = openUsers();
        String oldPassword = server.accounts.get("9811111111").password;
        AlertDialog done = confirm(row(users, "9811111111"), R.id.list_forgot);
        assertEquals("A new password has been sent to 9811111111.", messageOf(done));
        // The server replaces the password with eight random base-36 characters, so the test can
        // only check that it changed.
        assertTrue(!oldPassword.equals(server.accounts.get("9811111111").password));

        // The four-character name "demo" is refused at once with a local message, so the alert is
        // read without waiting.
        row(users, "demo").findViewById(R.id.list_forgot).performClick();
        assertEquals("User Name Not Valid!", messageOf(latestAlert()));
    }

    @Test
    public void addReverseOpensCreditAndDebitForTheUser() throws Exception {
        UsersFragment users = openUsers();
        row(users, "demo").findViewById(R.id.list_add_reverse).performClick();
        // The activity is started through the home screen, so it is read from home's shadow.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CreditandDebitActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("demo", started.getStringExtra(ApiConstants.usernameKey));
    }

    @Test
    public void offlineLockSendsNothingAndSaysSo() throws Exception {
        UsersFragment users = openUsers();
        // With no active network the confirmed lock must send nothing, which the account's flag
        // staying "false" shows.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        confirm(row(users, "9811111111"), R.id.list_lock);
        assertEquals(home.getString(R.string.network_conn), messageOf(latestAlert()));
        assertEquals("false", server.accounts.get("9811111111").locked);
    }
}
