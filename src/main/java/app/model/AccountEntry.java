/*
 * Holds one statement entry as strings set field by field. AccountFillsFragment reads the
 * timestamp, summary, credit, debit and balance getters to build a row. Amounts stay as text, so
 * no arithmetic or formatting happens here.
 */
package app.model;

public class AccountEntry {
    private String id;
    private String credit;
    private String debit;
    private String balance;
    private String summary;
    private String timestamp;

    public void setId(String id) {
        this.id = id;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getDebit() {
        return debit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
