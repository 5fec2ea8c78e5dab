// Stand-in for the service's web API (a server that can't be reached from here): a small HTTP
// server on this machine with in-memory data seeded at its start. It answers the form POSTs under
// /ws/mobile/v5/ that the app sends, with the JSON that the app's request senders parse. The app
// is pointed at it by the system property webapi.url (read by api.network.NetworkSingleton).
package webapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebApiServer {

    public static final String SEEDED_UID = "9800000001";
    public static final String SEEDED_PWD = "retail@123";
    public static final String API_PATH = "/ws/mobile/v5/";

    /** The flat string values of a login reply, by the names the app reads them under. */
    static final String[] PROFILE_KEYS = ("lastlogin lastactivity email showad addunitid enablemobile enabledth"
            + " enabledatacard enablepostpaid enableelectricity enablegas enableinsurance enablemoneytransferimps"
            + " enabledthconnection enablebusbooking enablepancardapplication enablejiophonebooking enableloan"
            + " enablefastag enablecabletv enableclubsandassociations enablecreditcard enableeducationfees"
            + " enablehealthinsurance enablehospital enablehousingsociety enablelifeinsurance enablelpggas"
            + " enablemunicipalservices enablemunicipaltaxes enablemutualfund enablesubscriptionfees firstname"
            + " lastname outletname pincode address dob role allowaddbalance allowreversebalance allowrequestpayment"
            + " allowupdatepaymentrequests showbackground backgroundimagepath enableclareimps separatedmrbalance"
            + " iconpath showcustomermobileinelectricity enablemembers aadhaarnumber pancard gstin isaadharverified"
            + " ispancardverified isgstinverified aadhaarfilepath pancardfilepath validateaadharandpan totalsuccess"
            + " totalfailed totalpending totalrefund downlinemasterdistpackage downlinedistributorpackage"
            + " downlineretailerpackage allowcreatevendor allowcreatedealer allowcreatemdealer allowcreatesdealer"
            + " enabletranservedmr enableinstantpaydmr utiusername utipassword pancardbookingopcode"
            + " pancardbookingamount jiophonebookingopcode jiophonebookingamount enablepg pgminamt pgmaxamt"
            + " enablepgmain enablepgdmr razorpay_key razorpay_key_dmr enableaeps enableaepssettlement"
            + " enableekosettlement enableupinative enablescantopay showqrcode pgupinativeminamt pgupinativemaxamt"
            + " enablekyc kycstatus kycremark").split(" ");

    public static class Account {
        public final String userId, username, name;
        public String password, balance, dmrBalance, locked = "false", token, parent;
        public final Map<String, String> profile = new HashMap<>();
        public final List<JSONObject> statement = new ArrayList<>();

        public Account(String userId, String username, String password, String name, String balance, String parent) {
            this.userId = userId;
            this.username = username;
            this.password = password;
            this.name = name;
            this.balance = balance;
            this.dmrBalance = "0.00";
            this.parent = parent;
            for (String key : PROFILE_KEYS) {
                profile.put(key, "false");
            }
        }
    }

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, String> paymentModes = new LinkedHashMap<>();
    public final Map<String, String> banks = new LinkedHashMap<>();
    public final List<Map<String, String>> paymentRequests = new ArrayList<>();
    public final List<String> notices = new ArrayList<>();
    public final String aepsAccessKey = UUID.randomUUID().toString();
    private final SecureRandom random = new SecureRandom();
    public HttpServer http;

    /** Seeds the data and starts serving on the loopback address (port 0: any free port). */
    public static WebApiServer start(int port) throws Exception {
        WebApiServer server = new WebApiServer();
        server.seed();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext(API_PATH, server::serve);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    void seed() throws Exception {
        Account retailer = new Account("101", SEEDED_UID, SEEDED_PWD, "Asha Traders", "2500.00", null);
        retailer.dmrBalance = "750.00";
        String[] enabled = {"enablemobile", "enabledth", "enablepostpaid", "enableelectricity", "enablebusbooking",
                "enableaeps", "enablekyc", "enableloan", "enablecabletv", "separatedmrbalance",
                "allowreversebalance", "allowaddbalance", "allowrequestpayment"};
        for (String key : enabled) {
            retailer.profile.put(key, "true");
        }
        retailer.profile.put("firstname", "Asha");
        retailer.profile.put("lastname", "Rao");
        retailer.profile.put("outletname", "Asha Traders");
        retailer.profile.put("role", "Dealer");
        add(retailer);
        add(new Account("102", "9811111111", "user@111", "Ravi Kumar", "120.50", SEEDED_UID));
        add(new Account("103", "9822222222", "user@222", "Meena Shah", "980.00", SEEDED_UID));
        add(new Account("104", "demo", "user@104", "Demo Counter", "15.00", SEEDED_UID));
        paymentModes.put("1", "Cash Deposit");
        paymentModes.put("2", "NEFT/RTGS");
        paymentModes.put("3", "IMPS");
        banks.put("11", "State Bank of India");
        banks.put("12", "HDFC Bank");
        notices.add("Electricity bill payments are open 24x7.");
        notices.add("Service window on Sunday 02:00-04:00.");
        String[][] entries = {{"2000.00", "0.00", "2000.00", "Balance added by distributor"},
                {"0.00", "199.00", "1801.00", "Mobile recharge 9899998888"},
                {"700.00", "1.00", "2500.00", "Balance added by distributor"}};
        for (int i = 0; i < entries.length; i++) {
            retailer.statement.add(new JSONObject().put("id", String.valueOf(i + 1)).put("credit", entries[i][0])
                    .put("debit", entries[i][1]).put("balance", entries[i][2]).put("summary", entries[i][3])
                    .put("timestamp", "2026-12-0" + (i + 1) + " 10:00:00"));
        }
    }

    public void add(Account account) {
        accounts.put(account.username, account);
    }

    void serve(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String action = exchange.getRequestURI().getPath().substring(API_PATH.length());
        int status = 200;
        String reply;
        try {
            reply = answer(action, form);
            if (reply == null) {
                status = 404;
                reply = "Not found";
            }
        } catch (Exception e) {
            status = 500;
            reply = String.valueOf(e);
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    synchronized String answer(String action, Map<String, String> form) throws Exception {
        if (action.equals("login")) {
            return login(form.get("uid"), form.get("pwd"));
        } else if (action.equals("forgot")) {
            Account account = accounts.get(form.get("uid"));
            if (account == null) {
                return status("FAILED", "No user with this user id.");
            }
            account.password = Long.toString(random.nextLong() & Long.MAX_VALUE, 36).substring(0, 8);
            return status("SUCCESS", "A new password has been sent to " + account.username + ".");
        }
        Account caller = null;
        for (Account account : accounts.values()) {
            if (account.token != null && account.token.equals(form.get("apiToken"))) {
                caller = account;
            }
        }
        if (caller == null) {
            return status("FAILED", "Session expired. Please sign in again.");
        }
        switch (action) {
            case "paymentmodes":
                return list(paymentModes, "paymentmode");
            case "banks":
                return list(banks, "bankname");
            case "paymentrequest":
                return paymentRequest(caller, form);
            case "users":
                return users(caller, form);
            case "lockunlockuser":
                return lockUnlock(caller, form);
            case "mystatementnew":
                return page(caller.statement, form).toString();
            case "initiateekoaeps":
                return aepsKeys(caller);
            default:
                return null;
        }
    }

    String login(String uid, String pwd) throws Exception {
        Account account = accounts.get(uid);
        if (account == null || !account.password.equals(pwd)) {
            return status("FAILED", "Invalid user id or password.");
        }
        if (account.locked.equals("true")) {
            return status("FAILED", "Your account is locked. Please contact your distributor.");
        }
        account.token = UUID.randomUUID().toString();
        JSONObject reply = new JSONObject(account.profile);
        JSONArray noticeList = new JSONArray();
        for (String notice : notices) {
            noticeList.put(new JSONObject().put("message", notice).put("type", "info"));
        }
        return reply.put("statuscode", "SUCCESS").put("status", "Login successful.")
                .put("otpstatus", "false").put("apiToken", account.token)
                .put("balance", account.balance).put("dmrbalance", account.dmrBalance)
                .put("lastlogin", LocalDateTime.now().toString()).put("notices", noticeList)
                .put("lastrecharge", JSONObject.NULL).put("kyc", JSONObject.NULL).toString();
    }

    String paymentRequest(Account caller, Map<String, String> form) throws Exception {
        double amount;
        try {
            amount = Double.parseDouble(form.get("amt"));
        } catch (RuntimeException e) {
            return status("FAILED", "The amount is not a number.");
        }
        if (!(amount > 0)) {
            return status("FAILED", "The amount must be more than zero.");
        }
        if (!paymentModes.containsKey(form.get("paymentmodeid"))) {
            return status("FAILED", "Unknown payment mode.");
        }
        Map<String, String> request = new HashMap<>(form);
        request.put("username", caller.username);
        paymentRequests.add(request);
        return status("SUCCESS", "Payment request of ₹ " + form.get("amt") + " sent for approval.");
    }

    String users(Account caller, Map<String, String> form) throws Exception {
        List<JSONObject> downline = new ArrayList<>();
        for (Account account : accounts.values()) {
            if (caller.username.equals(account.parent)) {
                downline.add(new JSONObject().put("userid", account.userId).put("username", account.username)
                        .put("name", account.name).put("balance", account.balance)
                        .put("dmrbalance", account.dmrBalance).put("locked", account.locked));
            }
        }
        return page(downline, form).toString();
    }

    String lockUnlock(Account caller, Map<String, String> form) throws Exception {
        for (Account account : accounts.values()) {
            if (account.userId.equals(form.get("userid")) && caller.username.equals(account.parent)) {
                account.locked = String.valueOf(Boolean.parseBoolean(form.get("lock")));
                return status("SUCCESS", account.username + (account.locked.equals("true") ? " is locked." : " is unlocked."));
            }
        }
        return status("FAILED", "No such user in your downline.");
    }

    String aepsKeys(Account caller) throws Exception {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(aepsAccessKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        String secretKey = Base64.getEncoder().encodeToString(mac.doFinal(timestamp.getBytes(StandardCharsets.UTF_8)));
        return new JSONObject().put("statuscode", "SUCCESS").put("status", "AEPS keys issued.")
                .put("environment", "uat").put("product", "aeps").put("secret_key_timestamp", timestamp)
                .put("secret_key", secretKey).put("developer_key", "dev-" + caller.userId)
                .put("initiator_id", caller.username).put("callback_url", url() + API_PATH + "aepscallback")
                .put("user_code", "U" + caller.userId).put("initiator_logo_url", "")
                .put("partner_name", caller.profile.get("outletname")).toString();
    }

    static JSONArray page(List<JSONObject> rows, Map<String, String> form) throws Exception {
        int offset = Integer.parseInt(form.getOrDefault("offset", "0"));
        int count = Integer.parseInt(form.getOrDefault("rows", "50"));
        JSONArray out = new JSONArray();
        for (int i = offset; i < rows.size() && i < offset + count; i++) {
            out.put(rows.get(i));
        }
        return out;
    }

    static String list(Map<String, String> items, String nameKey) throws Exception {
        JSONArray out = new JSONArray();
        for (Map.Entry<String, String> item : items.entrySet()) {
            out.put(new JSONObject().put("id", item.getKey()).put(nameKey, item.getValue()));
        }
        return out.toString();
    }

    static String status(String statuscode, String status) throws Exception {
        return new JSONObject().put("statuscode", statuscode).put("status", status).toString();
    }
}
