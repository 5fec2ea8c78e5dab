/*
 * Immutable pair of a bank's id and name, matched by exact name in PaymentDataHelper.getBankId.
 */
package app.model;

public class BankItem {
    private final String id;
    private final String bankName;

    public BankItem(String id, String bankName) {
        this.id = id;
        this.bankName = bankName;
    }

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }
}
