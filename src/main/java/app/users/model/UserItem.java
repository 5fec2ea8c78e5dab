/*
 * Holds one downline user as the users list receives it. Six strings are set once in the
 * constructor and read through getters, with no parsing, so the balances and the locked value stay
 * as text.
 */
package app.users.model;

public class UserItem {
    private final String userId;
    private final String username;
    private final String name;
    private final String balance;
    private final String dmrBalance;
    private final String locked;

    public UserItem(String userId, String username, String name, String balance, String dmrBalance, String locked) {
        this.userId = userId;
        this.username = username;
        this.name = name;
        this.balance = balance;
        this.dmrBalance = dmrBalance;
        this.locked = locked;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getBalance() {
        return balance;
    }

    public String getDmrBalance() {
        return dmrBalance;
    }

    public String getLocked() {
        return locked;
    }
}
