/*
 * Tests the payment request form, the home menu's first entry, once its payment modes and banks
 * have loaded. A complete form is sent only after the Continue confirmation. It must reach the
 * server with the chosen ids, show the amount alert, reset itself and make home sign in again. The
 * form's checks must stop an incomplete request one field at a time. With no active network,
 * nothing is sent and the connection message shows.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.easymyrechargescommon.R;
import com.easymyrechargescommon.activity.HomeActivity;

import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import api.config.ApiConstants;
import app.payment.PaymentRequestFragment;
import app.prefs.SessionPrefs;

public class PaymentRequestTest extends AppTestBase {

    private PaymentRequestFragment openForm() throws InterruptedException {
        HomeActivity home = openHome();
        PaymentRequestFragment form = (PaymentRequestFragment) openFromMenu(home, 0);
        // The spinners have nothing to choose from until both lists are set, so every test waits
        // for both.
        await(() -> form.paymentModes != null && form.banks != null);
        return form;
    }

    private static void choose(Spinner spinner, int position) {
        // setSelection does not call the listener at once, so onItemSelected is called directly,
        // with the position also used as the id.
        spinner.setSelection(position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    private static void tapButton(Dialog dialog, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Buttons are found by their visible text anywhere in the dialog's view tree, and the
        // first match is clicked.
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void aFilledFormIsSentAfterContinueAndTheFormResets() throws Exception {
        PaymentRequestFragment form = openForm();
        // Position 0 is the unchosen state the form resets to; the seeded entries start at
        // position 1.
        assertEquals("Cash Deposit", form.paymentModeSpinner.getItemAtPosition(1));
        assertEquals("State Bank of India", form.bankSpinner.getItemAtPosition(1));
        assertEquals(View.VISIBLE, form.dmrView.getVisibility());

        // Position 2 in each spinner becomes mode id 2 and bank id 12 in the request, as the
        // assertions below check.
        choose(form.paymentModeSpinner, 2);
        choose(form.bankSpinner, 2);
        form.modeGroup.check(R.id.dmr);
        form.amountInput.setText("1500");
        form.infoInput.setText("UTR 4455");
        Uri slip = Uri.parse("android.resource://com.easymyrechargescommon/drawable/ic_rupees");
        // The slip arrives as if the image picker had answered request code 203, so no picker
        // runs.
        form.onActivityResult(203, Activity.RESULT_OK, new Intent().setData(slip));
        SessionPrefs prefs = new SessionPrefs(form.getActivity());
        // The token is captured before sending, so a change proves that home signed in again after
        // the request.
        String tokenBefore = prefs.getApiToken();
        form.submitButton.performClick();
        // The request leaves only after Continue is pressed in the confirmation dialog.
        tapButton(ShadowDialog.getLatestDialog(), "Continue");
        AlertDialog done = awaitAlert(null);
        // the home, told through ApiConstants.cachedHandler, signs in again for the new balance
        await(() -> !prefs.getApiToken().equals(tokenBefore));

        assertEquals("Payment request of ₹ 1500 sent for approval.", messageOf(done));
        assertEquals("", form.amountInput.getText().toString());
        // After a successful send the amount is blank and the mode spinner is back at position 0.
        assertEquals(0, form.paymentModeSpinner.getSelectedItemPosition());
        // The server must have recorded exactly one request, holding the form's values under its
        // parameter names.
        assertEquals(1, server.paymentRequests.size());
        Map<String, String> sent = server.paymentRequests.get(0);
        assertEquals("1500", sent.get("amt"));
        assertEquals("2", sent.get("paymentmodeid"));
        assertEquals("12", sent.get("bankid"));
        assertEquals("dmr", sent.get("type"));
        assertEquals("UTR 4455", sent.get("paymentinfo"));
        // The slip is only checked to have been sent, not for its content.
        assertFalse(sent.get("slip").isEmpty());
    }

    @Test
    public void theFormsChecksStopTheRequest() throws Exception {
        PaymentRequestFragment form = openForm();
        // With no mode chosen, submit stops at the first check and shows an alert.
        form.submitButton.performClick();
        assertEquals(form.getString(R.string.select_payment), messageOf(latestAlert()));

        choose(form.paymentModeSpinner, 1);
        form.submitButton.performClick();
        // With a mode chosen but no amount, the check moves on to the amount and shows its error.
        assertEquals(View.VISIBLE, form.amountError.getVisibility());

        form.amountInput.setText("100");
        form.submitButton.performClick();
        // Once an amount is entered, its error hides and the payment info check is the one that
        // fails.
        assertEquals(View.GONE, form.amountError.getVisibility());
        assertEquals(View.VISIBLE, form.infoError.getVisibility());

        // paymentId is emptied directly to reach validatePaymentId's own alert.
        form.paymentId = "";
        assertFalse(form.validatePaymentId());
        assertEquals(form.getString(R.string.select_payment_id), messageOf(latestAlert()));
        // None of these attempts sent anything to the server.
        assertTrue(server.paymentRequests.isEmpty());
    }

    @Test
    public void offlineTheFormSendsNothingAndSaysSo() throws Exception {
        PaymentRequestFragment form = openForm();
        ConnectivityManager manager = form.getActivity().getSystemService(ConnectivityManager.class);
        // A null active network makes the device report no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        AlertDialog before = latestAlert();

        // Called directly with fixed values, so only the network condition decides what happens.
        form.submitPaymentRequest("11", "100", "cash", "1", null);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotSame(before, latestAlert());
        assertEquals(form.getString(R.string.network_conn), messageOf(latestAlert()));
        // The progress dialog must not be left showing when nothing was sent.
        assertFalse(form.progressDialog.isShowing());
        assertTrue(server.paymentRequests.isEmpty());
    }
}
