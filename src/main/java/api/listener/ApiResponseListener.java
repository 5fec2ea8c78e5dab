package api.listener;

/**
 * Receives a request sender's outcome: a code the screens switch on ("SUCCESS", "FAILED",
 * "ERROR", "ELSE", "PAY", "MODE", ...) and the message or body that goes with it.
 */
public interface ApiResponseListener {
    void onResult(String code, String message);
}
