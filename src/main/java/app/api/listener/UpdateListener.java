package app.api.listener;

/**
 * Registered in ApiConstants.cachedHandler by the home screen; told to refresh the session after
 * a change such as a successful payment request.
 */
public interface UpdateListener {
    void refresh(String type, String key, String value);
}
