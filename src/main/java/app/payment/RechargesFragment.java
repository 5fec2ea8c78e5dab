/*
 * Builds the home screen's grid of service tiles from feature flags kept in SessionPrefs, and
 * sends each tap to the matching screen. onCreate prepares the shared prefs, progress dialog and
 * image loader. onCreateView then fills the marquee and calls setupRechargeGrid, whose click
 * handler dispatches on each tile's string code. The "1500" tile opens a dialog with a second grid
 * from buildBbpsItems, dispatched on numeric ids instead. The "57" tile calls fetchEkoKeys;
 * onResult parses that reply, stores the keys in the eko fields and starts EkoPayActivity for a
 * result. onActivityResult then calls fetchPaymentStatus, which sends a login request through
 * SessionManager with this fragment as listener.
 */
package app.payment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import com.easymyrechargescommon.R;
import com.easymyrechargescommon.activity.JioBookingActivity;
import com.easymyrechargescommon.activity.KycActivity;
import com.easymyrechargescommon.activity.LoadMoneyActivity;
import com.easymyrechargescommon.activity.NotificationsActivity;
import com.easymyrechargescommon.activity.OperatorsActivity;
import com.easymyrechargescommon.activity.PancardActivity;
import com.easymyrechargescommon.ipaydmr.activity.MoneyIPayActivity;
import com.easymyrechargescommon.usingupi.activity.UsingUPIActivity;

import app.account.SessionManager;
import app.users.adapter.RechargeGridAdapter;
import api.config.ApiConstants;
import api.config.NetworkUtils;
import api.listener.ApiResponseListener;
import app.recharge.model.RechargeItem;
import app.recharge.network.ApiClient;
import app.prefs.SessionPrefs;

import in.co.eko.ekopay.EkoPayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * The fragment is its own click listener for the floating button. Through responseListener it is
 * also the listener passed with every request it sends, so replies to the key fetch are handled in
 * onResult.
 */
public class RechargesFragment extends Fragment implements View.OnClickListener, ApiResponseListener {
    public static final String TAG = RechargesFragment.class.getSimpleName();
    static {
        // A static initializer runs once, when the class is loaded, before any instance exists. It
        // turns on AppCompat's support for vector drawables referenced from resources, so every
        // later inflation in this class is covered.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    /**
     * Assigned in onCreate. onCreateView and both tile builders read it, so they must not run
     * before onCreate.
     */
    public SessionPrefs prefs;
    public TextView marqueeText;
    public GridView gridView;
    public RechargeGridAdapter gridAdapter;
    public ProgressDialog progressDialog;
    /**
     * Set to this in onCreate and passed to ApiClient and SessionManager. It stays null until
     * onCreate has run.
     */
    public ApiResponseListener responseListener;
    public View rootView;
    public GridView bbpsGridView;
    public RechargeGridAdapter bbpsAdapter;
    /**
     * Holds the builder of the most recent BBPS dialog. showBbpsDialog replaces it on every call.
     */
    public AlertDialog.Builder dialog;
    /**
     * Passed to startActivityForResult in onResult and compared in onActivityResult. Both sides
     * read this one field, so changing it keeps them matched.
     */
    public int requestCode = 10923;
    /**
     * Keeps the raw body of the last successful (code "100") response. The initial "0" is only a
     * placeholder until the first reply arrives.
     */
    public String responseJson = "0";
    /**
     * The ten eko fields stay empty until a SUCCESS reply fills them. Each is then copied into the
     * EkoPayActivity extras under the same JSON key it was read from.
     */
    public String ekoEnvironment = "";
    public String ekoProduct = "";
    public String ekoSecretKeyTimestamp = "";
    public String ekoSecretKey = "";
    public String ekoDeveloperKey = "";
    public String ekoInitiatorId = "";
    public String ekoCallbackUrl = "";
    public String ekoUserCode = "";
    public String ekoInitiatorLogoUrl = "";
    public String ekoPartnerName = "";
    /**
     * Handed to RechargeGridAdapter for the main grid only; the BBPS dialog's adapter gets an
     * empty string instead.
     */
    public String serviceTypeCode = "OP";

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and again in onCreateView, so the soft keyboard stays hidden
        // when this screen opens. getActivity is non-null here because onCreate follows onAttach.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        responseListener = this;
        // Made non-cancelable so a pending request can't be dismissed by the user. Only
        // hideProgress closes it, which onResult calls first.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        prefs = new SessionPrefs(getActivity());
        ImageLoader imageLoader = ImageLoader.getInstance();
        // ImageLoader is a process-wide singleton, so this guard makes only the first fragment
        // instance configure it. Later instances reuse that default configuration.
        if (!imageLoader.isInited()) {
            ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(getActivity());
            imageLoader.init(config);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        rootView = inflater.inflate(R.layout.fragment_recharges, container, false);
        marqueeText = rootView.findViewById(R.id.marqueetext);
        // The marquee shows only when the stored text is longer than one character. For example,
        // "A" (length 1) hides the view, while "<b>Hi</b>" is shown with its HTML markup rendered
        // by Html.fromHtml.
        if (prefs.getMarqueeText().length() > 1) {
            marqueeText.setText(Html.fromHtml(prefs.getMarqueeText()));
            marqueeText.setSingleLine(true);
            // A TextView scrolls its marquee only while selected. Together with single-line mode,
            // this makes a long notice scroll instead of wrapping.
            marqueeText.setSelected(true);
        } else {
            marqueeText.setVisibility(View.GONE);
        }
        gridView = rootView.findViewById(R.id.gridview);
        // gridView must be assigned first, because setupRechargeGrid sets its adapter and click
        // listener.
        setupRechargeGrid();
        rootView.findViewById(R.id.fab).setOnClickListener(this);
        return rootView;
    }

    /**
     * Wires the main grid. It builds the tile list, binds it through RechargeGridAdapter and
     * installs a click handler that maps each tile's code to an Intent. Then it picks the root
     * background depending on whether any tiles exist. buildRechargeItems is called afresh at each
     * use, so every call rereads the prefs flags.
     */
    public final void setupRechargeGrid() {
        try {
            // The list holds at least the 1500, 19 and 15 tiles plus four padding tiles, seven in
            // all, unless buildRechargeItems throws partway. If a flag getter fails on the first
            // check, the list is empty and the grid is left unbound.
            if (buildRechargeItems().size() > 0) {
                gridAdapter = new RechargeGridAdapter(getActivity(), buildRechargeItems(),serviceTypeCode);
                gridView.setAdapter(gridAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The list is rebuilt on each click. The tapped position matches the tile
                        // on screen only while the enabled flags in prefs are unchanged since the
                        // adapter was created.
                        String typeCode = buildRechargeItems().get(position).getCode();
                        Intent intent;
                        // Codes "1" to "9" (except "3", which is never built), "8" and "19" all
                        // open OperatorsActivity. Each passes a title and a service-type extra,
                        // which pick the operator list it shows.
                        if (typeCode.equals("1")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_MOBILE_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.prepaidServiceName);
                        } else if (typeCode.equals("2")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_POSTPAID_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.postpaidServiceName);
                        } else if (typeCode.equals("3")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_LANDLINE_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.landlineServiceName);
                        } else if (typeCode.equals("4")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_DATACARD_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.dataCardServiceName);
                        } else if (typeCode.equals("5")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_DTH_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.dthServiceName);
                        } else if (typeCode.equals("6")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_ELECTRICITY_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.electricityServiceName);
                        } else if (typeCode.equals("7")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_GAS_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.gasServiceName);
                        } else if (typeCode.equals("8")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_DTH_CONN_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.dthConnectionTitle);
                        } else if (typeCode.equals("9")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_INSURANCE_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.insurancePaymentServiceName);
                        } else if (typeCode.equals("10")) {
                            // Code "10" returns without any feedback.
                            return;
                        } else if (typeCode.equals("11")) {
                            intent = new Intent(getActivity(), PancardActivity.class);
                        } else if (typeCode.equals("12")) {
                            // Codes "12", "14", "15" and "16" only show a short "coming soon"
                            // toast and never leave this screen.
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (typeCode.equals("13")) {
                            intent = new Intent(getActivity(), JioBookingActivity.class);
                        } else if (typeCode.equals("14")) {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (typeCode.equals("15")) {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (typeCode.equals("16")) {
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (typeCode.equals("20")) {
                            intent = new Intent(getActivity(), KycActivity.class);
                        } else if (typeCode.equals("19")) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_FASTAG));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.fastagServiceName);
                        } else if (typeCode.equals("54")) {
                            // The money-transfer tile passes prepaidServiceName as its type extra,
                            // the same value the prepaid tile uses.
                            intent = new Intent(getActivity(), MoneyIPayActivity.class);
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.prepaidServiceName);
                        } else if (typeCode.equals("55")) {
                            intent = new Intent(getActivity(), UsingUPIActivity.class);
                        } else if (typeCode.equals("56")) {
                            intent = new Intent(getActivity(), LoadMoneyActivity.class);
                        } else if (typeCode.equals("57")) {
                            // The tile starts an async-style flow instead of a direct launch.
                            // fetchEkoKeys sends a request, and the screen opens only once
                            // onResult receives a SUCCESS reply.
                            fetchEkoKeys();
                            return;
                        } else if (typeCode.equals("1500")) {
                            // Opens the secondary dialog grid instead of a new screen, so the
                            // method returns before the shared launch code.
                            showBbpsDialog();
                            return;
                        } else {
                            // Every other code lands here, including the "1001" padding tiles, so
                            // tapping a blank tile does nothing.
                            return;
                        }
                        // This is the shared tail for every branch that built an Intent. The
                        // slide_right/abc_anim pair is the transition used for all tile launches.
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                });
            } else {
                // With no tiles, the liner container is hidden so no empty grid area is shown.
                rootView.findViewById(R.id.liner).setVisibility(View.GONE);
            }
            if (buildRechargeItems().size() > 0) {
                // The background swaps to the no_records drawable when the list is empty, and to a
                // light tint otherwise.
                rootView.findViewById(R.id.coordinator).setBackgroundResource(R.color.black_semi_transparent_10);
            } else {
                rootView.findViewById(R.id.coordinator).setBackgroundResource(R.drawable.no_records);
            }
        } catch (Exception e) {
            // Any failure while wiring the grid is caught here, printed and reported with TAG. The
            // fragment's view is still returned by onCreateView.
            e.printStackTrace();
            d.e.b.j.c_2.a().c(TAG);
            d.e.b.j.c_2.a().d(e);
        }
    }

    /**
     * Shows the second-level grid in an AlertDialog. Its tiles come from buildBbpsItems and are
     * dispatched on RechargeItem.getId rather than the string code. Each tap closes the dialog
     * before launching.
     */
    public void showBbpsDialog() {
        try {
            View dw = View.inflate(getContext(), R.layout.dialog_bbps, null);
            buildBbpsItems();
            bbpsGridView = dw.findViewById(R.id.gridviewtabbbps);

            AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getContext()));
            builder.setView(dw);
            dialog = builder;
            // The dialog is created before the click listener is set, so the listener can capture
            // this final reference and dismiss it.
            final AlertDialog alertDialog = dialog.create();
            // When no BBPS flag is "true", the adapter and listener are skipped. The dialog below
            // still shows, with an empty grid.
            if (buildBbpsItems().size() > 0) {
                bbpsAdapter = new RechargeGridAdapter(getActivity(), buildBbpsItems(), "");
                bbpsGridView.setAdapter(bbpsAdapter);
                bbpsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The dialog is dismissed first, on every tap, including taps on ids that
                        // match no branch below.
                        alertDialog.dismiss();
                        // Like the main grid, the list is rebuilt here. The position maps to the
                        // tapped tile only while the prefs flags are unchanged since the dialog
                        // opened.
                        long typeCode = buildBbpsItems().get(position).getId();
                        Intent intent;
                        // Ids 27 to 41 each open OperatorsActivity with their own title and
                        // service type, matching the ids buildBbpsItems assigns. For example, id
                        // 29 selects cableTvServiceName.
                        if (typeCode == 27) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_LOAN_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.loanServiceName);
                        } else if (typeCode == 28) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_FASTAG_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.fastagServiceName);
                        } else if (typeCode == 29) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_CABLETV_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.cableTvServiceName);
                        } else if (typeCode == 30) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_CLUBSANDASSOCIATIONS_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.clubsServiceName);
                        } else if (typeCode == 31) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_CREDITCARD_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.creditCardServiceName);
                        } else if (typeCode == 32) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_EDUCATIONFEES_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.educationFeesServiceName);
                        } else if (typeCode == 33) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_HEALTHINSURANCE_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.healthInsuranceServiceName);
                        } else if (typeCode == 34) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_HOSPITAL_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.hospitalServiceName);
                        } else if (typeCode == 35) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_HOUSINGSOCIETY_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.housingSocietyServiceName);
                        } else if (typeCode == 36) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_LIFEINSURANCE_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.lifeInsuranceServiceName);
                        } else if (typeCode == 37) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_LPGGAS_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.lpgGasServiceName);
                        } else if (typeCode == 38) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_MUNICIPALSERVICES_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.municipalServicesServiceName);
                        } else if (typeCode == 39) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_MUNICIPALTAXES_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.municipalTaxesServiceName);
                        } else if (typeCode == 40) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_MUTUALFUND_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.mutualFundServiceName);
                        } else if (typeCode == 41) {
                            intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(ApiConstants.titleKey, getActivity().getResources().getString(R.string.TITLE_SUBSCRIPTIONFEES_HOME));
                            intent.putExtra(ApiConstants.typeParamKey, ApiConstants.subscriptionFeesServiceName);
                        } else {
                            return;
                        }
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                });
            }
            // The dialog is shown on every path through the try block, including when the grid is
            // empty.
            alertDialog.show();
        } catch (Exception ee) {
            ee.printStackTrace();
            d.e.b.j.c_2.a().c(TAG);
            d.e.b.j.c_2.a().d(ee);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The floating button is the only view given this listener in the shown code. Its
            // inner try catches launch failures without the outer reporting step.
            if (view.getId() == R.id.fab) {
                try {
                    Intent i = new Intent(getActivity(), NotificationsActivity.class);
                    startActivity(i);
                    // The notifications screen uses a different enter animation
                    // (abc_anim_android_rl) from the tile launches.
                    getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ee) {
            ee.printStackTrace();
            d.e.b.j.c_2.a().c(TAG);
            d.e.b.j.c_2.a().d(ee);
        }
    }

    @Override
    public void onResult(String resultCode, String result) {
        try {
            // The progress dialog is closed before any branch, so it never stays up after a reply,
            // whatever the code.
            hideProgress();
            if (resultCode.equals("100")) {
                try {
                    responseJson = result;
                    // Empty, "null" and "[]" bodies are skipped silently. The progress dialog is
                    // already hidden, and no message is shown.
                    if (responseJson != null && !responseJson.equals("null") && !responseJson.equals("") && !responseJson.equals("[]")) {
                        JSONObject jsnobject = new JSONObject(responseJson);
                        // JSONObject.getString throws when a key is missing. A body without
                        // statuscode, status or any of the ten key fields drops into the catch
                        // below and shows the generic server message.
                        String statusCode = jsnobject.getString("statuscode");
                        String status = jsnobject.getString("status");
                        // The match is exact and case-sensitive. "success" would take the else
                        // branch and show the status text as a toast.
                        if (statusCode.equals("SUCCESS")) {
                            ekoEnvironment = jsnobject.getString("environment");
                            ekoProduct = jsnobject.getString("product");
                            ekoSecretKeyTimestamp = jsnobject.getString("secret_key_timestamp");
                            ekoSecretKey = jsnobject.getString("secret_key");
                            ekoDeveloperKey = jsnobject.getString("developer_key");
                            ekoInitiatorId = jsnobject.getString("initiator_id");
                            ekoCallbackUrl = jsnobject.getString("callback_url");
                            ekoUserCode = jsnobject.getString("user_code");
                            ekoInitiatorLogoUrl = jsnobject.getString("initiator_logo_url");
                            ekoPartnerName = jsnobject.getString("partner_name");
                            // The bundle keys are the same names the values were read from. For
                            // example, the reply's "user_code" is forwarded as the extra
                            // "user_code".
                            Intent i = new Intent(getActivity(), EkoPayActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("environment", ekoEnvironment);
                            bundle.putString("product", ekoProduct);
                            bundle.putString("secret_key_timestamp", ekoSecretKeyTimestamp);
                            bundle.putString("secret_key", ekoSecretKey);
                            bundle.putString("developer_key", ekoDeveloperKey);
                            bundle.putString("initiator_id", ekoInitiatorId);
                            bundle.putString("callback_url", ekoCallbackUrl);
                            bundle.putString("user_code", ekoUserCode);
                            bundle.putString("initiator_logo_url", ekoInitiatorLogoUrl);
                            bundle.putString("partner_name", ekoPartnerName);
                            i.putExtras(bundle);
                            // The fragment's own startActivityForResult is used, so the result
                            // comes back to this fragment's onActivityResult with requestCode
                            // 10923.
                            startActivityForResult(i, requestCode);
                        } else {
                            // For a non-SUCCESS statuscode, the reply's status text is shown as a
                            // short toast.
                            Toast.makeText(getActivity(), status, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // A JSON parse failure ends up here and shows the oops title with the generic
                    // server message.
                    e.printStackTrace();
                    o.c_2 dialog = new o.c_2(getActivity(), 3);
                    dialog.p(getString(R.string.oops));
                    dialog.n(getString(R.string.server));
                    dialog.show();
                }
            } else {
                o.c_2 dialog;
                // For "101" and "ERROR", the result string itself becomes the dialog message, so
                // the server's text reaches the user unchanged.
                if (resultCode.equals("101")) {
                    dialog = new o.c_2(getActivity(), 3);
                    dialog.p(getString(R.string.oops));
                    dialog.n(result);
                } else if (resultCode.equals("ERROR")) {
                    dialog = new o.c_2(getActivity(), 3);
                    dialog.p(getString(R.string.oops));
                    dialog.n(result);
                } else {
                    // Any other code, such as a timeout code from the client, falls back to the
                    // generic server string.
                    dialog = new o.c_2(getActivity(), 3);
                    dialog.p(getString(R.string.oops));
                    dialog.n(getString(R.string.server));
                }
                // A single show call serves all three branches, which only differ in the message
                // set.
                dialog.show();
            }
        } catch (Exception ee) {
            d.e.b.j.c_2.a().c(TAG);
            d.e.b.j.c_2.a().d(ee);
            ee.printStackTrace();
        }
    }

    /**
     * Asks the server for the keys the EkoPayActivity launch needs, sending only the API token and
     * the JSON format flag. The reply goes to responseListener, which is this fragment, and
     * onResult hides the progress dialog again.
     */
    public void fetchEkoKeys() {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(getActivity())) {
                // The message is set before showProgress, so the dialog never appears without
                // text.
                progressDialog.setMessage("Please wait Loading.....");
                showProgress();
                Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.apiTokenKey, prefs.getApiToken());
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                // Nothing further happens here once the request is sent. Everything after it
                // depends on onResult being called with the reply.
                ApiClient.getInstance(getActivity()).request(responseListener, ApiConstants.initiateEkoAepsUrl, params);
            } else {
                // When offline, no request is sent and no progress dialog is shown. The user only
                // sees the network_conn message.
                o.c_2 dialog = new o.c_2(getActivity(), 3);
                dialog.p(getString(R.string.oops));
                dialog.n(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception ee) {
            d.e.b.j.c_2.a().c(TAG);
            d.e.b.j.c_2.a().d(ee);
            ee.printStackTrace();
        }
    }

    /**
     * Builds the main tile list in display order from feature flags read from prefs. The 1500, 19
     * and 15 tiles are always added, and four padding tiles close the list. Each RechargeItem's
     * numeric id matches its string code.
     */
    public List<RechargeItem> buildRechargeItems() {
        List<RechargeItem> items = new ArrayList<>();
        try {
            // Flags are compared with "true" exactly, so values such as "TRUE" or "1" leave the
            // tile out.
            if (prefs.getUpiAddMoneyEnabled().equals("true")) {
                items.add(new RechargeItem(55, R.drawable.ic_rupees, getResources().getString(R.string.ADD_MONEY), "55"));
            }
            if (prefs.getLoadMoneyEnabled().equals("true")) {
                items.add(new RechargeItem(56, R.drawable.ic_upi_icon, getResources().getString(R.string.ADD_MONEY), "56"));
            }
            if (prefs.getAepsEnabled().equals("true")) {
                items.add(new RechargeItem(57, R.drawable.ic_ap, getResources().getString(R.string.aeps_line), "57"));
            }
            // The BBPS entry tile is added regardless of any flag, so the main grid always shows
            // it.
            items.add(new RechargeItem(1500, R.drawable.bbps, getResources().getString(R.string.BBPS_HOME), "1500"));
            if (prefs.getPrepaidEnabled().equals("true")) {
                items.add(new RechargeItem(1, R.drawable.ic_prepaid, ApiConstants.mobileRechargeTile, "1"));
            }
            if (prefs.getPostpaidEnabled().equals("true")) {
                items.add(new RechargeItem(2, R.drawable.ic_postpaid, ApiConstants.postpaidBillPayTile, "2"));
            }
            if (prefs.getDataCardEnabled().equals("true")) {
                items.add(new RechargeItem(4, R.drawable.ic_datacard_icon, ApiConstants.dataCardRechargeTile, "4"));
            }
            if (prefs.getDthEnabled().equals("true")) {
                items.add(new RechargeItem(5, R.drawable.ic_dishtv, ApiConstants.dthRechargeTile, "5"));
            }
            if (prefs.getElectricityEnabled().equals("true")) {
                items.add(new RechargeItem(6, R.drawable.ic_elect, ApiConstants.electricityBillPayTile, "6"));
            }
            if (prefs.getGasEnabled().equals("true")) {
                items.add(new RechargeItem(7, R.drawable.ic_gas_icon, ApiConstants.gasBillPayTile, "7"));
            }
            if (prefs.getDthConnectionEnabled().equals("true")) {
                items.add(new RechargeItem(8, R.drawable.ic_dish_conn, ApiConstants.newDthConnectionTile, "8"));
            }
            if (prefs.getInsuranceEnabled().equals("true")) {
                items.add(new RechargeItem(9, R.drawable.ic_umbrella, ApiConstants.insurancePaymentTile, "9"));
            }
            if (prefs.getPanCardEnabled().equals("true")) {
                items.add(new RechargeItem(11, R.drawable.ic_pancard, ApiConstants.panApplicationTile, "11"));
            }
            if (prefs.getBusEnabled().equals("true")) {
                items.add(new RechargeItem(12, R.drawable.ic_bus, ApiConstants.busTicketTile, "12"));
            }
            if (prefs.getJioBookingEnabled().equals("true")) {
                items.add(new RechargeItem(13, R.drawable.jio_logo, ApiConstants.jioPhoneBookingTile, "13"));
            }
            if (prefs.getKycEnabled().equals("true")) {
                items.add(new RechargeItem(20, R.drawable.ic_kyc_icon, ApiConstants.kycServiceName, "20"));
            }
            // The fastag (19) and shopping (15) tiles are also unconditional. Code 15 only
            // produces a "coming soon" toast when tapped.
            items.add(new RechargeItem(19, R.drawable.ic_fastag, ApiConstants.fastagTile, "19"));
            items.add(new RechargeItem(15, R.drawable.ic_cart, ApiConstants.shoppingMallTile, "15"));
            if (prefs.getMoneyTransferEnabled().equals("true")) {
                // The money-transfer tile takes its label from prefs instead of a resource or an
                // ApiConstants value.
                items.add(new RechargeItem(54, R.drawable.ic_money_one, prefs.getMoneyTransferTitle(), "54"));
            }
            // Empty transparent tiles that pad the grid
            items.add(new RechargeItem(1001, R.drawable.ic_transparent, "", "1001"));
            // All four padding tiles share id and code 1001. The click handler's final else
            // ignores them.
            items.add(new RechargeItem(1001, R.drawable.ic_transparent, "", "1001"));
            items.add(new RechargeItem(1001, R.drawable.ic_transparent, "", "1001"));
            items.add(new RechargeItem(1001, R.drawable.ic_transparent, "", "1001"));
        } catch (Exception exp) {
            exp.printStackTrace();
            d.e.b.j.c_2.a().c(TAG);
            d.e.b.j.c_2.a().d(exp);
        }
        // On an exception, the tiles added before the failing check are still returned. For
        // example, a failure on the prepaid flag leaves only the tiles added before it, such as
        // 1500.
        return items;
    }

    /**
     * Builds the BBPS dialog tiles from fifteen flags, one per tile. It assigns ids 27 to 41 in
     * the order that showBbpsDialog's dispatch expects. This list has no unconditional or padding
     * tiles, so it can be empty.
     */
    public List<RechargeItem> buildBbpsItems() {
        List<RechargeItem> items = new ArrayList<>();
        try {
            if (prefs.getBbpsLoanEnabled().equals("true")) {
                items.add(new RechargeItem(27, R.drawable.ic_loan, getResources().getString(R.string.loan_HOME), "27"));
            }
            if (prefs.getBbpsFastagEnabled().equals("true")) {
                items.add(new RechargeItem(28, R.drawable.ic_fastags, getResources().getString(R.string.fastag_HOME), "28"));
            }
            if (prefs.getBbpsCableTvEnabled().equals("true")) {
                items.add(new RechargeItem(29, R.drawable.ic_cabletv, getResources().getString(R.string.cabletv_HOME), "29"));
            }
            if (prefs.getBbpsClubsEnabled().equals("true")) {
                items.add(new RechargeItem(30, R.drawable.ic_club, getResources().getString(R.string.clubsandassociations_HOME), "30"));
            }
            if (prefs.getBbpsCreditCardEnabled().equals("true")) {
                items.add(new RechargeItem(31, R.drawable.ic_crdr, getResources().getString(R.string.creditcard_HOME), "31"));
            }
            if (prefs.getBbpsEducationFeesEnabled().equals("true")) {
                items.add(new RechargeItem(32, R.drawable.ic_edufees, getResources().getString(R.string.educationfees_HOME), "32"));
            }
            if (prefs.getBbpsHealthInsuranceEnabled().equals("true")) {
                items.add(new RechargeItem(33, R.drawable.ic_healthinsurance, getResources().getString(R.string.healthinsurance_HOME), "33"));
            }
            if (prefs.getBbpsHospitalEnabled().equals("true")) {
                items.add(new RechargeItem(34, R.drawable.ic_hospital, getResources().getString(R.string.hospital_HOME), "34"));
            }
            if (prefs.getBbpsHousingSocietyEnabled().equals("true")) {
                items.add(new RechargeItem(35, R.drawable.ic_housing, getResources().getString(R.string.housingsociety_HOME), "35"));
            }
            if (prefs.getBbpsLifeInsuranceEnabled().equals("true")) {
                items.add(new RechargeItem(36, R.drawable.ic_life_insu, getResources().getString(R.string.lifeinsurance_HOME), "36"));
            }
            if (prefs.getBbpsLpgGasEnabled().equals("true")) {
                items.add(new RechargeItem(37, R.drawable.ic_gas_icon, getResources().getString(R.string.lpggas_HOME), "37"));
            }
            if (prefs.getBbpsMunicipalServicesEnabled().equals("true")) {
                items.add(new RechargeItem(38, R.drawable.ic_municipalservices, getResources().getString(R.string.municipalservices_HOME), "38"));
            }
            if (prefs.getBbpsMunicipalTaxesEnabled().equals("true")) {
                items.add(new RechargeItem(39, R.drawable.ic_municipaltaxes, getResources().getString(R.string.municipaltaxes_HOME), "39"));
            }
            if (prefs.getBbpsMutualFundEnabled().equals("true")) {
                items.add(new RechargeItem(40, R.drawable.ic_mutualfund, getResources().getString(R.string.mutualfund_HOME), "40"));
            }
            if (prefs.getBbpsSubscriptionFeesEnabled().equals("true")) {
                items.add(new RechargeItem(41, R.drawable.ic_subfees, getResources().getString(R.string.subscriptionfees_HOME), "41"));
            }
        } catch (Exception exp) {
            exp.printStackTrace();
            d.e.b.j.c_2.a().c(TAG);
            d.e.b.j.c_2.a().d(exp);
        }
        // As with the main list, tiles added before an exception are returned as a partial list.
        return items;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == this.requestCode) {
                // On RESULT_OK, the "result" extra is read and logged only when
                // ApiConstants.isLoggingEnabled is set. data is read without a null check on this
                // path.
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getStringExtra("result");
                    if (ApiConstants.isLoggingEnabled) {
                        Log.e(TAG, result);
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // On RESULT_CANCELED, data may be null, so it is checked before the extra is
                    // read.
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        if (result != null) {
                            result.equalsIgnoreCase("");
                        }
                    }
                }
                // Runs for every result of this request code, OK, cancelled or other, as long as
                // nothing above throws.
                fetchPaymentStatus();
            }
        } catch (Exception ex) {
            d.e.b.j.c_2.a().c(TAG);
            d.e.b.j.c_2.a().d(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Sends the stored user id, password, IP address and registration id with the JSON format flag
     * to loginUrl through SessionManager, with this fragment as listener. The user id and password
     * are also passed as separate arguments.
     */
    public final void fetchPaymentStatus() {
        try {
            if (NetworkUtils.ConnectivityChecker.isConnected(getActivity())) {
                Map<String, String> params = new HashMap<>();
                params.put(ApiConstants.uidKey, prefs.getUserId());
                params.put(ApiConstants.pwdKey, prefs.getPassword());
                params.put(ApiConstants.ipKey, prefs.getIpAddress());
                params.put(ApiConstants.regIdKey, prefs.getRegId());
                params.put(ApiConstants.formatKey, ApiConstants.jsonKey);
                SessionManager.getInstance(getActivity()).submitLogin(responseListener, prefs.getUserId(), prefs.getPassword(), true, ApiConstants.loginUrl, params);
            } else {
                // When offline, the loading indicator is hidden and the not-touchable window flag
                // is cleared so the screen takes touches again. Then the network error dialog is
                // shown.
                rootView.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                o.c_2 dialog = new o.c_2(getActivity(), 3);
                dialog.p(getString(R.string.oops));
                dialog.n(getString(R.string.network_conn));
                dialog.show();
            }
        } catch (Exception ee) {
            d.e.b.j.c_2.a().c(TAG);
            d.e.b.j.c_2.a().d(ee);
            ee.printStackTrace();
        }
    }

    /**
     * The isShowing guard makes repeated calls harmless, so showing twice never stacks the dialog.
     */
    public final void showProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Likewise, dismissing is skipped when the dialog is already closed, so onResult can call this
     * on every reply.
     */
    public final void hideProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
