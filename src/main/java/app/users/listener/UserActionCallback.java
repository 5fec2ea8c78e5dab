package app.users.listener;

/**
 * Implemented by the users screen: reloads the users list from its first page.
 */
public interface UserActionCallback {
    void refreshUsers(String key, String value, String filter);
}
