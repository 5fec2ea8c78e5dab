package api.config;

import android.content.Context;

import app.model.BankItem;
import app.model.PaymentModeItem;
import app.state.AppState;

/**
 * Looks up the ids of the payment modes and banks that the server sent, by their names.
 */
public class PaymentDataHelper {

    public PaymentDataHelper(Context context) {
    }

    /** The id of the payment mode with this name, "" when there is none. */
    public String getPaymentModeId(Context context, String name) {
        for (PaymentModeItem mode : AppState.paymentModeList) {
            if (mode.getPaymentMode().equals(name)) {
                return mode.getId();
            }
        }
        return "";
    }

    /** The id of the bank with this name, "" when there is none. */
    public String getBankId(Context context, String name) {
        for (BankItem bank : AppState.bankList) {
            if (bank.getBankName().equals(name)) {
                return bank.getId();
            }
        }
        return "";
    }
}
