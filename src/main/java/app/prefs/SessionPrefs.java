/*
 * Persists the session to one private SharedPreferences file. saveSession writes a set of values
 * under fixed string keys, and saveNotices joins notice messages into one stored line. The getters
 * read those keys back, falling back to "" for text and "false" for feature flags. Every value,
 * flags included, is stored and returned as a String. Separate SessionPrefs objects share the same
 * file, so one object's writes are visible to another's reads.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import app.model.Notice;

/**
 * The signed-in session, kept in SharedPreferences under the names the login reply gives them.
 * Only the values that the app reads back are stored.
 */
public class SessionPrefs {

    /**
     * Changing this name points every instance at a different file, so values saved under the old
     * name would no longer be read.
     */
    public static final String PREFS_NAME = "session";
    /**
     * Holds the single line saveNotices writes, read back by getMarqueeText.
     */
    public static final String NOTICES = "notices";
    /**
     * saveSession and saveNotices store nothing under this key or the next three, so their getters
     * return defaults until some value is put under them.
     */
    public static final String LOGIN_TYPE = "logintype";
    public static final String IP_ADDRESS = "ipaddress";
    public static final String REG_ID = "regid";
    public static final String MONEY_TRANSFER_TITLE = "moneytransfertitle";

    public final SharedPreferences prefs;

    public SessionPrefs(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app; the Context only locates the
        // file, so an activity or application context yields the same prefs.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Takes every value of the login reply, in the order SessionManager passes them.
     */
    public void saveSession(Context context,
            String sessionAction, String username, String password, String balance, String lastLogin,
            String lastActivity, String email, String showAd, String addUnitId, String apiToken, String language,
            String firstName, String lastName, String enableMobile, String enablePostpaid, String enableDth,
            String enableDataCard, String enableElectricity, String enableGas, String enableInsurance,
            String enableMoneyTransferImps, String enableDthConnection, String enableBusBooking, String dob,
            String role, String providerName, String mn, String amt, String timeStamp, String status2,
            String allowaddbalance, String allowreversebalance, String allowrequestpayment,
            String allowupdatepaymentrequest, String showBackground, String backgroundImagePath,
            String enableClareImps, String separateDmrBalance, String dmrBalance, String iconPath,
            String showCustomerMobileInElectricity, String enableMembers, String aadhaarNumber,
            String pancard, String gstin, String isAadharVerified, String isPancardVerified,
            String isGstinVerified, String aadhaarfilepath, String pancardfilepath,
            String validateaadharandpan, String remark, String totalsuccess, String totalfailed, String totalpending,
            String totalrefund, String downlinemasterdistpackage, String downlinedistributorpackage,
            String downlineretailerpackage, String allowcreatevendor, String allowcreatedealer,
            String allowcreatemdealer, String allowcreatesdealer, String enableTranservedMr,
            String enableInstantPayDmr, String enablePancardApplication, String enableJioPhoneBooking,
            String utiUsername, String utiPassword, String pancardbookingopcode, String pancardbookingamount,
            String jioPhoneBookingOpcode, String jioPhoneBookingAmount, String kycAadhaarNumber,
            String kycPanCard, String kycAadhaarFilePath, String kycAadhaarFile2Path,
            String kycPanCardFilePath, String kycProfilePicturePath, String kycShopPicturePath,
            String enableKyc, String kycStatus, String kycRemark, String outletName, String pincode,
            String address, String pgMinAmt, String pgMaxAmt, String enablePg, String enableAeps,
            String enableAepsSettlement, String enableEkoSettlement, String enablePgMain, String enablePgDmr,
            String razorpayKey, String razorpayKeyDmr, String enableUpiNative, String enableScanToPay,
            String showQrCode, String pgUpiNativeMinAmt, String pgUpiNativeMaxAmt, String enableLoan,
            String enableFastag, String enableCableTv, String enableClubsAndAssociations,
            String enableCreditCard, String enableEducationFees, String enableHealthInsurance,
            String enableHospital, String enableHousingSociety, String enableLifeInsurance,
            String enableLpgGas, String enableMunicipalServices, String enableMunicipalTaxes,
            String enableMutualFund, String enableSubscriptionFees) {
        // All 36 keys go into one editor and one apply, so readers never see half a save; apply
        // updates memory at once and writes to disk in the background. putString with null removes
        // a key, so a null argument reads back as the default, e.g. enableDth null makes
        // getDthEnabled return "false". Keys outside this list, such as notices, keep their old
        // values.
        prefs.edit()
                .putString("apitoken", apiToken)
                .putString("username", username)
                .putString("password", password)
                .putString("separatedmrbalance", separateDmrBalance)
                .putString("allowreversebalance", allowreversebalance)
                .putString("enablemobile", enableMobile)
                .putString("enablepostpaid", enablePostpaid)
                .putString("enabledth", enableDth)
                .putString("enabledatacard", enableDataCard)
                .putString("enableelectricity", enableElectricity)
                .putString("enablegas", enableGas)
                .putString("enableinsurance", enableInsurance)
                .putString("enablemoneytransferimps", enableMoneyTransferImps)
                .putString("enabledthconnection", enableDthConnection)
                .putString("enablebusbooking", enableBusBooking)
                .putString("enablepancardapplication", enablePancardApplication)
                .putString("enablejiophonebooking", enableJioPhoneBooking)
                .putString("enablekyc", enableKyc)
                .putString("enableaeps", enableAeps)
                .putString("enableupinative", enableUpiNative)
                .putString("enablepg", enablePg)
                .putString("enableloan", enableLoan)
                .putString("enablefastag", enableFastag)
                .putString("enablecabletv", enableCableTv)
                .putString("enableclubsandassociations", enableClubsAndAssociations)
                .putString("enablecreditcard", enableCreditCard)
                .putString("enableeducationfees", enableEducationFees)
                .putString("enablehealthinsurance", enableHealthInsurance)
                .putString("enablehospital", enableHospital)
                .putString("enablehousingsociety", enableHousingSociety)
                .putString("enablelifeinsurance", enableLifeInsurance)
                .putString("enablelpggas", enableLpgGas)
                .putString("enablemunicipalservices", enableMunicipalServices)
                .putString("enablemunicipaltaxes", enableMunicipalTaxes)
                .putString("enablemutualfund", enableMutualFund)
                .putString("enablesubscriptionfees", enableSubscriptionFees)
                .apply();
    }

    /** Keeps the notices' messages, one line of marquee text. */
    public void saveNotices(List<Notice> notices) {
        // Example: messages "A", "B", "C" give "A | B | C"; an empty list stores "" and so clears
        // the previous marquee.
        StringBuilder text = new StringBuilder();
        for (Notice notice : notices) {
            // The separator is added only once text exists, which avoids a leading " | "; an empty
            // first message keeps the length at zero, so "" then "B" gives "B".
            if (text.length() > 0) {
                text.append(" | ");
            }
            // A null message is appended by StringBuilder as the text "null".
            text.append(notice.getMessage());
        }
        // Writes only the notices key, leaving the values from saveSession untouched.
        prefs.edit().putString(NOTICES, text.toString()).apply();
    }

    public String getMarqueeText() {
        return prefs.getString(NOTICES, "");
    }

    public String getLoginType() {
        return prefs.getString(LOGIN_TYPE, "");
    }

    public String getIpAddress() {
        return prefs.getString(IP_ADDRESS, "");
    }

    public String getRegId() {
        return prefs.getString(REG_ID, "");
    }

    /**
     * The fallback is a two-line title split by the newline.
     */
    public String getMoneyTransferTitle() {
        return prefs.getString(MONEY_TRANSFER_TITLE, "Money\nTransfer");
    }


    /**
     * Each getter's key literal must match the one saveSession writes character for character, or
     * the getter stays on its default. "" here means no token was saved, and AccountFillsFragment
     * sends it as the token as is.
     */
    public String getApiToken() {
        return prefs.getString("apitoken", "");
    }

    /**
     * Reads the value saveSession stored from its username argument; there is no separate id key.
     */
    public String getUserId() {
        return prefs.getString("username", "");
    }

    public String getPassword() {
        return prefs.getString("password", "");
    }

    /**
     * Backed by separatedmrbalance. Like every flag getter it returns the stored text, "false"
     * when absent, so callers compare strings rather than read a boolean.
     */
    public String isDmrEnabled() {
        return prefs.getString("separatedmrbalance", "false");
    }

    /**
     * Backed by allowreversebalance, the only allow flag saveSession keeps.
     */
    public String isReverseEnabled() {
        return prefs.getString("allowreversebalance", "false");
    }

    /**
     * Backed by enablemobile, which saveSession fills from enableMobile.
     */
    public String getPrepaidEnabled() {
        return prefs.getString("enablemobile", "false");
    }

    public String getPostpaidEnabled() {
        return prefs.getString("enablepostpaid", "false");
    }

    /**
     * Reads enabledth, a key separate from enabledthconnection read by getDthConnectionEnabled.
     */
    public String getDthEnabled() {
        return prefs.getString("enabledth", "false");
    }

    public String getDataCardEnabled() {
        return prefs.getString("enabledatacard", "false");
    }

    public String getElectricityEnabled() {
        return prefs.getString("enableelectricity", "false");
    }

    public String getGasEnabled() {
        return prefs.getString("enablegas", "false");
    }

    public String getInsuranceEnabled() {
        return prefs.getString("enableinsurance", "false");
    }

    /**
     * Reads enablemoneytransferimps, saved from enableMoneyTransferImps.
     */
    public String getMoneyTransferEnabled() {
        return prefs.getString("enablemoneytransferimps", "false");
    }

    public String getDthConnectionEnabled() {
        return prefs.getString("enabledthconnection", "false");
    }

    public String getBusEnabled() {
        return prefs.getString("enablebusbooking", "false");
    }

    /**
     * Reads enablepancardapplication; the pancard values passed to saveSession, such as pancard or
     * isPancardVerified, are not stored.
     */
    public String getPanCardEnabled() {
        return prefs.getString("enablepancardapplication", "false");
    }

    public String getJioBookingEnabled() {
        return prefs.getString("enablejiophonebooking", "false");
    }

    /**
     * Reads enablekyc; kycStatus and the other kyc arguments are not stored, so only this flag
     * survives.
     */
    public String getKycEnabled() {
        return prefs.getString("enablekyc", "false");
    }

    /**
     * Reads enableaeps; enableAepsSettlement is a separate argument that is not stored.
     */
    public String getAepsEnabled() {
        return prefs.getString("enableaeps", "false");
    }

    /**
     * Reads enableupinative; the UPI minimum and maximum amounts passed to saveSession are not
     * stored.
     */
    public String getUpiAddMoneyEnabled() {
        return prefs.getString("enableupinative", "false");
    }

    /**
     * Reads enablepg, saved from enablePg; enablePgMain and enablePgDmr are separate arguments
     * that are not stored.
     */
    public String getLoadMoneyEnabled() {
        return prefs.getString("enablepg", "false");
    }

    /**
     * This and the following Bbps getters each read the key saveSession wrote from the matching
     * argument, e.g. getBbpsLpgGasEnabled reads enablelpggas from enableLpgGas, and
     * getBbpsClubsEnabled reads enableclubsandassociations.
     */
    public String getBbpsLoanEnabled() {
        return prefs.getString("enableloan", "false");
    }

    public String getBbpsFastagEnabled() {
        return prefs.getString("enablefastag", "false");
    }

    public String getBbpsCableTvEnabled() {
        return prefs.getString("enablecabletv", "false");
    }

    public String getBbpsClubsEnabled() {
        return prefs.getString("enableclubsandassociations", "false");
    }

    public String getBbpsCreditCardEnabled() {
        return prefs.getString("enablecreditcard", "false");
    }

    public String getBbpsEducationFeesEnabled() {
        return prefs.getString("enableeducationfees", "false");
    }

    public String getBbpsHealthInsuranceEnabled() {
        return prefs.getString("enablehealthinsurance", "false");
    }

    public String getBbpsHospitalEnabled() {
        return prefs.getString("enablehospital", "false");
    }

    public String getBbpsHousingSocietyEnabled() {
        return prefs.getString("enablehousingsociety", "false");
    }

    public String getBbpsLifeInsuranceEnabled() {
        return prefs.getString("enablelifeinsurance", "false");
    }

    public String getBbpsLpgGasEnabled() {
        return prefs.getString("enablelpggas", "false");
    }

    public String getBbpsMunicipalServicesEnabled() {
        return prefs.getString("enablemunicipalservices", "false");
    }

    public String getBbpsMunicipalTaxesEnabled() {
        return prefs.getString("enablemunicipaltaxes", "false");
    }

    public String getBbpsMutualFundEnabled() {
        return prefs.getString("enablemutualfund", "false");
    }

    /**
     * This is the last flag saveSession writes; a new flag needs both a putString there and a
     * getter here with the same key.
     */
    public String getBbpsSubscriptionFeesEnabled() {
        return prefs.getString("enablesubscriptionfees", "false");
    }
}
