package app.recharge.model;

/**
 * One tile of the home grid: its id, icon, title and the type code the tile click switches on.
 */
public class RechargeItem {
    private final long id;
    private final int icon;
    private final String title;
    private final String code;

    public RechargeItem(long id, int icon, String title, String code) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.code = code;
    }

    public long getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
