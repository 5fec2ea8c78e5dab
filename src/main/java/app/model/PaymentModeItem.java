/*
 * Immutable pair of a payment mode's id and name, matched by exact name in
 * PaymentDataHelper.getPaymentModeId.
 */
package app.model;

public class PaymentModeItem {
    private final String id;
    private final String paymentMode;

    public PaymentModeItem(String id, String paymentMode) {
        this.id = id;
        this.paymentMode = paymentMode;
    }

    public String getId() {
        return id;
    }

    public String getPaymentMode() {
        return paymentMode;
    }
}
