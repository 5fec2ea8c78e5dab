/*
 * Holds the app's request parameter keys, display texts, endpoint URLs and shared mutable state as
 * public static fields of one class, read by other code as ApiConstants.name with no instance.
 * Endpoint URLs are built by string concatenation once, during class initialization: the field
 * initializers and the trailing static block run in source order, so each base field has to be set
 * before any string that appends to it. Each derived URL is a separate String computed at that
 * moment, so reassigning a base field later leaves every URL already built from it unchanged. The
 * listener, cached model, counter and flag fields are plain shared state with no synchronization,
 * starting at null, zero or the literal shown.
 */
package api.config;

import android.content.Context;

import app.api.listener.RequestListener;
import app.api.listener.SelectionListener;
import app.api.listener.UpdateListener;
import app.api.recharge.plan.PlanListener;
import app.api.session.model.SessionModel;

/**
 * All members are static, so nothing depends on constructing the class; most fields are also
 * non-final, so any caller can overwrite them for the whole process.
 */
public class ApiConstants {

    /**
     * Colour strings use the #AARRGGBB form, where the leading ff is the alpha byte and means
     * fully opaque.
     */
    public static String successColor = "#ff43ba02";
    public static String failureColor = "#ffff4444";
    /**
     * Service names are exact texts, so any equals comparison against them is case-sensitive and
     * must match every character, including the trailing " API" of insurancePaymentServiceName.
     */
    public static String kycServiceName = "KYC";
    public static String electricityServiceName = "Electricity";
    public static String insurancePaymentServiceName = "Insurance Payment API";
    public static String landlineServiceName = "Landline";
    public static String lpgGasServiceName = "LPG Gas";
    public static String postpaidServiceName = "Postpaid";
    public static String mutualFundServiceName = "Mutual Fund";
    public static String dataCardServiceName = "Data Card";
    public static String fastagServiceName = "FASTag";
    public static String healthInsuranceServiceName = "Health Insurance";
    public static String hospitalServiceName = "Hospital";
    public static String educationFeesServiceName = "Education Fees";
    public static String municipalServicesServiceName = "Municipal Services";
    public static String cableTvServiceName = "Cable TV";
    public static String municipalTaxesServiceName = "Municipal Taxes";
    public static String creditCardServiceName = "Credit Card";
    public static String subscriptionFeesServiceName = "Subscription Fees";
    public static String loanServiceName = "Loan";
    public static String prepaidServiceName = "Prepaid";
    public static String dthServiceName = "DTH";
    public static String lifeInsuranceServiceName = "Life Insurance";
    public static String housingSocietyServiceName = "Housing Society";
    public static String clubsServiceName = "Clubs and Associations";
    public static String gasServiceName = "Gas";
    /**
     * Unlike the mixed-case service names above, this title is all upper case.
     */
    public static String dthConnectionTitle = "DTH CONNECTION";
    /**
     * Tile labels embed a newline so the label renders on two lines, for example "Mobile" above
     * "Recharge".
     */
    public static String mobileRechargeTile = "Mobile\nRecharge";
    public static String dthRechargeTile = "DTH\nRecharge";
    public static String dataCardRechargeTile = "Data Card\nRecharge";
    public static String postpaidBillPayTile = "Postpaid\nBill Pay";
    public static String electricityBillPayTile = "Electricity\nBill Pay";
    public static String gasBillPayTile = "Gas\nBill Pay";
    public static String insurancePaymentTile = "Insurance\nPayment";
    /**
     * The trailing newline gives this label an empty second line, so it has two lines like the
     * other tiles even with a single word.
     */
    public static String fastagTile = "FASTag\n";
    public static String panApplicationTile = "PAN\nApplication";
    /**
     * This label has no embedded newline and stays on one line.
     */
    public static String panAgentTile = "PAN Service Agent (PSA)";
    public static String premiumPaymentsTile = "Premium\nPayments";
    public static String busTicketTile = "Bus\nTicket";
    public static String jioPhoneBookingTile = "Jio Phone\nBooking";
    public static String shoppingMallTile = "Shopping\nMall";
    public static String newDthConnectionTile = "New DTH\nConnection";
    /**
     * Combined with versionLabel further down, versionLabel + appVersion reads "Version 2.5".
     */
    public static String appVersion = "2.5";
    /**
     * Starts false and is a plain static, so its value lasts only for the life of the process.
     */
    public static boolean isFirstLaunch = false;
    public static String versionKey = "version";
    public static boolean isLoggingEnabled = false;
    /**
     * The two patterns put the same date in different orders: day-month-year for display and
     * year-month-day for requests; the second also sorts correctly as plain text.
     */
    public static String dateFormatDisplay = "dd-MM-yyyy";
    public static String dateFormatApi = "yyyy-MM-dd";
    /**
     * maintenanceMessage embeds this same tag, so that text only shows its line breaks when
     * rendered as HTML.
     */
    public static String lineBreakHtml = "<br/>";
    /**
     * From here on most fields are the literal names of request or response fields, so each value
     * must be kept character for character; renaming a Java field is harmless, changing its string
     * is not.
     */
    public static String titleKey = "title";
    public static String messageKey = "message";
    public static String jsonKey = "json";
    public static String uidKey = "uid";
    public static String pwdKey = "pwd";
    public static String ipKey = "ip";
    public static String locationKey = "location";
    public static String regIdKey = "regid";
    public static String otpKey = "otp";
    public static String mobileKey = "mobile";
    public static String emailKey = "email";
    public static String nameKey = "name";
    public static String firstNameKey = "fname";
    public static String lastNameKey = "lname";
    public static String dobKey = "dob";
    /**
     * aadhaarNumberParam and panCopyParam further down hold the same texts as this key and
     * panCopyKey, so either field produces the same request key.
     */
    public static String aadhaarNumberKey = "aadhaarnumber";
    public static String panCardKey = "pancard";
    public static String gstinKey = "gstin";
    public static String aadhaarCopyKey = "aadhaarcopy";
    public static String panCopyKey = "pancopy";
    public static String apiTokenKey = "apiToken";
    public static String offsetKey = "offset";
    public static String rowsKey = "rows";
    /**
     * Date range keys are the short names dt1 and dt2, not words such as from and to.
     */
    public static String fromDateKey = "dt1";
    public static String toDateKey = "dt2";
    /**
     * Paging values are held as text rather than numbers; with offset 0 and 50 rows, the next page
     * under the same size would start at offset 50.
     */
    public static String defaultPageSize = "50";
    public static String defaultPageOffset = "0";
    /**
     * Starts null, so code reading it before it is assigned gets null.
     */
    public static Context appContext = null;
    /**
     * Starts at zero. Being static, this count and minUsersBatchSize are shared by every caller in
     * the process.
     */
    public static int pendingCount = 0;
    /**
     * Starts true, so paging logic that checks it proceeds until something sets it false.
     */
    public static boolean hasMoreUsers = true;
    public static boolean isOfflineMode = false;
    /**
     * This int limit of 20 is a separate value from the text page size of 50 above; changing one
     * does not change the other.
     */
    public static int pageLimit = 20;
    /**
     * Starts at zero, like pendingCount, and shares its process-wide scope.
     */
    public static int minUsersBatchSize = 0;
    /**
     * The mobile number is sent under the two-letter key mn, while mobileKey above uses the full
     * word; the two keys are not interchangeable.
     */
    public static String mobileNumberParam = "mn";
    public static String formatKey = "format";
    public static String operatorKey = "op";
    public static String amountKey = "amt";
    /**
     * Ten numbered generic field keys, field1 through field10, each spelled without a separator.
     */
    public static String field1Key = "field1";
    public static String field2Key = "field2";
    public static String field3Key = "field3";
    public static String field4Key = "field4";
    public static String field5Key = "field5";
    public static String field6Key = "field6";
    public static String field7Key = "field7";
    public static String field8Key = "field8";
    public static String field9Key = "field9";
    public static String field10Key = "field10";
    /**
     * Customer mobile uses the distinct key custmn, separate from both mn and mobile.
     */
    public static String customerMobileKey = "custmn";
    public static String userIdKey = "userid";
    public static String lockKey = "lock";
    public static String requestIdKey = "reqid";
    public static String reasonKey = "reason";
    public static String oldPasswordKey = "oldpassword";
    public static String newPasswordKey = "newpassword";
    /**
     * Held as an int, while amounts travel as text under amountKey and amountParam, so a
     * comparison against this limit needs the text parsed first.
     */
    public static int maxAmountLimit = 5000;
    /**
     * storedValue and storedLabel have no initializer and so start null.
     */
    public static String storedValue;
    /**
     * Starts true, unlike the other mode flag isOfflineMode, which starts false.
     */
    public static boolean isSecureMode = true;
    public static String storedLabel;
    /**
     * Screen and menu titles are display texts; rechargeCommissionTitle keeps its trailing space
     * as written.
     */
    public static String reportsTitle = "Reports";
    public static String rechargeHistoryTitle = "Recharge History";
    public static String dmrHistoryTitle = "DMR History";
    public static String downlineTransactionTitle = "DownLine Transaction History";
    public static String transactionSearchTitle = "Transaction Search";
    public static String rechargeCommissionTitle = "Recharge Commission ";
    public static String bankDetailsTitle = "Bank Details";
    public static String paymentRequestTitle = "Payment Request";
    public static String accountFillsTitle = "Account Fills";
    public static String dmrAccountFillsTitle = "DMR Account Fills";
    public static String userPaymentRequestTitle = "User Payment Request";
    public static String updateKycTitle = "Update KYC";
    public static String profileTitle = "Profile";
    public static String changePasswordTitle = "Change Password";
    public static String notificationsTitle = "Notifications";
    public static String contactUsTitle = "Contact Us";
    public static String aboutUsTitle = "About Us";
    public static String feedbackTitle = "Share Your Feedback";
    public static String logoutTitle = "Logout";
    public static String fundTransferStatementTitle = "Fund Transfer Statement";
    public static String dmrFundTransferStatementTitle = "DMR Fund Transfer Statement";
    public static String fundReceivedStatementTitle = "Fund Received Statement";
    public static String dmrFundReceivedStatementTitle = "DMR Fund Received Statement";
    public static String distributorPanelTitle = "Distributor Panel";
    public static String masterDistributorPanelTitle = "Master Distributor Panel";
    public static String superDistributorPanelTitle = "Super Distributor Panel";
    public static String retailerPanelTitle = "Retailer Panel";
    /**
     * These panel names hold the same texts as the panel titles just above, yet they are separate
     * fields, so editing one does not update the other.
     */
    public static String distributorPanelName = "Distributor Panel";
    public static String masterDistributorPanelName = "Master Distributor Panel";
    public static String superDistributorPanelName = "Super Distributor Panel";
    /**
     * The prefix already contains the space, so rupeeSymbolPrefix + "100" reads "₹ 100".
     */
    public static String rupeeSymbolPrefix = "₹ ";
    /**
     * The main and DMR prefixes end with a space and the CR and DR suffixes begin with one, so for
     * example dmrPrefix + rupeeSymbolPrefix + "250" + crSuffix reads "DMR ₹ 250 CR".
     */
    public static String mainPrefix = "Main ";
    public static String dmrPrefix = "DMR ";
    public static String crSuffix = " CR";
    public static String drSuffix = " DR";
    public static String cardBalanceLabel = "\uf0d6 Card Balance ₹ ";
    public static String transferLimitLabel = "\uf283 Transfer Limit Available ₹ ";
    /**
     * The split literal joins into the same text as validateBeneficiaryMessage further down, while
     * deduct3Message states a charge of 3 instead of 5.
     */
    public static String deduct5Message = "This will deduct ₹ 5 from your wallet and ₹ 1" +
            " will be credited to beneficiary's account. Are you sure to validate this" +
            " beneficiary account?";
    public static String sessionKey = "session";
    public static String numberKey = "number";
    /**
     * First and last name go out as firstname and lastname here but as fname and lname through
     * firstNameKey and lastNameKey, so the field used must match the spelling the endpoint
     * expects.
     */
    public static String firstNameParam = "firstname";
    public static String lastNameParam = "lastname";
    public static String outletNameKey = "outletname";
    public static String addressKey = "address";
    /**
     * The beneficiary keys are camelCase, unlike most keys here, and must be sent with exactly
     * that capitalization.
     */
    public static String benAccountNumberKey = "benAccountNumber";
    public static String benNickKey = "benNick";
    public static String benIfscKey = "benIFSC";
    public static String benNameKey = "benName";
    public static String benMobileKey = "benMobile";
    /**
     * otc and otcrefcode are two separate keys.
     */
    public static String otcKey = "otc";
    public static String otcRefCodeKey = "otcrefcode";
    public static String beneCodeKey = "benecode";
    public static String beneIfscKey = "beneifsc";
    public static String amountParam = "amount";
    public static String transRefIdKey = "transRefId";
    public static String impsTypeKey = "impstype";
    /**
     * Three upper-case literal values, OTC, CUST and IFSC, kept as values rather than keys.
     */
    public static String otcType = "OTC";
    public static String custType = "CUST";
    public static String ifscType = "IFSC";
    public static String roleKey = "role";
    public static String packageIdKey = "packageid";
    public static String usernameKey = "username";
    public static String addressLabel = "Address";
    /**
     * The role values differ in capitalization ("user" against "Vendor", "Dealer" and "MDealer"),
     * so equals comparisons against them must keep that exact case.
     */
    public static String userType = "user";
    public static String vendorType = "Vendor";
    public static String dealerType = "Dealer";
    public static String mDealerType = "MDealer";
    /**
     * Both fetch flags start true, so a check on them finds a fetch needed until something sets
     * them false.
     */
    public static boolean isPaymentModeFetchRequired = true;
    public static boolean isBankFetchRequired = true;
    public static String paymentModeIdKey = "paymentmodeid";
    public static String paymentInfoKey = "paymentinfo";
    public static String bankIdKey = "bankid";
    public static String inputKey = "input";
    /**
     * typeKey, transferTypeKey and typeParamKey all hold "type"; putting values under two of them
     * into one map would overwrite the first.
     */
    public static String typeKey = "type";
    public static String prIdKey = "prid";
    public static String statusKey = "status";
    /**
     * idKey and idParam both hold "id".
     */
    public static String idKey = "id";
    public static String aadhaarNumberParam = "aadhaarnumber";
    /**
     * The Aadhaar copy is split into front and back keys, separate from the single aadhaarcopy key
     * declared earlier.
     */
    public static String aadhaarCopyFrontKey = "aadhaarcopyfront";
    public static String aadhaarCopyBackKey = "aadhaarcopyback";
    public static String panCopyParam = "pancopy";
    public static String shopImageKey = "shopimage";
    public static String panCardParam = "pancard";
    /**
     * Same text as deduct5Message, kept as a separate field.
     */
    public static String validateBeneficiaryMessage = "This will deduct ₹ 5 from your wallet and ₹ 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
    /**
     * beneCodeParam is "bencode" while beneCodeKey is "benecode"; the one-letter difference sends
     * a different request key, so the two cannot be swapped.
     */
    public static String beneCodeParam = "bencode";
    /**
     * The account keys acname, bank, ifsc and acno appear again in the Field and FormKey groups
     * further down with identical texts.
     */
    public static String orgAckNoKey = "orgackno";
    public static String acNameKey = "acname";
    public static String bankKey = "bank";
    public static String ifscKey = "ifsc";
    public static String acNoKey = "acno";
    public static String transferTypeKey = "type";
    public static String transferAmountKey = "amount";
    public static String tranIdKey = "tranid";

    /**
     * The four error texts cover not-found, generic, gateway-timeout and internal server error
     * cases.
     */
    public static String errorNotFoundMessage = "The requested resource could not be found but " +
            "may be available in the future.";
    public static String errorGenericMessage = "A generic error message, given when an unexpected" +
            " condition was encountered and no more specific message is suitable";
    /**
     * Contains HTML line breaks and typographic apostrophes, so it needs HTML rendering to lay out
     * as lines.
     */
    public static String maintenanceMessage = "We’ll be back soon!<br/>Sorry for the" +
            " inconvenience as we’re performing some maintenance at the moment. We’ll be back" +
            " online shortly!<br/>— Dev Team<br/>";
    public static String errorGatewayMessage = "The server was acting as a gateway or proxy and " +
            "did not receive a timely response from the upstream server.";
    public static String errorServerMessage = "Internal Server Error";
    public static String uploadDirErrorMessage = "Oops! Failed create  Android File Upload directory";
    public static String logoutAction = "logout";
    /**
     * Two zero characters, so code comparing against it with equals will not match "0".
     */
    public static String zeroAmount = "00";
    /**
     * The waiting text is all lower case.
     */
    public static String pleaseWaitMessage = "please wait...";
    /**
     * The dialog listeners start null; callers that invoke them before assignment would hit a
     * NullPointerException.
     */
    public static RequestListener progressDialog = null;
    public static RequestListener alertDialog = null;
    public static RequestListener confirmDialog = null;
    /**
     * No initializer, so it also starts null.
     */
    public static SelectionListener selectionListener;
    /**
     * Ends with a space so that a version number can be appended directly.
     */
    public static String versionLabel = "Version ";
    /**
     * Both extensions include the leading dot, so a base name is joined without adding one.
     */
    public static String pngExtension = ".png";
    public static String jpgExtension = ".jpg";
    /**
     * Both store links end with "id=", so a package name is appended to form the full link.
     */
    public static String playStoreUrl = "http://play.google.com/store/apps/details?id=";
    public static String marketUrl = "market://details?id=";
    /**
     * siteUrl has no trailing slash, so paths appended to it, and to baseUrl built from it, start
     * with "/".
     */
    public static String siteUrl = "https://www.topupservice.example";
    /**
     * Evaluated once at class load; for example baseUrl is siteUrl followed by "/ws/mobile/v5",
     * and reassigning siteUrl later does not change it.
     */
    public static String baseUrl = ApiConstants.siteUrl + "/ws/mobile/v5";
    public static String viewBillUrl = ApiConstants.siteUrl + "/ws/viewbill";
    /**
     * Declared without a value; it stays null until the static block assigns siteUrl + "/ws".
     */
    public static String wsUrl;
    /**
     * loginUrl becomes siteUrl + "/ws/mobile/v5/login", because baseUrl has already been set by
     * the line above it.
     */
    public static String loginUrl = ApiConstants.baseUrl + "/login";
    public static String loginOtpUrl = ApiConstants.baseUrl + "/loginOTP";
    public static String forgotUrl = ApiConstants.baseUrl + "/forgot";
    public static String registerUrl = ApiConstants.baseUrl + "/register";
    public static String operatorsUrl = ApiConstants.baseUrl + "/operators";
    /**
     * From here to the validate URL, these fields are null until the static block fills them, so
     * reading them earlier during initialization would give null.
     */
    public static String transactionsUrl;
    public static String transactionsDmrUrl;
    public static String rechargeUrl;
    public static String tranSearchUrl;
    public static String complaintUrl;
    public static String changeUrl;
    public static String commissionUrl;
    public static String banksUrl;
    public static String settingsUrl;
    public static String feedbackUrl;
    public static String createUserUrl;
    public static String packagesUrl;
    public static String lockUnlockUserUrl;
    public static String paymentModesUrl;
    public static String addBalanceUrl;
    public static String reverseBalanceUrl;
    public static String usersUrl;
    public static String searchUserUrl;
    public static String paymentRequestUrl;
    public static String myPaymentRequestsUrl;
    public static String paymentRequestDeleteUrl;
    public static String paymentRequestsUrl;
    public static String updatePaymentRequestStatusUrl;
    public static String myStatementUrl;
    public static String updateProfileUrl;
    public static String downlineUsersUrl;
    public static String downlineTransactionsUrl;
    public static String myStatementDmrUrl;
    public static String notificationsUrl;
    public static String clearNotificationsUrl;
    public static String todaysReportUrl;
    public static String todaysReportDmrUrl;
    public static String fundTransferStatementUrl;
    public static String fundTransferStatementDmrUrl;
    public static String fundReceivedStatementUrl;
    public static String fundReceivedStatementDmrUrl;
    public static String jioPhoneRequestOtpUrl;
    public static String jioPhoneValidateOtpUrl;
    public static String sliderImagesUrl;
    public static String updateKycUrl;
    public static String dthBaseUrl;
    public static String dthPlansUrl;
    public static String initiateEkoAepsUrl;
    public static String orderUpiNativeUrl;
    public static String dmrSPaisaBaseUrl;
    public static String registerCustomerUrl;
    public static String addBeneficiaryUrl;
    public static String addBeneficiaryOtcUrl;
    public static String addBeneficiaryOtcResendUrl;
    public static String getBeneficiariesUrl;
    public static String remitUrl;
    public static String deleteBeneficiaryUrl;
    public static String reInitializeUrl;
    public static String getBanksUrl;
    public static String transactionHistoryUrl;
    public static String validateBeneficiaryUrl;
    /**
     * The cached listeners and session models all start null and are shared by every caller in the
     * process.
     */
    public static RequestListener cachedProvider = null;
    public static RequestListener cachedAdapter = null;
    public static SessionModel cachedModel = null;
    public static SessionModel walletModel = null;
    /**
     * A default status of zero.
     */
    public static int defaultStatus = 0;
    /**
     * This base ends with "/", and the path parts here have no leading slash but end with one, so
     * dmrBaseUrl + rblDmrPath + "KeepAlive" gives dmrBaseUrl followed by "ws/rbldmr/KeepAlive".
     */
    public static String dmrBaseUrl = "https://www.topupservice.example/";
    public static String mobileApiPath = "ws/mobile/v5/";
    public static String rblDmrPath = "ws/rbldmr/";
    /**
     * Blank static finals: Java requires the static block to assign each one exactly once, so
     * deleting or duplicating an assignment there stops the class from compiling.
     */
    public static final String rblKeepAliveUrl;
    public static final String rblQueryRegistrationUrl;
    public static final String rblSenderRegistrationUrl;
    public static final String rblQueryBeneficiaryUrl;
    public static final String rblBeneficiaryRegistrationUrl;
    public static final String rblResendBeneficiaryOtpUrl;
    public static final String rblValidateBeneficiaryUrl;
    public static final String rblDeactivateBeneficiaryUrl;
    public static final String rblValidateDeactivateUrl;
    public static final String rblHistoryUrl;
    public static final String rblValidateRefundAcUrl;
    public static final String rblRefundUrl;
    public static final String rblValidateRefundUrl;
    public static final String rblRechargeUrl;
    public static final String rblRechargeAltUrl;
    /**
     * Each label ends with " : " so that a value is appended directly after it.
     */
    public static String bankNameLabel = "Bank Name : ";
    public static String bankAccountNumberLabel = "Bank Account Number : ";
    public static String bankIfscLabel = "Bank IFSC Code : ";
    public static String transferTypeLabel = "Transfer Type : ";
    public static String statusLabel = "Status : ";
    public static String amountLabel = "Amount : ";
    public static String transIdLabel = "Trans ID : ";
    public static String timestampLabel = "Timestamp : ";
    /**
     * Another shared listener field, starting null.
     */
    public static RequestListener cachedCallback = null;
    /**
     * Same leading text as transferLimitLabel, but without the trailing rupee sign and space.
     */
    public static String transferLimitAvailableLabel = "\uf283 Transfer Limit Available";
    /**
     * Differs from deduct5Message only in the wallet charge stated.
     */
    public static String deduct3Message = "This will deduct ₹ 3 from your wallet and ₹ 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
    /**
     * Written out in full rather than built from siteUrl, so changing siteUrl does not move this
     * base or the URLs that append to it.
     */
    public static String ekoDmrBaseUrl = "https://www.topupservice.example/ws/ekodmr";
    /**
     * This base has no trailing slash, so each path below starts with "/".
     */
    public static String ekoGetCustomersUrl = ApiConstants.ekoDmrBaseUrl + "/GetCustomers";
    public static String ekoCreateCustomerUrl = ApiConstants.ekoDmrBaseUrl + "/CreateCustomer";
    public static String ekoVerificationUrl = ApiConstants.ekoDmrBaseUrl + "/Verification";
    public static String ekoAddReceipentUrl = ApiConstants.ekoDmrBaseUrl + "/AddReceipent";
    public static String ekoGetAllReceipentsUrl = ApiConstants.ekoDmrBaseUrl + "/GetAllReceipents";
    public static String ekoDeleteReceipentUrl = ApiConstants.ekoDmrBaseUrl + "/DeleteReceipent";
    public static String ekoHistoryUrl = ApiConstants.ekoDmrBaseUrl + "/gethistory";
    public static String ekoResendRefundOtpUrl = ApiConstants.ekoDmrBaseUrl + "/ResendRefundOtp";
    public static String ekoRefundUrl = ApiConstants.ekoDmrBaseUrl + "/Refund";
    /**
     * Built on baseUrl, not on the base above, so it follows the mobile API path.
     */
    public static String rechargeEkoUrl = ApiConstants.baseUrl + "/rechargeeko";
    /**
     * These keys use snake_case, like cust_id and bank_id, unlike the camelCase and lower-case
     * keys elsewhere.
     */
    public static String custIdKey = "cust_id";
    public static String recipientNameKey = "recipient_name";
    public static String recipientMobileKey = "recipient_mobile";
    public static String recipientIdKey = "recipient_id";
    public static String bankIdParam = "bank_id";
    public static String stateKey = "state";
    public static String tIdKey = "t_id";
    public static String idParam = "id";
    /**
     * The Field group repeats the texts of beneCodeParam, bankKey, acNameKey, acNoKey and ifscKey;
     * each is an independent copy.
     */
    public static String beneCodeField = "bencode";
    public static String bankField = "bank";
    public static String acNameField = "acname";
    public static String acNoField = "acno";
    public static String ifscField = "ifsc";
    /**
     * A key name that is a complete snake_case phrase.
     */
    public static String isImpsScheduledKey = "is_imps_scheduled";
    /**
     * A shared empty string.
     */
    public static String emptyString = "";
    public static String agentKey = "agent";
    public static String amtKey = "amt";
    public static String tidKey = "tid";
    public static String txnKey = "txn";
    public static RequestListener cachedListener = null;
    public static RequestListener cachedDialogListener = null;
    public static UpdateListener cachedHandler = null;
    /**
     * Holds the same text as dmrBaseUrl but as a separate field, so changing one base does not
     * move the URLs built on the other.
     */
    public static String ipayBaseUrl = "https://www.topupservice.example/";
    /**
     * Same text as mobileApiPath, kept separately for the same reason.
     */
    public static String mobileApiPath2 = "ws/mobile/v5/";
    public static String ipayDmrPath = "ws/ipaydmr/";
    public static String ipayKycPath = "ws/ipaykyc/";
    /**
     * Built from three parts: ipayBaseUrl (ending in "/"), ipayDmrPath ("ws/ipaydmr/") and
     * "bank_details", giving the base followed by "ws/ipaydmr/bank_details".
     */
    public static String bankDetailsUrl = ApiConstants.ipayBaseUrl + ApiConstants.ipayDmrPath + "bank_details";
    public static String kycRemitterUrl = ApiConstants.ipayBaseUrl + ApiConstants.ipayDmrPath + "kyc_remitter";
    public static String kycRemitterValidateUrl = ApiConstants.ipayBaseUrl + ApiConstants.ipayDmrPath + "kyc_remitter_validate";
    /**
     * Status messages about KYC; the pending one ends in five dots as written.
     */
    public static String uploadKycMessage = "Upload KYC to increase limit";
    public static String kycPendingMessage = "Your KYC details Pending For Approval.....";
    public static String remitterDetailsUrl = ApiConstants.ipayBaseUrl + ApiConstants.ipayDmrPath + "remitter_details";
    public static String remitterResendOtpUrl = ApiConstants.ipayBaseUrl + ApiConstants.ipayDmrPath + "remitter_resendotp";
    public static String remitterValidateUrl = ApiConstants.ipayBaseUrl + ApiConstants.ipayDmrPath + "remitter_validate";
    /**
     * The registration URLs use the KYC path instead of the DMR path.
     */
    public static String registrationOtpUrl = ApiConstants.ipayBaseUrl + ApiConstants.ipayKycPath + "registrationOTP";
    public static String registrationUrl = ApiConstants.ipayBaseUrl + ApiConstants.ipayKycPath + "registration";
    /**
     * Non-final, unlike the beneficiary URLs below, yet it is also assigned only in the static
     * block.
     */
    public static String ipayHistoryUrl;
    /**
     * Seven blank finals, each assigned once in the static block from ipayBaseUrl.
     */
    public static final String beneficiaryRegisterUrl;
    public static final String beneficiaryResendOtpUrl;
    public static final String beneficiaryRegisterValidateUrl;
    public static final String ipayRechargeUrl;
    public static final String ipayRechargeAltUrl;
    public static final String beneficiaryRemoveUrl;
    public static final String beneficiaryRemoveValidateUrl;
    /**
     * A shorter confirmation text that states no charge.
     */
    public static String validateAccountMessage = "Are you sure to validate this beneficiary account?";
    public static String beneCodeFormKey = "bencode";
    public static String acNameFormKey = "acname";
    public static String bankFormKey = "bank";
    public static String ifscFormKey = "ifsc";
    public static String acNoFormKey = "acno";
    /**
     * Ends with a space, so a number appended to it reads "+91 " followed by the digits.
     */
    public static String countryCodePrefix = "+91 ";
    public static String otpVerifyMessage = "Otp verification...";
    /**
     * Each limit label has a newline before the rupee sign, so the appended amount shows on the
     * line under its caption.
     */
    public static String totalLimitLabel = "Total Limit\n₹ ";
    public static String consumedLabel = "Consumed\n₹ ";
    public static String remainingLabel = "Remaining\n₹ ";
    /**
     * Holds the same text as siteUrl, yet no URL in this class is built from it; changing it
     * leaves them as they are.
     */
    public static String siteBaseUrl = "https://www.topupservice.example";
    /**
     * The plan keys are upper case; mPlanCircleParam and mPlanOpParam further down hold the same
     * texts as mPlanCircleKey and mPlanOpKey.
     */
    public static String mPlanUrlKey = "MPLAN_URL";
    public static String mPlanCircleKey = "MPLAN_CIRCLE";
    public static String mPlanDthOpKey = "MPLAN_DTH_OP";
    public static String mPlanOpKey = "MPLAN_OP";
    /**
     * Both plan listeners start null.
     */
    public static PlanListener cachedPlanListener = null;
    public static PlanListener cachedPlanProvider = null;
    /**
     * INPUTNUMBER, MOBILE and DTH are upper-case literal keys or values.
     */
    public static String inputNumberKey = "INPUTNUMBER";
    public static String mobileTypeKey = "MOBILE";
    public static String dthTypeKey = "DTH";
    public static String mPlanTokenKey = "MPLAN_TOKEN";
    public static String mPlanCircleParam = "MPLAN_CIRCLE";
    public static String mPlanOpParam = "MPLAN_OP";
    public static String mPlanNoKey = "MPLAN_NO";
    public static String simpleROfferKey = "SIMPLE_ROFFER";
    /**
     * Two literal values, SIMPLE and ROFFER.
     */
    public static String simpleTypeValue = "SIMPLE";
    public static String rofferTypeValue = "ROFFER";
    public static String typeParamKey = "type";
    /**
     * Three operator-related keys, spelled in upper case.
     */
    public static String opCodeKey = "OPCODE";
    public static String opIconKey = "OPICON";
    public static String opNameKey = "OPNAME";
    /**
     * 3600 seconds is 60 × 60, one hour; a millisecond timer would need 3600 × 1000 = 3,600,000.
     */
    public static long cacheDurationSeconds = 3600L;
    public static String jioPhoneName = "JioPhone";


    static {
        // Some endpoint strings are built here but never stored or used.
        String getOperatorUrl = ApiConstants.baseUrl + "/getoperator";
        // The static block runs after every field initializer above it, so siteUrl, baseUrl,
        // dmrBaseUrl, rblDmrPath, mobileApiPath, ekoDmrBaseUrl, ipayBaseUrl and the ipay paths
        // already hold their literals; moved above those declarations, the qualified ApiConstants
        // references would still compile but read null, producing texts such as
        // "nullnullKeepAlive".
        ApiConstants.transactionsUrl = ApiConstants.baseUrl + "/transactions";
        ApiConstants.transactionsDmrUrl = ApiConstants.baseUrl + "/transactionsdmr";
        ApiConstants.rechargeUrl = ApiConstants.baseUrl + "/recharge";
        ApiConstants.tranSearchUrl = ApiConstants.baseUrl + "/tranSearch";
        ApiConstants.complaintUrl = ApiConstants.baseUrl + "/complaint";
        ApiConstants.changeUrl = ApiConstants.baseUrl + "/change";
        ApiConstants.commissionUrl = ApiConstants.baseUrl + "/commission";
        ApiConstants.banksUrl = ApiConstants.baseUrl + "/banks";
        // Field names and server paths differ in places: settingsUrl points at "/getsettings".
        ApiConstants.settingsUrl = ApiConstants.baseUrl + "/getsettings";
        ApiConstants.feedbackUrl = ApiConstants.baseUrl + "/feedback";
        String lastTenTxnsUrl = ApiConstants.baseUrl + "/getlasttentxns";
        ApiConstants.createUserUrl = ApiConstants.baseUrl + "/createuser";
        ApiConstants.packagesUrl = ApiConstants.baseUrl + "/packages";
        ApiConstants.lockUnlockUserUrl = ApiConstants.baseUrl + "/lockunlockuser";
        ApiConstants.paymentModesUrl = ApiConstants.baseUrl + "/paymentmodes";
        ApiConstants.addBalanceUrl = ApiConstants.baseUrl + "/addbalance";
        ApiConstants.reverseBalanceUrl = ApiConstants.baseUrl + "/reversebalance";
        ApiConstants.usersUrl = ApiConstants.baseUrl + "/users";
        ApiConstants.searchUserUrl = ApiConstants.baseUrl + "/searchuser";
        ApiConstants.paymentRequestUrl = ApiConstants.baseUrl + "/paymentrequest";
        ApiConstants.myPaymentRequestsUrl = ApiConstants.baseUrl + "/mypaymentrequests";
        ApiConstants.paymentRequestDeleteUrl = ApiConstants.baseUrl + "/paymentrequestdelete";
        ApiConstants.paymentRequestsUrl = ApiConstants.baseUrl + "/paymentrequests";
        ApiConstants.updatePaymentRequestStatusUrl = ApiConstants.baseUrl + "/updatepaymentrequeststatus";
        String myStatementLegacyUrl = ApiConstants.baseUrl + "/mystatement";
        // myStatementUrl points at "/mystatementnew", not "/mystatement".
        ApiConstants.myStatementUrl = ApiConstants.baseUrl + "/mystatementnew";
        ApiConstants.updateProfileUrl = ApiConstants.baseUrl + "/updateprofile";
        ApiConstants.downlineUsersUrl = ApiConstants.baseUrl + "/getdownlineusers";
        ApiConstants.downlineTransactionsUrl = ApiConstants.baseUrl + "/getdownlinetransactions";
        ApiConstants.myStatementDmrUrl = ApiConstants.baseUrl + "/mystatementnewdmr";
        ApiConstants.notificationsUrl = ApiConstants.baseUrl + "/notifications";
        ApiConstants.clearNotificationsUrl = ApiConstants.baseUrl + "/clearnotifications";
        ApiConstants.todaysReportUrl = ApiConstants.baseUrl + "/todaysreport";
        ApiConstants.todaysReportDmrUrl = ApiConstants.baseUrl + "/todaysreportdmr";
        ApiConstants.fundTransferStatementUrl = ApiConstants.baseUrl + "/fundtransferstatement";
        ApiConstants.fundTransferStatementDmrUrl = ApiConstants.baseUrl + "/fundtransferstatementdmr";
        ApiConstants.fundReceivedStatementUrl = ApiConstants.baseUrl + "/fundreceivedstatement";
        ApiConstants.fundReceivedStatementDmrUrl = ApiConstants.baseUrl + "/fundreceivedstatementdmr";
        ApiConstants.jioPhoneRequestOtpUrl = ApiConstants.baseUrl + "/jiophonerequestotp";
        ApiConstants.jioPhoneValidateOtpUrl = ApiConstants.baseUrl + "/jiophonevalidateotp";
        ApiConstants.sliderImagesUrl = ApiConstants.baseUrl + "/getsliderimages";
        ApiConstants.updateKycUrl = ApiConstants.baseUrl + "/updatekyc";
        // dthBaseUrl is assigned on this line because dthPlansUrl on the next line appends to it;
        // swapping the two lines would give "null/getplans".
        ApiConstants.dthBaseUrl = ApiConstants.siteUrl + "/ws/dthcon";
        ApiConstants.dthPlansUrl = ApiConstants.dthBaseUrl + "/getplans";
        ApiConstants.initiateEkoAepsUrl = ApiConstants.baseUrl + "/initiateekoaeps";
        String generateQrUrl = ApiConstants.baseUrl + "/generatemyqr_icici";
        // The server path differs from the field name and ends in "_v3".
        ApiConstants.orderUpiNativeUrl = ApiConstants.baseUrl + "/generatororderupinative_v3";
        // The base for the following group is assigned first for the same reason; every URL
        // through validateBeneficiaryUrl appends a "/"-prefixed path to it.
        ApiConstants.dmrSPaisaBaseUrl = ApiConstants.siteUrl + "/ws/dmrSPaisa";
        String getBalanceUrl = ApiConstants.dmrSPaisaBaseUrl + "/getBalance";
        String validateCustomerUrl = ApiConstants.dmrSPaisaBaseUrl + "/validateCustomer";
        ApiConstants.registerCustomerUrl = ApiConstants.dmrSPaisaBaseUrl + "/registerCustomer";
        ApiConstants.addBeneficiaryUrl = ApiConstants.dmrSPaisaBaseUrl + "/addBeneficiary";
        ApiConstants.addBeneficiaryOtcUrl = ApiConstants.dmrSPaisaBaseUrl + "/addBeneficiaryOTC";
        ApiConstants.addBeneficiaryOtcResendUrl = ApiConstants.dmrSPaisaBaseUrl + "/addBeneficiaryOTCResend";
        ApiConstants.getBeneficiariesUrl = ApiConstants.dmrSPaisaBaseUrl + "/getBeneficiaries";
        ApiConstants.remitUrl = ApiConstants.dmrSPaisaBaseUrl + "/remit";
        ApiConstants.deleteBeneficiaryUrl = ApiConstants.dmrSPaisaBaseUrl + "/deleteBeneficiary";
        ApiConstants.reInitializeUrl = ApiConstants.dmrSPaisaBaseUrl + "/reInitialize";
        ApiConstants.getBanksUrl = ApiConstants.dmrSPaisaBaseUrl + "/getbanks";
        ApiConstants.transactionHistoryUrl = ApiConstants.dmrSPaisaBaseUrl + "/getTransactionHistory";
        // The last URL built on the base assigned above.
        ApiConstants.validateBeneficiaryUrl = ApiConstants.dmrSPaisaBaseUrl + "/validateBeneficiary";
        // wsUrl is assigned here, before the lines below read it to append "/getPayUData".
        ApiConstants.wsUrl = ApiConstants.siteUrl + "/ws";
        String payuSuccessUrl = ApiConstants.siteUrl + "/callbackPayUSuccess.ashx";
        String payuFailUrl = ApiConstants.siteUrl + "/callbackPayUFail.ashx";
        String payuDataUrl = ApiConstants.wsUrl + "/getPayUData";
        String rblLoginUrl = ApiConstants.dmrBaseUrl + ApiConstants.rblDmrPath + "Login";
        // Blank finals are assigned by their simple names, since Java rejects assigning a blank
        // final through the ApiConstants. qualifier; each joins dmrBaseUrl, rblDmrPath and an
        // endpoint name.
        rblKeepAliveUrl = ApiConstants.dmrBaseUrl + ApiConstants.rblDmrPath + "KeepAlive";
        rblQueryRegistrationUrl = ApiConstants.dmrBaseUrl + ApiConstants.rblDmrPath + "QueryRegistration";
        rblSenderRegistrationUrl = ApiConstants.dmrBaseUrl + ApiConstants.rblDmrPath + "SenderRegistration";
        rblQueryBeneficiaryUrl = ApiConstants.dmrBaseUrl + ApiConstants.rblDmrPath + "QueryBeneficiaryList";
        rblBeneficiaryRegistrationUrl = ApiConstants.dmrBaseUrl + ApiConstants.rblDmrPath + "BeneficiaryRegistration";
        rblResendBeneficiaryOtpUrl = ApiConstants.dmrBaseUrl + ApiConstants.rblDmrPath + "ReSendBeneficiaryRegistrationOTP";
        rblValidateBeneficiaryUrl = ApiConstants.dmrBaseUrl + ApiConstants.rblDmrPath + "ValidateBeneficiaryRegistration";
        rblDeactivateBeneficiaryUrl = ApiConstants.dmrBaseUrl + ApiConstants.rblDmrPath + "DeactivateBeneficiary";
        rblValidateDeactivateUrl = ApiConstants.dmrBaseUrl + ApiConstants.rblDmrPath + "ValidateDeactivateBeneficiary";
        // The history endpoint name is lower case, unlike the mixed-case names around it.
        rblHistoryUrl = ApiConstants.dmrBaseUrl + ApiConstants.rblDmrPath + "gethistory";
        rblValidateRefundAcUrl = ApiConstants.dmrBaseUrl + ApiConstants.rblDmrPath + "ValidateRefundTransactionAcVerify";
        rblRefundUrl = ApiConstants.dmrBaseUrl + ApiConstants.rblDmrPath + "RefundTransaction";
        rblValidateRefundUrl = ApiConstants.dmrBaseUrl + ApiConstants.rblDmrPath + "ValidateRefundTransaction";
        // These two use mobileApiPath instead of rblDmrPath; rblRechargeAltUrl ends up with the
        // same text as ipayRechargeUrl, as long as dmrBaseUrl and ipayBaseUrl and their mobile
        // paths stay equal.
        rblRechargeUrl = ApiConstants.dmrBaseUrl + ApiConstants.mobileApiPath + "Rechargerbl";
        rblRechargeAltUrl = ApiConstants.dmrBaseUrl + ApiConstants.mobileApiPath + "Recharge";
        String ekoGetReceipentUrl = ApiConstants.ekoDmrBaseUrl + "/GetReceipent";
        String ekoSendMoneyUrl = ApiConstants.ekoDmrBaseUrl + "/SendMoney";
        String ipayGetBanksUrl = ApiConstants.ipayBaseUrl + ApiConstants.ipayDmrPath + "getbanks";
        // The beneficiary URLs join ipayBaseUrl, ipayDmrPath and a snake_case endpoint name.
        beneficiaryRegisterUrl = ApiConstants.ipayBaseUrl + ApiConstants.ipayDmrPath + "beneficiary_register";
        beneficiaryResendOtpUrl = ApiConstants.ipayBaseUrl + ApiConstants.ipayDmrPath + "beneficiary_resend_otp";
        beneficiaryRegisterValidateUrl = ApiConstants.ipayBaseUrl + ApiConstants.ipayDmrPath + "beneficiary_register_validate";
        // Built on mobileApiPath2 rather than the DMR path, so it sits under the mobile API.
        ipayRechargeUrl = ApiConstants.ipayBaseUrl + ApiConstants.mobileApiPath2 + "Recharge";
        ipayRechargeAltUrl = ApiConstants.ipayBaseUrl + ApiConstants.mobileApiPath2 + "rechargeipay";
        // Non-final field, so it is written through the class-qualified name like the other
        // non-final URLs in this block.
        ApiConstants.ipayHistoryUrl = ApiConstants.ipayBaseUrl + ApiConstants.ipayDmrPath + "gethistoryipaydmr";
        // Together with the assignments above, this completes the one required assignment for each
        // of the seven beneficiary and recharge finals.
        beneficiaryRemoveUrl = ApiConstants.ipayBaseUrl + ApiConstants.ipayDmrPath + "beneficiary_remove";
        beneficiaryRemoveValidateUrl = ApiConstants.ipayBaseUrl + ApiConstants.ipayDmrPath + "beneficiary_remove_validate";
    }
}
