/*
 * Gives every test a new WebApiServer and points the app at it through a system property.
 * Afterwards it stops the request queue, clears each shared singleton and static list the app
 * keeps, and stops the server. Replies arrive on the main looper, so the helpers drive that
 * looper. await polls it, signIn and openHome build a signed-in home screen, openFromMenu opens a
 * menu screen, and the alert helpers read the dialogs Robolectric records.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;

import com.easymyrechargescommon.R;
import com.easymyrechargescommon.activity.HomeActivity;
import com.easymyrechargescommon.activity.LoginActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import api.config.ApiConstants;
import api.network.NetworkSingleton;
import app.account.AccountStatementManager;
import app.account.BankRequestSender;
import app.account.ModeRequestSender;
import app.account.PaymentSubmitter;
import app.account.ServiceCaller;
import app.account.ServiceCallerSecondary;
import app.account.SessionManager;
import app.recharge.network.ApiClient;
import app.state.AppState;
import webapi.WebApiServer;

/** Runs the app against a fresh web API replacement, with the app's shared state reset. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected WebApiServer server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and url() is what the app is then pointed at.
        server = WebApiServer.start(0);
        System.setProperty(NetworkSingleton.SITE_PROPERTY, server.url());
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void resetApp() {
        // The queue is stopped before the singleton is dropped, so its threads cannot deliver
        // replies into the next test.
        if (NetworkSingleton.instance != null) {
            NetworkSingleton.instance.requestQueue.stop();
        }
        NetworkSingleton.instance = null;
        // Every shared instance is cleared, so the next test builds each one again around its own
        // server and context.
        SessionManager.instance = null;
        AccountStatementManager.instance = null;
        ModeRequestSender.instance = null;
        BankRequestSender.instance = null;
        PaymentSubmitter.instance = null;
        ServiceCaller.instance = null;
        ServiceCallerSecondary.instance = null;
        ApiClient.instance = null;
        // These flags go back to true, so the next test fetches payment modes and banks again and
        // the users list may page again.
        ApiConstants.isPaymentModeFetchRequired = true;
        ApiConstants.isBankFetchRequired = true;
        ApiConstants.hasMoreUsers = true;
        ApiConstants.cachedHandler = null;
        // Each list is replaced rather than cleared, so a screen still holding an old list cannot
        // change the new one.
        AppState.accountEntries = new ArrayList<>();
        AppState.notices = new ArrayList<>();
        AppState.paymentModeList = new ArrayList<>();
        AppState.bankList = new ArrayList<>();
        AppState.fetchedUsers = new ArrayList<>();
        // The property is cleared because a test may have pointed it at another address.
        System.clearProperty(NetworkSingleton.SITE_PROPERTY);
        server.stop();
    }

    /** Runs the main looper, where the app's replies are delivered, until done or 10 s. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // The deadline is wall-clock, so a condition that never holds fails with "timed out"
        // instead of hanging the run.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each round advances the paused main looper by 20 ms, running whatever replies the
            // network threads have posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            // The short sleep gives the network threads time to post before the looper runs again.
            Thread.sleep(10);
        }
    }

    /** The seeded retailer's session, signed in the way LoginActivity does it. */
    protected void signIn() throws InterruptedException {
        AtomicReference<String> code = new AtomicReference<>();
        // The lambda listener keeps only the reply code; the message is ignored.
        LoginActivity.signIn(context, (c, message) -> code.set(c), WebApiServer.SEEDED_UID, WebApiServer.SEEDED_PWD);
        await(() -> code.get() != null);
        // Any code but SUCCESS fails here, before any screen is built on a missing session.
        assertEquals("SUCCESS", code.get());
    }

    protected HomeActivity openHome() throws InterruptedException {
        signIn();
        // setup runs the activity through create and resume, so onCreate adds RechargesFragment
        // and sets ApiConstants.cachedHandler.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling runs the pending fragment transaction, so the container holds RechargesFragment
        // when home is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Picks the home menu's entry at index, as a tap in the menu does; returns the screen shown. */
    protected Fragment openFromMenu(HomeActivity home, int index) {
        // The index follows the order of the adds in onCreateOptionsMenu: 0 payment request, 1
        // users, 2 account fills.
        RoboMenu menu = new RoboMenu(home);
        home.onCreateOptionsMenu(menu);
        home.onOptionsItemSelected(menu.getItem(index));
        shadowOf(Looper.getMainLooper()).idle();
        // After the replace, the container's fragment is the screen the chosen entry opened.
        return home.getFragmentManager().findFragmentById(R.id.container);
    }

    protected static AlertDialog latestAlert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static String messageOf(AlertDialog dialog) {
        // String.valueOf turns a dialog without a message into the text "null" instead of
        // throwing.
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Waits for a new alert dialog (not the one before, nor a progress dialog) and returns it. */
    protected static AlertDialog awaitAlert(AlertDialog before) throws InterruptedException {
        // With null, any showing alert counts. ProgressDialog is a subclass of AlertDialog, so it
        // has to be ruled out by type.
        await(() -> latestAlert() != null && latestAlert() != before && latestAlert().isShowing()
                && !(latestAlert() instanceof ProgressDialog));
        return latestAlert();
    }

}
