/*
 * Lets the user raise a payment request: choose a payment mode and a bank from two spinners, enter
 * an amount and info text, optionally attach a cropped slip image, confirm, and send it. Each
 * spinner list is filled straight from the lists cached in AppState, or, when the matching
 * ApiConstants fetch flag is set, after a network request whose reply reaches onResult, which
 * clears the flag and rebuilds the spinner. Spinner listeners turn the chosen names into paymentId
 * and bankCode through PaymentDataHelper. Those fields, requestType and slipBitmap form the shared
 * state that submitPaymentRequest reads when the user confirms.
 */
package app.payment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.easymyrechargescommon.R;
import com.easymyrechargescommon.cropper.CropImageView;

import api.config.ApiConstants;
import api.config.NetworkUtils;
import api.config.PaymentDataHelper;
import app.common.cropper.ImagePicker;
import api.listener.ApiResponseListener;
import app.prefs.SessionPrefs;
import app.account.BankRequestSender;
import app.account.ModeRequestSender;
import app.account.PaymentSubmitter;
import app.state.AppState;
import h.a_2;
import o.c_2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as its own click listener and response listener, so every button tap goes to onClick and
 * every request reply goes to onResult.
 */
public class PaymentRequestFragment extends Fragment implements View.OnClickListener, ApiResponseListener {
    public static final String TAG = PaymentRequestFragment.class.getSimpleName();
    /**
     * Hold the spinners' current text, prompt entries included, and stay null until the first
     * selection callback fires.
     */
    public String selectedPaymentMode = null, selectedBank = null;
    /**
     * paymentId and bankCode stay empty until a real entry is resolved through PaymentDataHelper.
     * The two prompts sit at position 0 of each spinner list and are how "nothing chosen" is
     * detected.
     */
    public String paymentId = "", bankCode = "",paymentModePrompt = "Select PaymentMode",bankPrompt = "Select Bank";
    public ApiResponseListener responseListener;
    public Context context;
    public Activity activity = null;
    public PaymentDataHelper paymentHelper;
    public SessionPrefs session;
    /**
     * Stay null until populatePaymentModes or populateBanks first builds them, and the spinner
     * listeners use that null to skip helper lookups.
     */
    public ArrayList<String> paymentModes, banks;
    public ProgressDialog progressDialog;
    public ImageView slipImage;
    /**
     * Set only by onActivityResult after a successful crop. While it is null the request is sent
     * with an empty slip value.
     */
    public Bitmap slipBitmap = null;
    public View rootView;
    public LinearLayout dmrView;
    public TextView infoError, amountError;
    public Button submitButton;
    public EditText amountInput, infoInput;
    public RadioGroup modeGroup;
    public Spinner bankSpinner, paymentModeSpinner;
    /**
     * Sent as the type parameter. It stays "main" unless the DMR radio group is shown and
     * switched.
     */
    public String requestType = "main";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the keyboard hidden when the screen opens. focusView later switches it to visible
        // when a field fails validation.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        // The request senders are given this listener, so every reply comes back through
        // onResult.
        responseListener = this;
        // activity is also set in onAttach, which runs before onCreate, and both assignments hold
        // the same host.
        context = getActivity();
        activity = getActivity();
        session = new SessionPrefs(getActivity());
        paymentHelper = new PaymentDataHelper(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        // The dialog cannot be cancelled by the user. Only dismissProgress, called from
        // onResult, closes it.
        progressDialog.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        rootView = inflater.inflate(R.layout.fragment_payment_request, container, false);
        amountInput = rootView.findViewById(R.id.input_amount);
        amountError = rootView.findViewById(R.id.errorinputAmount);
        infoInput = rootView.findViewById(R.id.input_info);
        infoError = rootView.findViewById(R.id.errorinputInfo);
        submitButton = rootView.findViewById(R.id.btn_payment_request);
        paymentModeSpinner = rootView.findViewById(R.id.select_paymentmode);
        bankSpinner = rootView.findViewById(R.id.select_bank);

        // When the flag is set, the list is loaded over the network and the spinner is filled
        // later from onResult. Otherwise it is filled at once from AppState.
        if (ApiConstants.isPaymentModeFetchRequired) {
            fetchPaymentModes();
        } else {
            populatePaymentModes();
        }

        if (ApiConstants.isBankFetchRequired) {
            fetchBanks();
        } else {
            populateBanks();
        }

        dmrView = rootView.findViewById(R.id.dmr_view);
        modeGroup = rootView.findViewById(R.id.radiogroupdmr);

        // isDmrEnabled returns a string, so only the exact text "true" shows the radio group.
        // Without it requestType never leaves "main".
        if(session.isDmrEnabled().equals("true")) {
            this.dmrView.setVisibility(View.VISIBLE);

            modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.main) {
                        requestType = "main";
                    } else if (checkedId == R.id.dmr) {
                        requestType = "dmr";
                    }
                }
            });
        }

        paymentModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                try {
                    // Position 0 is the prompt, so the automatic selection after an adapter is set
                    // also arrives here with the prompt text.
                    selectedPaymentMode = paymentModeSpinner.getSelectedItem().toString();
                    // The helper lookup is skipped only while the mode list has never been built.
                    // Once it exists, even the prompt text is passed to the helper.
                    if (paymentModes != null) {
                        paymentId = paymentHelper.getPaymentModeId(getActivity(), selectedPaymentMode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    d.e.b.j.c_2.a().d(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        bankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                try {
                    selectedBank = bankSpinner.getSelectedItem().toString();
                    // Choosing the prompt clears bankCode to empty, so a request can be confirmed
                    // without a bank code.
                    if (banks != null && !selectedBank.equals(bankPrompt)) {
                        bankCode = paymentHelper.getBankId(activity, selectedBank);
                    } else {
                        bankCode = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Both buttons route to onClick, which tells them apart by view id.
        rootView.findViewById(R.id.btn_slip).setOnClickListener(this);
        slipImage = rootView.findViewById(R.id.slip_img);
        slipImage.setVisibility(View.GONE);
        rootView.findViewById(R.id.btn_payment_request).setOnClickListener(this);
        // Each watcher keeps the field it watches, so afterTextChanged can run the matching check.
        amountInput.addTextChangedListener(new InputTextWatcher(amountInput));
        infoInput.addTextChangedListener(new InputTextWatcher(infoInput));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void fetchPaymentModes() {
        try {
            // When offline, nothing is sent, and the oops and network_conn strings are passed to a
            // c_2 instance instead.
            if (NetworkUtils.connectivityChecker.isConnected(activity)) {
                progressDialog.setMessage("Please wait Loading.....");
                // The progress dialog is shared with fetchBanks and submitPaymentRequest. If both
                // fetches run, it is shown once, and the first reply to reach onResult closes it.
                showProgress();
                Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.apiTokenKey, session.getApiToken());
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                ModeRequestSender sender = ModeRequestSender.getInstance(activity);
                // The reply is handled in onResult, whose MODE branch is the one that rebuilds
                // this spinner.
                sender.sendRequest(responseListener, ApiConstants.paymentModesUrl, params);
            } else {
                c_2 msg = new c_2(activity, 3);
                msg.p(getString(R.string.oops));
                msg.n(getString(R.string.network_conn));
                msg.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same flow as fetchPaymentModes but posts to banksUrl. onResult's BANK branch
     * clears isBankFetchRequired and rebuilds the bank spinner.
     */
    public final void fetchBanks() {
        try {
            if (NetworkUtils.connectivityChecker.isConnected(activity)) {
                progressDialog.setMessage(ApiConstants.pleaseWaitMessage);
                showProgress();
                Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.apiTokenKey, session.getApiToken());
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                BankRequestSender sender = BankRequestSender.getInstance(activity);
                sender.sendRequest(responseListener, ApiConstants.banksUrl, params);
            } else {
                c_2 msg = new c_2(activity, 3);
                msg.p(getString(R.string.oops));
                msg.n(getString(R.string.network_conn));
                msg.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single entry point for replies from ModeRequestSender, BankRequestSender and
     * PaymentSubmitter, which all receive this fragment as their listener. Exceptions inside are
     * printed and swallowed.
     */
    @Override
    public void onResult(String msgType, String message) {
        try {
            // Every reply closes the shared progress dialog first, whatever its msgType.
            dismissProgress();
            // A successful submit resets the form: both inputs are cleared, both spinners are
            // rebuilt so they return to their prompts, and the slip preview is blanked and hidden.
            if (msgType.equals("PAY")) {
                if (ApiConstants.cachedHandler != null)
                    ApiConstants.cachedHandler.refresh(null,null,null);
                c_2 msg = new c_2(activity, 2);
                msg.p(getString(R.string.success));
                msg.n(message);
                msg.show();
                amountInput.setText("");
                infoInput.setText("");
                populatePaymentModes();
                populateBanks();
                slipImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_transparent
                ));
                slipImage.setVisibility(View.GONE);
            } else if (msgType.equals("MODE")) {
                // Clearing the flag means later screens fill the spinner straight from AppState
                // instead of fetching again.
                ApiConstants.isPaymentModeFetchRequired = false;
                populatePaymentModes();
            } else if (msgType.equals("BANK")) {
                ApiConstants.isBankFetchRequired = false;
                populateBanks();
            } else if (msgType.equals("FAILED")) {
                c_2 msg = new c_2(activity, 3);
                msg.p(getString(R.string.oops));
                msg.n(message);
                msg.show();
            } else if(msgType.equals("ELSE")) {
                //nothing
            } else if (msgType.equals("ERROR")) {
                c_2 msg = new c_2(activity, 3);
                msg.p(getString(R.string.oops));
                msg.n(message);
                msg.show();
            } else {
                c_2 msg = new c_2(activity, 3);
                msg.p(getString(R.string.oops));
                msg.n(getString(R.string.server));
                msg.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both progress helpers check isShowing, so repeated or unmatched calls do no harm.
     */
    public final void dismissProgress() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public final void showProgress() {
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Runs after validateMode in both onClick chains. It fails while the selected mode has not
     * resolved to a non-empty id.
     */
    public final boolean validatePaymentId() {
        try {
            if (paymentId.equals("") || paymentId == null) {
                c_2 msg = new c_2(activity, 3);
                msg.p(activity.getResources().getString(R.string.oops));
                msg.n(activity.getResources().getString(R.string.select_payment_id));
                msg.show();
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final boolean validateMode() {
        try {
            // The literal equals paymentModePrompt, so leaving the spinner on its first entry
            // fails here. If no selection has happened yet, the field is null, the call throws,
            // and the catch returns false.
            if (selectedPaymentMode.equals("Select PaymentMode")) {
                c_2 msg = new c_2(activity, 3);
                msg.p(activity.getResources().getString(R.string.oops));
                msg.n(activity.getResources().getString(R.string.select_payment));
                msg.show();
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void populatePaymentModes() {
        try {
            if (activity != null) {
                // j is always i + 1, which leaves index 0 for the prompt. With two cached modes A
                // and B, the list becomes [prompt, A, B].
                int j = 1;
                // With a null or empty cache nothing changes: the spinner keeps its old adapter
                // and paymentModes keeps its previous value.
                if (AppState.paymentModeList != null && AppState.paymentModeList.size() > 0) {
                    paymentModes = new ArrayList<>();
                    paymentModes.add(0, paymentModePrompt);
                    for (int i = 0; i < AppState.paymentModeList.size(); i++) {
                        paymentModes.add(j, AppState.paymentModeList.get(i).getPaymentMode());
                        j++;
                    }

                    ArrayAdapter<String> modeAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, paymentModes);
                    modeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                    // A new adapter puts the spinner back on position 0, so once laid out the
                    // listener sets selectedPaymentMode back to the prompt.
                    paymentModeSpinner.setAdapter(modeAdapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same build as populatePaymentModes over AppState.bankList. For example, three
     * cached banks give [bankPrompt, b1, b2, b3], and the bank listener then resets bankCode to
     * empty.
     */
    public final void populateBanks() {
        try {
            if (activity != null) {
                int j = 1;
                if (AppState.bankList != null && AppState.bankList.size() > 0) {
                    banks = new ArrayList<>();
                    banks.add(0, bankPrompt);
                    for (int i = 0; i < AppState.bankList.size(); i++) {
                        banks.add(j, AppState.bankList.get(i).getBankName());
                        j++;
                    }

                    ArrayAdapter<String> bankAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, banks);
                    bankAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                    bankSpinner.setAdapter(bankAdapter);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Validation runs in the order mode, payment id, amount, info. && stops at the first
            // failure, so only that failure's message or field error appears.
            int id = v.getId();
            if (id == R.id.btn_payment_request) {
                try {
                    if (validateMode() && validatePaymentId() && checkAmount() && checkInfo()) {
                        // The confirmation text is built from the current selections. The values
                        // actually sent are read again when the second callback runs.
                        a_2.e_2 confirmSubscriptionDialogBuilder = new a_2.e_2(getActivity());
                        confirmSubscriptionDialogBuilder.R(R.drawable.ic_rupee_circle);
                        confirmSubscriptionDialogBuilder.P(submitButton.getText().toString().trim());
                        confirmSubscriptionDialogBuilder.O("Type : " + requestType);
                        confirmSubscriptionDialogBuilder.D("Mode : " +selectedPaymentMode + "\nBank : " + selectedBank + "\nAmount : " + ApiConstants.rupeeSymbolPrefix + amountInput.getText().toString().trim());
                        confirmSubscriptionDialogBuilder.I(R.color.red);
                        confirmSubscriptionDialogBuilder.H(getResources().getString(R.string.cancel));
                        confirmSubscriptionDialogBuilder.J(
                                new a_2.f_2() {
                                    @Override
                                    public void a(View view, Dialog dialog) {
                                        // This callback only closes the dialog, and nothing is
                                        // sent.
                                        dialog.dismiss();
                                    }
                                });
                        confirmSubscriptionDialogBuilder.L(getResources().getString(R.string.Continue));
                        confirmSubscriptionDialogBuilder.M(R.color.green);
                        confirmSubscriptionDialogBuilder.K(
                                new a_2.g_2() {
                                    @Override
                                    public void a(View view, Dialog dialog) {
                                        dialog.dismiss();
                                        // slipBitmap may be null here, in which case encodeBitmap
                                        // yields an empty string for the slip parameter.
                                        submitPaymentRequest(bankCode, amountInput.getText().toString().trim(), infoInput.getText().toString().trim(), paymentId, slipBitmap);
                                        if (infoInput != null) {
                                            InputMethodManager inputManager = (InputMethodManager) getActivity().
                                                    getSystemService(Context.INPUT_METHOD_SERVICE);
                                            // Hides the keyboard using the window token of the
                                            // view passed to the callback.
                                            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                        }
                                    }
                                });
                        confirmSubscriptionDialogBuilder.a();
                        confirmSubscriptionDialogBuilder.S();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    d.e.b.j.c_2.a().d(e);
                }
            } else if (id == R.id.btn_slip) {
                try {
                    // Attaching a slip needs the same form checks as submitting, plus storage and
                    // camera permissions. A false result from checkPermissions means the picker
                    // does not open on this tap.
                    if (validateMode() && validatePaymentId() && checkAmount() && checkInfo() && checkPermissions()) {
                        ImagePicker.ImagePickerBuilder imagePickerBuilder = ImagePicker.builder(null);
                        imagePickerBuilder.setGuidelines(CropImageView.Guidelines.ON);
                        // Passing this fragment makes the picker's result come back to
                        // onActivityResult below.
                        imagePickerBuilder.start(context, PaymentRequestFragment.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    d.e.b.j.c_2.a().d(e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            d.e.b.j.c_2.a().d(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 203 is handled here, and any other result is ignored.
        if (requestCode == 203) {
            CropImageView.CropResult getImageUri = ImagePicker.getActivityResult(intent);
            if (resultCode == Activity.RESULT_OK) {
                slipImage.setVisibility(View.VISIBLE);
                slipImage.setImageURI(getImageUri.getUri());
                // The bitmap is taken from the ImageView after setImageURI has loaded it, and it
                // is kept for submitPaymentRequest.
                slipBitmap = ((BitmapDrawable) slipImage.getDrawable()).getBitmap();
            } else if (resultCode == 204) {
                // For result code 204, the picker's error is appended to the "something" string
                // and shown as a toast.
                Toast.makeText(getActivity(), getResources().getString(R.string.something) + getImageUri.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Encodes the slip first and then sends eight parameters through the PaymentSubmitter
     * singleton. The reply returns to onResult, whose PAY branch resets the form.
     */
    public final void submitPaymentRequest(String bankCode, String amount, String comment, String paymentId, Bitmap slip) {
        try {
            if (NetworkUtils.connectivityChecker.isConnected(activity)) {
                progressDialog.setMessage(ApiConstants.pleaseWaitMessage);
                showProgress();
                String b64image = encodeBitmap(slip);
                Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.apiTokenKey, session.getApiToken());
                params.put(ApiConstants.amountKey, amount);
                params.put(ApiConstants.paymentModeIdKey, paymentId);
                params.put(ApiConstants.bankIdKey, bankCode);
                params.put(ApiConstants.typeKey, requestType);
                params.put(ApiConstants.paymentInfoKey, comment);
                params.put("slip", b64image);
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                PaymentSubmitter sender = PaymentSubmitter.getInstance(activity);
                sender.sendRequest(responseListener, ApiConstants.paymentRequestUrl, params);
            } else {
                c_2 msg = new c_2(activity, 3);
                msg.p(getString(R.string.oops));
                msg.n(getString(R.string.network_conn));
                msg.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives live feedback. While a field has text, its check runs and passes, which hides any
     * error. Emptying the field also hides the error, so empty-field errors appear only when a
     * button runs the checks.
     */
    public class InputTextWatcher implements TextWatcher {
        public View watchedView;

        public InputTextWatcher(View view) {
            this.watchedView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                int id = this.watchedView.getId();
                if (id == R.id.input_amount) {
                    if (!amountInput.getText().toString().trim().isEmpty()) {
                        checkAmount();
                    } else {
                        amountError.setVisibility(View.GONE);
                    }
                } else if (id == R.id.input_info) {
                    if (!infoInput.getText().toString().trim().isEmpty()) {
                        checkInfo();
                    } else {
                        infoError.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                d.e.b.j.c_2.a().d(e);
            }
        }
    }

    /**
     * Checks only for emptiness. "   " trims to length 0 and fails, while any non-blank text such
     * as "abc" passes. On failure the error is shown and the field is focused, which also forces
     * the keyboard visible.
     */
    public final boolean checkAmount() {
        try {
            if (amountInput.getText().toString().trim().length() < 1) {
                amountError.setText(getString(R.string.err_msg_amountp));
                amountError.setVisibility(View.VISIBLE);
                focusView(amountInput);
                return false;
            } else {
                amountError.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            d.e.b.j.c_2.a().d(e);
            return true;
        }
    }

    /**
     * Applies the same rule as checkAmount to the info field, with its own error string.
     */
    public final boolean checkInfo() {
        try {
            if (infoInput.getText().toString().trim().length() < 1) {
                infoError.setText(getString(R.string.err_v_msg_info));
                infoError.setVisibility(View.VISIBLE);
                focusView(infoInput);
                return false;
            } else {
                infoError.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            d.e.b.j.c_2.a().d(e);
            return true;
        }
    }

    /**
     * Switches the keyboard to always visible only when the view accepted focus. That mode stays
     * until onCreate or onCreateView sets the hidden mode again.
     */
    public final void focusView(View view) {
        if (view.requestFocus()) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Compresses to JPEG at quality 80 and Base64-encodes with NO_WRAP, so the result is a single
     * line with no newlines. A null bitmap or a failure gives an empty string.
     */
    public String encodeBitmap(Bitmap bitmap) {
        try {
            if (bitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            d.e.b.j.c_2.a().c(TAG);
            d.e.b.j.c_2.a().d(e);
        }
        return "";
    }

    /**
     * Below Android M, permissions are granted at install, so the method returns true. From M on,
     * a missing storage or camera permission shows a toast, requests both with request code 1 and
     * returns false. The user therefore has to tap again after granting for the picker to start.
     */
    public final boolean checkPermissions() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int readStorage = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
                if (readStorage != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), getString(R.string.sd), Toast.LENGTH_LONG).show();
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                    return false;
                }
                int camera = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                if (camera != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), getString(R.string.sd), Toast.LENGTH_LONG).show();
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            d.e.b.j.c_2.a().d(e);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                   int[] grantResults) {
        int REQUEST_CODE = 1;
        if (requestCode == REQUEST_CODE) {
            try {
                // Starts both permissions as granted, then overwrites them with whatever results
                // the system reports for request code 1.
                Map<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(android.Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
            } catch (Exception e) {
                e.printStackTrace();
                d.e.b.j.c_2.a().d(e);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity host is stored. This runs before onCreate, which reassigns the same
        // host.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }
}
