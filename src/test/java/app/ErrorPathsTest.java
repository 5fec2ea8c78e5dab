/*
 * Checks that failed replies reach a listener as ERROR with a fixed message. Three cases are
 * covered: an unknown service called through ServiceCaller, HTTP statuses fed directly to the
 * error handlers of ModeRequestSender and AccountStatementManager, and an HTML body given to the
 * reply handlers of ModeRequestSender and SessionManager. Each result is recorded as "code:
 * message" in one list, so order and count are checked too.
 */
package app;

import static org.junit.Assert.assertEquals;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import api.config.ApiConstants;
import api.listener.ApiResponseListener;
import app.account.AccountStatementManager;
import app.account.ModeRequestSender;
import app.account.ServiceCaller;
import app.account.SessionManager;
import app.prefs.SessionPrefs;

public class ErrorPathsTest extends AppTestBase {

    private final List<String> results = new ArrayList<>();
    private final ApiResponseListener listener = (code, message) -> results.add(code + ": " + message);

    /**
     * Only the status matters to the handlers under test; the body and headers are filler.
     */
    private static VolleyError httpError(int status) {
        return new VolleyError(new NetworkResponse(status, "x".getBytes(), Collections.emptyMap(), false));
    }

    @Test
    public void httpErrorsReachTheScreensAsErrorWithTheirStatusMessage() throws Exception {
        // Signing in first gives the request a real API token.
        signIn();
        Map<String, String> params = new HashMap<>();
        params.put(ApiConstants.apiTokenKey, new SessionPrefs(context).getApiToken());
        ServiceCaller.getInstance(context).execute(listener, ApiConstants.baseUrl + "/nosuchservice", params);
        await(() -> !results.isEmpty());
        assertEquals(List.of("ERROR: " + ApiConstants.errorNotFoundMessage), results);

        ModeRequestSender sender = ModeRequestSender.getInstance(context);
        AccountStatementManager statement = AccountStatementManager.getInstance(context);
        // Setting callback directly lets the handlers be called without a request, and their
        // result goes to the recording listener.
        sender.callback = listener;
        statement.callback = listener;
        // Statuses and messages pair by index: 500 gives the generic error, 503 maintenance, 504
        // the gateway error, and 418, a status with no message of its own, the server error.
        int[] statuses = {500, 503, 504, 418};
        String[] messages = {ApiConstants.errorGenericMessage, ApiConstants.maintenanceMessage,
                ApiConstants.errorGatewayMessage, ApiConstants.errorServerMessage};
        for (int i = 0; i < statuses.length; i++) {
            // The list is cleared each round, so each assertion sees exactly that status's two
            // results.
            results.clear();
            sender.onErrorResponse(httpError(statuses[i]));
            statement.onErrorResponse(httpError(statuses[i]));
            assertEquals(List.of("ERROR: " + messages[i], "ERROR: " + messages[i]), results);
        }
    }

    @Test
    public void aReplyThatIsNotJsonIsAnError() {
        ModeRequestSender sender = ModeRequestSender.getInstance(context);
        sender.callback = listener;
        sender.onResponse("<html>Bad gateway</html>");
        SessionManager session = SessionManager.getInstance(context);
        session.callback = listener;
        session.onResponse("<html>Bad gateway</html>");
        // The two expected texts differ by one exclamation mark, so each handler's own message is
        // matched exactly.
        assertEquals(List.of("ERROR: Something wrong happening!!", "ERROR: Something wrong happening!!!"), results);
    }
}
