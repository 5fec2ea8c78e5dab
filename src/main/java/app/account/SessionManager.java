/*
 * Sends a login request and parses the JSON session reply. On the accepted paths it writes a large
 * set of profile, balance, permission and feature-flag values into SessionPrefs and the notices
 * into AppState, then tells the caller through an ApiResponseListener. submitLogin must run first:
 * it stores the listener, credentials and login or logout action in fields that onResponse reads
 * when Volley delivers the reply. onResponse writes through the static sessionStore, which only
 * getInstance creates. onResponse branches on the reply's statuscode (SUCCESS, LOGINOTP, FAILED or
 * anything else), and SUCCESS and LOGINOTP each save only for one specific otpstatus value.
 * Request failures go through onErrorResponse, which maps HTTP status codes to message constants,
 * and both outcomes send a crash report built from the last request description.
 */
package app.account;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import api.config.ApiConstants;
import api.listener.ApiResponseListener;
import api.network.NetworkSingleton;
import api.network.PostRequest;
import app.diagnostics.CrashReporter;
import app.model.Notice;
import app.prefs.SessionPrefs;
import app.state.AppState;

/**
 * submitLogin passes this object as both Volley listeners. The listener that gets called is
 * therefore whatever the callback field holds when the reply arrives, which is the one from the
 * latest submitLogin.
 */
public class SessionManager implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = SessionManager.class.getSimpleName();
    public static SessionManager instance;
    /**
     * Static, and assigned only by the first getInstance call using that call's context. Both
     * saving paths in onResponse depend on it having been set.
     */
    public static SessionPrefs sessionStore;
    /**
     * Passed into saveSession. For the singleton it is the context given to the first getInstance
     * call.
     */
    public Context context;
    public ApiResponseListener callback;
    /**
     * Set by submitLogin to login or logout. Only the SUCCESS save passes it; the LOGINOTP save
     * always passes logout instead.
     */
    public String sessionAction = "logout";
    /**
     * Kept from submitLogin so onResponse can hand them to saveSession on both saving paths.
     */
    public String username,password;
    public boolean isLogin = false;
    /**
     * Rebuilt empty at the start of every onResponse. It reaches AppState and SessionPrefs only on
     * the two saving paths.
     */
    public List<Notice> notices;
    public RequestQueue requestQueue;
    /**
     * Set by submitLogin to the url followed by the parameter key names, without their values.
     * Crash reports on both outcomes begin with it.
     */
    public String lastRequestInfo = "blank";

    /**
     * Lazily creates the single instance together with the static sessionStore. Later calls return
     * the same instance and ignore their context, so the stored context and store stay bound to
     * the first caller.
     */
    public static SessionManager getInstance(final Context context) {
        if(instance == null) {
            instance = new SessionManager(context);
            sessionStore = new SessionPrefs(context);
        }
        return instance;
    }

    public SessionManager(final Context context) {
        this.context = context;
        // Requests from submitLogin are added to the queue that NetworkSingleton hands out for
        // this context.
        requestQueue = NetworkSingleton.getInstance(context)
                .getRequestQueue();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Only an HTTP reply with a body is matched by status. For example, a 503 maps to
            // maintenanceMessage and a 401 falls to errorServerMessage, while a timeout with no
            // networkResponse goes to the else branch.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                if (error.networkResponse.statusCode == 404) {
                    callback.onResult("ERROR", ApiConstants.errorNotFoundMessage);
                } else if (error.networkResponse.statusCode == 500) {
                    callback.onResult("ERROR", ApiConstants.errorGenericMessage);
                } else if (error.networkResponse.statusCode == 503) {
                    callback.onResult("ERROR", ApiConstants.maintenanceMessage);
                } else if (error.networkResponse.statusCode == 504) {
                    callback.onResult("ERROR", ApiConstants.errorGatewayMessage);
                } else {
                    callback.onResult("ERROR", ApiConstants.errorServerMessage);
                }
                // Logging happens only for replies that carried an HTTP response. The no-response
                // branch logs nothing here but still reaches the crash report below.
                if (ApiConstants.isLoggingEnabled)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                callback.onResult("ERROR", ApiConstants.errorServerMessage);
            }
        } catch (Exception he) {
            he.printStackTrace();
            callback.onResult("ERROR", ApiConstants.errorServerMessage);
        }
        // Sent for every error, handled or not. The request description holds only key names, so
        // parameter values stay out of the report.
        CrashReporter.getInstance().report(new Exception(lastRequestInfo + " " +  error.toString()));
    }

    @Override
    public void onResponse(final String response) {
        try {
            // Cleared first so notices from an earlier reply never mix with this one's.
            notices = new ArrayList<>();
            // The literal bodies null, empty and [] mean no usable session: the listener hears
            // ELSE with a fixed message and nothing is saved. A null body instead throws on equals
            // and ends in the catch as ERROR.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                callback.onResult("ELSE", "Server not Responding!");
            } else {
                // Every key read with getString below is required. A missing one throws
                // JSONException, and the whole reply becomes the catch's ERROR with nothing saved.
                // Android's getString turns numbers and booleans into their text, so flags such as
                // otpstatus are compared as the strings true or false.
                JSONObject loginSession = new JSONObject(response);
                // statuscode chooses the branch. status is the text passed to the listener on the
                // SUCCESS, LOGINOTP, FAILED and fallback paths.
                String statuscode = loginSession.getString("statuscode");
                String status = loginSession.getString("status");
                // Matches are exact and case-sensitive: a statuscode of success in lower case
                // falls to the final else and is reported as ERROR.
                if (statuscode.equals("SUCCESS")) {
                    String balance = loginSession.getString("balance");
                    String dmrBalance = loginSession.getString("dmrbalance");
                    String lastLogin = loginSession.getString("lastlogin");
                    String lastActivity = loginSession.getString("lastactivity");
                    String email = loginSession.getString("email");
                    String showAd = loginSession.getString("showad");
                    String addUnitId = loginSession.getString("addunitid");
                    String enableMobile = loginSession.getString("enablemobile");
                    String enableDth = loginSession.getString("enabledth");
                    String enableDataCard = loginSession.getString("enabledatacard");
                    String enablePostpaid = loginSession.getString("enablepostpaid");
                    String enableElectricity = loginSession.getString("enableelectricity");
                    String enableGas = loginSession.getString("enablegas");
                    String enableInsurance = loginSession.getString("enableinsurance");
                    String enableMoneyTransferImps = loginSession.getString("enablemoneytransferimps");
                    String enableDthConnection = loginSession.getString("enabledthconnection");
                    String enableBusBooking = loginSession.getString("enablebusbooking");

                    String enablePancardApplication = loginSession.getString("enablepancardapplication");
                    String enableJioPhoneBooking = loginSession.getString("enablejiophonebooking");

                    String enableLoan = loginSession.getString("enableloan");
                    String enableFastag = loginSession.getString("enablefastag");
                    String enableCableTv = loginSession.getString("enablecabletv");
                    String enableClubsAndAssociations = loginSession.getString("enableclubsandassociations");
                    String enableCreditCard = loginSession.getString("enablecreditcard");
                    String enableEducationFees = loginSession.getString("enableeducationfees");
                    String enableHealthInsurance = loginSession.getString("enablehealthinsurance");
                    String enableHospital = loginSession.getString("enablehospital");
                    String enableHousingSociety = loginSession.getString("enablehousingsociety");
                    String enableLifeInsurance = loginSession.getString("enablelifeinsurance");
                    String enableLpgGas = loginSession.getString("enablelpggas");
                    String enableMunicipalServices = loginSession.getString("enablemunicipalservices");
                    String enableMunicipalTaxes = loginSession.getString("enablemunicipaltaxes");
                    String enableMutualFund = loginSession.getString("enablemutualfund");
                    String enableSubscriptionFees = loginSession.getString("enablesubscriptionfees");

                    final String firstName = loginSession.getString("firstname");
                    final String lastName = loginSession.getString("lastname");
                    final String outletName = loginSession.getString("outletname");
                    final String pincode = loginSession.getString("pincode");
                    final String address = loginSession.getString("address");
                    final String dob = loginSession.getString("dob");
                    String role = loginSession.getString("role");
                    String allowaddbalance = loginSession.getString("allowaddbalance");
                    String allowreversebalance = loginSession.getString("allowreversebalance");
                    String allowrequestpayment = loginSession.getString("allowrequestpayment");
                    String allowupdatepaymentrequest = loginSession.getString("allowupdatepaymentrequests");
                    String otpStatus = loginSession.getString("otpstatus");
                    // Read only on this path. LOGINOTP neither requires the apiToken key nor
                    // stores it, and passes 0 in its slot.
                    String apiToken = loginSession.getString("apiToken");
                    String showBackground = loginSession.getString("showbackground");
                    String backgroundImagePath = loginSession.getString("backgroundimagepath");
                    String enableClareImps = loginSession.getString("enableclareimps");
                    String separateDmrBalance = loginSession.getString("separatedmrbalance");
                    String iconPath = loginSession.getString("iconpath");
                    String showCustomerMobileInElectricity = loginSession.getString("showcustomermobileinelectricity");
                    String enableMembers = loginSession.getString("enablemembers");

                    final String aadhaarNumber = loginSession.getString("aadhaarnumber");
                    final String pancard = loginSession.getString("pancard");
                    final String gstin = loginSession.getString("gstin");

                    final String isAadharVerified = loginSession.getString("isaadharverified");
                    final String isPancardVerified = loginSession.getString("ispancardverified");
                    final String isGstinVerified = loginSession.getString("isgstinverified");

                    String aadhaarfilepath = loginSession.getString("aadhaarfilepath");
                    String pancardfilepath = loginSession.getString("pancardfilepath");
                    String validateaadharandpan = loginSession.getString("validateaadharandpan");

                    String totalsuccess = loginSession.getString("totalsuccess");
                    String totalfailed = loginSession.getString("totalfailed");
                    String totalpending = loginSession.getString("totalpending");
                    String totalrefund = loginSession.getString("totalrefund");

                    String downlinemasterdistpackage = loginSession.getString("downlinemasterdistpackage");
                    String downlinedistributorpackage = loginSession.getString("downlinedistributorpackage");
                    String downlineretailerpackage = loginSession.getString("downlineretailerpackage");

                    String allowcreatevendor = loginSession.getString("allowcreatevendor");
                    String allowcreatedealer = loginSession.getString("allowcreatedealer");
                    String allowcreatemdealer = loginSession.getString("allowcreatemdealer");
                    String allowcreatesdealer = loginSession.getString("allowcreatesdealer");

                    String enableTranservedMr = loginSession.getString("enabletranservedmr");
                    String enableInstantPayDmr = loginSession.getString("enableinstantpaydmr");

                    String utiUsername = loginSession.getString("utiusername");
                    String utiPassword = loginSession.getString("utipassword");

                    String pancardbookingopcode = loginSession.getString("pancardbookingopcode");
                    String pancardbookingamount = loginSession.getString("pancardbookingamount");

                    String jioPhoneBookingOpcode = loginSession.getString("jiophonebookingopcode");
                    String jioPhoneBookingAmount = loginSession.getString("jiophonebookingamount");

                    String enablePg = loginSession.getString("enablepg");
                    String pgMinAmt = loginSession.getString("pgminamt");
                    String pgMaxAmt = loginSession.getString("pgmaxamt");
                    String enablePgMain = loginSession.getString("enablepgmain");
                    String enablePgDmr = loginSession.getString("enablepgdmr");
                    String razorpayKey = loginSession.getString("razorpay_key");
                    String razorpayKeyDmr = loginSession.getString("razorpay_key_dmr");
                    String enableAeps = loginSession.getString("enableaeps");
                    String enableAepsSettlement = loginSession.getString("enableaepssettlement");
                    String enableEkoSettlement = loginSession.getString("enableekosettlement");

                    String enableUpiNative = loginSession.getString("enableupinative");
                    String enableScanToPay = loginSession.getString("enablescantopay");
                    String showQrCode = loginSession.getString("showqrcode");

                    String pgUpiNativeMinAmt = loginSession.getString("pgupinativeminamt");
                    String pgUpiNativeMaxAmt = loginSession.getString("pgupinativemaxamt");

                    String enableKyc = loginSession.getString("enablekyc");
                    String kycStatus = loginSession.getString("kycstatus");
                    String kycRemark = loginSession.getString("kycremark");

                    // The seven KYC values default to empty strings so saveSession always receives
                    // a value, even when the reply has no kyc object.
                    String kycAadhaarNumber = "",kycPanCard = "",kycAadhaarFilePath = "",kycAadhaarFile2Path = "",kycPanCardFilePath = "",kycProfilePicturePath = "",kycShopPicturePath = "";

                    // kyc is the only optional key here: it may be absent, or JSON null, which
                    // getString reads back as the text null. Either way the empty defaults stand.
                    // Once the object is present and not null, all seven inner keys are required.
                    if(loginSession.has("kyc")) {
                        if(!loginSession.getString("kyc").equals("null")) {
                            JSONObject kyc = loginSession.getJSONObject("kyc");
                            kycAadhaarNumber = kyc.getString("aadhaarnumber");
                            kycPanCard = kyc.getString("pancard");
                            kycAadhaarFilePath = kyc.getString("aadhaarfilepath");
                            kycAadhaarFile2Path = kyc.getString("aadhaarfile2path");
                            kycPanCardFilePath = kyc.getString("pancardfilepath");
                            kycProfilePicturePath = kyc.getString("profilepicturepath");
                            kycShopPicturePath = kyc.getString("shoppicturepath");
                        }
                    }

                    // notices must be present, even if empty. Each element needs both message and
                    // type, and one missing field discards the whole reply.
                    JSONArray noticesArr = loginSession.getJSONArray("notices");
                    for (int i = 0; i < noticesArr.length(); i++) {
                        JSONObject noticeJSON = noticesArr.getJSONObject(i);
                        Notice notice = new Notice();
                        notice.setMessage(noticeJSON.getString("message"));
                        notice.setType(noticeJSON.getString("type"));
                        notices.add(notice);
                    }

                    // Defaults used when lastrecharge is JSON null: empty provider, number and
                    // status, amount 0.0, and timestamp as the text null.
                    String providerName = "";
                    String mn = "";
                    String amt = "0.0";
                    String timeStamp = "null";
                    String status2 = "";

                    // Unlike kyc, lastrecharge must exist, and only its value may be null. An
                    // object does not read back as the text null, so it passes this check and is
                    // read with getJSONObject.
                    if(!loginSession.getString("lastrecharge").equals("null")) {
                        JSONObject lastrecharge = loginSession.getJSONObject("lastrecharge");
                        providerName = lastrecharge.getString("providername");
                        mn = lastrecharge.getString("mn");
                        amt = lastrecharge.getString("amt");
                        timeStamp = lastrecharge.getString("timestamp");
                        status2 = lastrecharge.getString("status");
                    }

                    // The SUCCESS path saves and answers only when otpstatus is exactly the text
                    // false. Any other value, for example true, ends onResponse with nothing saved
                    // and no call to the listener.
                    if(otpStatus.equals("false")) {
                        // Arguments are positional and almost all Strings, so their order must
                        // match saveSession's parameter list exactly; a swap still compiles and
                        // stores values under the wrong names. The literal hi and the empty string
                        // fill fixed slots here and in the LOGINOTP call, which must keep the same
                        // order.
                        sessionStore.saveSession(context, sessionAction, username, password, balance, lastLogin, lastActivity, email, showAd, addUnitId, apiToken, "hi", firstName, lastName, enableMobile, enablePostpaid, enableDth, enableDataCard, enableElectricity, enableGas, enableInsurance, enableMoneyTransferImps, enableDthConnection, enableBusBooking,
                                dob, role, providerName, mn, amt, timeStamp, status2, allowaddbalance, allowreversebalance, allowrequestpayment, allowupdatepaymentrequest, showBackground, backgroundImagePath, enableClareImps, separateDmrBalance, dmrBalance, iconPath, showCustomerMobileInElectricity, enableMembers,
                                aadhaarNumber, pancard, gstin, isAadharVerified, isPancardVerified, isGstinVerified, aadhaarfilepath, pancardfilepath, validateaadharandpan, "", totalsuccess, totalfailed, totalpending, totalrefund, downlinemasterdistpackage, downlinedistributorpackage, downlineretailerpackage, allowcreatevendor, allowcreatedealer, allowcreatemdealer, allowcreatesdealer, enableTranservedMr, enableInstantPayDmr,
                                enablePancardApplication, enableJioPhoneBooking, utiUsername, utiPassword, pancardbookingopcode, pancardbookingamount, jioPhoneBookingOpcode, jioPhoneBookingAmount, kycAadhaarNumber, kycPanCard, kycAadhaarFilePath, kycAadhaarFile2Path, kycPanCardFilePath, kycProfilePicturePath, kycShopPicturePath, enableKyc, kycStatus, kycRemark,
                                outletName, pincode, address, pgMinAmt, pgMaxAmt, enablePg, enableAeps, enableAepsSettlement, enableEkoSettlement, enablePgMain, enablePgDmr, razorpayKey, razorpayKeyDmr, enableUpiNative, enableScanToPay, showQrCode, pgUpiNativeMinAmt, pgUpiNativeMaxAmt,
                                enableLoan, enableFastag, enableCableTv, enableClubsAndAssociations, enableCreditCard, enableEducationFees, enableHealthInsurance, enableHospital, enableHousingSociety, enableLifeInsurance, enableLpgGas, enableMunicipalServices, enableMunicipalTaxes, enableMutualFund, enableSubscriptionFees);

                        // AppState.notices and the notices field point at the same list object.
                        AppState.notices = notices;

                        sessionStore.saveNotices(notices);

                        // The server's own statuscode, SUCCESS, reaches the listener only after
                        // both saves have been called.
                        callback.onResult(statuscode, status);
                    }
                } else if (statuscode.equals("LOGINOTP")) {
                    final String balance = loginSession.getString("balance");
                    final String dmrBalance = loginSession.getString("dmrbalance");
                    final String lastLogin = loginSession.getString("lastlogin");
                    final String lastActivity = loginSession.getString("lastactivity");
                    final String email = loginSession.getString("email");
                    final String showAd = loginSession.getString("showad");
                    final String addUnitId = loginSession.getString("addunitid");
                    final String enableMobile = loginSession.getString("enablemobile");
                    final String enableDth = loginSession.getString("enabledth");
                    final String enableDataCard = loginSession.getString("enabledatacard");
                    final String enablePostpaid = loginSession.getString("enablepostpaid");
                    String enableElectricity = loginSession.getString("enableelectricity");
                    String enableGas = loginSession.getString("enablegas");
                    String enableInsurance = loginSession.getString("enableinsurance");
                    String enableMoneyTransferImps = loginSession.getString("enablemoneytransferimps");
                    String enableDthConnection = loginSession.getString("enabledthconnection");
                    String enableBusBooking = loginSession.getString("enablebusbooking");

                    String enablePancardApplication = loginSession.getString("enablepancardapplication");
                    final String enableJioPhoneBooking = loginSession.getString("enablejiophonebooking");

                    String enableLoan = loginSession.getString("enableloan");
                    String enableFastag = loginSession.getString("enablefastag");
                    String enableCableTv = loginSession.getString("enablecabletv");
                    String enableClubsAndAssociations = loginSession.getString("enableclubsandassociations");
                    String enableCreditCard = loginSession.getString("enablecreditcard");
                    String enableEducationFees = loginSession.getString("enableeducationfees");
                    String enableHealthInsurance = loginSession.getString("enablehealthinsurance");
                    String enableHospital = loginSession.getString("enablehospital");
                    String enableHousingSociety = loginSession.getString("enablehousingsociety");
                    String enableLifeInsurance = loginSession.getString("enablelifeinsurance");
                    String enableLpgGas = loginSession.getString("enablelpggas");
                    String enableMunicipalServices = loginSession.getString("enablemunicipalservices");
                    String enableMunicipalTaxes = loginSession.getString("enablemunicipaltaxes");
                    String enableMutualFund = loginSession.getString("enablemutualfund");
                    String enableSubscriptionFees = loginSession.getString("enablesubscriptionfees");

                    final String firstName = loginSession.getString("firstname");
                    final String lastName = loginSession.getString("lastname");
                    final String outletName = loginSession.getString("outletname");
                    final String pincode = loginSession.getString("pincode");
                    final String address = loginSession.getString("address");
                    final String dob = loginSession.getString("dob");
                    String role = loginSession.getString("role");
                    String allowaddbalance = loginSession.getString("allowaddbalance");
                    String allowreversebalance = loginSession.getString("allowreversebalance");
                    String allowrequestpayment = loginSession.getString("allowrequestpayment");
                    final String allowupdatepaymentrequest = loginSession.getString("allowupdatepaymentrequests");
                    String otpStatus = loginSession.getString("otpstatus");
                    String showBackground = loginSession.getString("showbackground");
                    String backgroundImagePath = loginSession.getString("backgroundimagepath");
                    final String enableClareImps = loginSession.getString("enableclareimps");
                    String separateDmrBalance = loginSession.getString("separatedmrbalance");
                    String iconPath = loginSession.getString("iconpath");
                    String showCustomerMobileInElectricity = loginSession.getString("showcustomermobileinelectricity");
                    String enableMembers = loginSession.getString("enablemembers");

                    final String aadhaarNumber = loginSession.getString("aadhaarnumber");
                    final String pancard = loginSession.getString("pancard");
                    final String gstin = loginSession.getString("gstin");

                    final String isAadharVerified = loginSession.getString("isaadharverified");
                    final String isPancardVerified = loginSession.getString("ispancardverified");
                    final String isGstinVerified = loginSession.getString("isgstinverified");

                    final String aadhaarfilepath = loginSession.getString("aadhaarfilepath");
                    final String pancardfilepath = loginSession.getString("pancardfilepath");
                    final String validateaadharandpan = loginSession.getString("validateaadharandpan");

                    String totalsuccess = loginSession.getString("totalsuccess");
                    String totalfailed = loginSession.getString("totalfailed");
                    String totalpending = loginSession.getString("totalpending");
                    String totalrefund = loginSession.getString("totalrefund");

                    String downlinemasterdistpackage = loginSession.getString("downlinemasterdistpackage");
                    String downlinedistributorpackage = loginSession.getString("downlinedistributorpackage");
                    String downlineretailerpackage = loginSession.getString("downlineretailerpackage");

                    String allowcreatevendor = loginSession.getString("allowcreatevendor");
                    String allowcreatedealer = loginSession.getString("allowcreatedealer");
                    String allowcreatemdealer = loginSession.getString("allowcreatemdealer");
                    String allowcreatesdealer = loginSession.getString("allowcreatesdealer");

                    String enableTranservedMr = loginSession.getString("enabletranservedmr");
                    String enableInstantPayDmr = loginSession.getString("enableinstantpaydmr");

                    String utiUsername = loginSession.getString("utiusername");
                    String utiPassword = loginSession.getString("utipassword");

                    String pancardbookingopcode = loginSession.getString("pancardbookingopcode");
                    String pancardbookingamount = loginSession.getString("pancardbookingamount");

                    String jioPhoneBookingOpcode = loginSession.getString("jiophonebookingopcode");
                    String jioPhoneBookingAmount = loginSession.getString("jiophonebookingamount");

                    String enablePg = loginSession.getString("enablepg");
                    String pgMinAmt = loginSession.getString("pgminamt");
                    String pgMaxAmt = loginSession.getString("pgmaxamt");

                    String enablePgMain = loginSession.getString("enablepgmain");
                    String enablePgDmr = loginSession.getString("enablepgdmr");
                    String razorpayKey = loginSession.getString("razorpay_key");
                    String razorpayKeyDmr = loginSession.getString("razorpay_key_dmr");

                    String enableAeps = loginSession.getString("enableaeps");
                    String enableAepsSettlement = loginSession.getString("enableaepssettlement");
                    String enableEkoSettlement = loginSession.getString("enableekosettlement");

                    String enableUpiNative = loginSession.getString("enableupinative");
                    String enableScanToPay = loginSession.getString("enablescantopay");

                    String showQrCode = loginSession.getString("showqrcode");

                    String pgUpiNativeMinAmt = loginSession.getString("pgupinativeminamt");
                    String pgUpiNativeMaxAmt = loginSession.getString("pgupinativemaxamt");

                    String enableKyc = loginSession.getString("enablekyc");
                    String kycStatus = loginSession.getString("kycstatus");
                    String kycRemark = loginSession.getString("kycremark");

                    String kycAadhaarNumber = "",kycPanCard = "",kycAadhaarFilePath = "",kycAadhaarFile2Path = "",kycPanCardFilePath = "",kycProfilePicturePath = "",kycShopPicturePath = "";

                    // Same optional handling as on the SUCCESS path: an absent or null kyc leaves
                    // the seven defaults empty.
                    if(loginSession.has("kyc")) {
                        if(!loginSession.getString("kyc").equals("null")) {
                            JSONObject kyc = loginSession.getJSONObject("kyc");
                            kycAadhaarNumber = kyc.getString("aadhaarnumber");
                            kycPanCard = kyc.getString("pancard");
                            kycAadhaarFilePath = kyc.getString("aadhaarfilepath");
                            kycAadhaarFile2Path = kyc.getString("aadhaarfile2path");
                            kycPanCardFilePath = kyc.getString("pancardfilepath");
                            kycProfilePicturePath = kyc.getString("profilepicturepath");
                            kycShopPicturePath = kyc.getString("shoppicturepath");
                        }
                    }

                    JSONArray noticesArr = loginSession.getJSONArray("notices");
                    for (int i = 0; i < noticesArr.length(); i++) {
                        JSONObject noticeJSON = noticesArr.getJSONObject(i);
                        Notice notice = new Notice();
                        notice.setMessage(noticeJSON.getString("message"));
                        notice.setType(noticeJSON.getString("type"));
                        notices.add(notice);
                    }

                    String providerName = "", mn = "", amt = "0.0", timeStamp = "null", status2 = "";
                    if (!loginSession.getString("lastrecharge").equals("null")) {
                        JSONObject lastrecharge = loginSession.getJSONObject("lastrecharge");
                        providerName = lastrecharge.getString("providername");
                        mn = lastrecharge.getString("mn");
                        amt = lastrecharge.getString("amt");
                        timeStamp = lastrecharge.getString("timestamp");
                        status2 = lastrecharge.getString("status");
                    }

                    // Mirrors the SUCCESS rule with the opposite value: this path saves only when
                    // otpstatus is the text true, and otherwise returns without calling the
                    // listener.
                    if(otpStatus.equals("true")) {
                        // Differs from the SUCCESS call in two slots: the action is always logout
                        // whatever isLogin was in submitLogin, and 0 stands where SUCCESS passes
                        // apiToken.
                        sessionStore.saveSession(context, "logout", username, password, balance, lastLogin, lastActivity, email, showAd, addUnitId, "0", "hi", firstName, lastName, enableMobile, enablePostpaid, enableDth, enableDataCard, enableElectricity, enableGas, enableInsurance, enableMoneyTransferImps, enableDthConnection, enableBusBooking,
                                dob, role, providerName, mn, amt, timeStamp, status2, allowaddbalance, allowreversebalance, allowrequestpayment, allowupdatepaymentrequest, showBackground, backgroundImagePath, enableClareImps, separateDmrBalance, dmrBalance, iconPath, showCustomerMobileInElectricity, enableMembers,
                                aadhaarNumber, pancard, gstin, isAadharVerified, isPancardVerified, isGstinVerified, aadhaarfilepath, pancardfilepath, validateaadharandpan, "", totalsuccess, totalfailed, totalpending, totalrefund, downlinemasterdistpackage, downlinedistributorpackage, downlineretailerpackage, allowcreatevendor, allowcreatedealer, allowcreatemdealer, allowcreatesdealer, enableTranservedMr, enableInstantPayDmr,
                                enablePancardApplication, enableJioPhoneBooking, utiUsername, utiPassword, pancardbookingopcode, pancardbookingamount, jioPhoneBookingOpcode, jioPhoneBookingAmount, kycAadhaarNumber, kycPanCard, kycAadhaarFilePath, kycAadhaarFile2Path, kycPanCardFilePath, kycProfilePicturePath, kycShopPicturePath, enableKyc, kycStatus, kycRemark,
                                outletName, pincode, address, pgMinAmt, pgMaxAmt, enablePg, enableAeps, enableAepsSettlement, enableEkoSettlement, enablePgMain, enablePgDmr, razorpayKey, razorpayKeyDmr, enableUpiNative, enableScanToPay, showQrCode, pgUpiNativeMinAmt, pgUpiNativeMaxAmt,
                                enableLoan, enableFastag, enableCableTv, enableClubsAndAssociations, enableCreditCard, enableEducationFees, enableHealthInsurance, enableHospital, enableHousingSociety, enableLifeInsurance, enableLpgGas, enableMunicipalServices, enableMunicipalTaxes, enableMutualFund, enableSubscriptionFees);

                        AppState.notices = notices;

                        sessionStore.saveNotices(notices);

                        // Passes LOGINOTP through as the status, so the caller can tell this
                        // outcome from SUCCESS.
                        callback.onResult(statuscode, status);
                    }
                } else if (statuscode.equals("FAILED")) {
                    callback.onResult(statuscode, status);
                } else {
                    callback.onResult("ERROR", status);
                }
            }
        } catch (final Exception e) {
            // Catches a missing or mistyped key and the null-body case alike. Every getString runs
            // before either save, so a parse error leaves nothing stored.
            callback.onResult("ERROR", "Something wrong happening!!!");
            // Reports only the body's length: a 2048-character reply adds 2048 chars after the
            // request description, and a null body adds 0 chars.
            CrashReporter.getInstance().report(new Exception(lastRequestInfo + " " +  (response == null ? 0 : response.length()) + " chars"));
            if (ApiConstants.isLoggingEnabled)
                Log.e(TAG, e.toString());
        }
        // The body carries the api token and stored credentials, so only its size is logged
        if (ApiConstants.isLoggingEnabled)
            Log.e(TAG, "Response  :: " + (response == null ? 0 : response.length()) + " chars");
    }

    /**
     * Adds the app version to the caller's postParams map itself, so that map still holds it after
     * the call. The listener, credentials and action are stored before queuing because onResponse
     * reads them from fields. A second call before the first reply replaces them.
     */
    public void submitLogin(final ApiResponseListener callback, String username, String password, boolean isLogin, final String url, final Map<String, String> postParams) {
        postParams.put(ApiConstants.versionKey, ApiConstants.appVersion);
        // Replaced below by the url-prefixed form before the request is queued.
        lastRequestInfo = postParams.keySet().toString();
        this.callback = callback;
        this.username = username;
        this.password = password;
        this.isLogin = isLogin;
        // isLogin true gives login and false gives logout. Only the SUCCESS save uses this value.
        sessionAction = isLogin ? "login" : "logout";
        // With this object as both listeners, the reply is handled with the fields as they stand
        // on delivery, not as they were for this particular call.
        Request<String> postRequest = new PostRequest(url, postParams, this, this);
        if (ApiConstants.isLoggingEnabled)
            Log.e(TAG, url + postParams.keySet());
        lastRequestInfo = url + postParams.keySet();
        // The first attempt gets 300000 ms and there is one retry. With the default backoff
        // multiplier of 1 the retry may run 600000 ms, so an unresponsive server can delay
        // onErrorResponse by 900000 ms, fifteen minutes.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(postRequest);
    }

}
