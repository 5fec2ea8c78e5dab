/*
 * Mutable notice with a message and a type; SessionPrefs.saveNotices joins only the messages.
 */
package app.model;

public class Notice {
    private String message;
    private String type;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }
}
