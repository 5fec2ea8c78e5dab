package app.state;

import java.util.ArrayList;
import java.util.List;

import app.model.AccountEntry;
import app.model.BankItem;
import app.model.Notice;
import app.model.PaymentModeItem;
import app.users.model.UserItem;

/**
 * What the request senders last fetched, shared with the screens that show it.
 */
public class AppState {
    public static List<AccountEntry> accountEntries = new ArrayList<>();
    public static List<Notice> notices = new ArrayList<>();
    public static List<PaymentModeItem> paymentModeList = new ArrayList<>();
    public static List<BankItem> bankList = new ArrayList<>();
    public static List<UserItem> fetchedUsers = new ArrayList<>();
}
