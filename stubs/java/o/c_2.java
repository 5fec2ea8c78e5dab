// Stand-in for a sweet-alert dialog library, on the platform AlertDialog: a title, a text and
// confirm/cancel buttons. The type (1 error, 2 success, 3 warning) picks the icon.
package o;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class c_2 extends AlertDialog {

    public interface c_3 {
        void a(c_2 dialog);
    }

    private String confirmText = "OK", cancelText = "Cancel";
    private boolean showCancel;
    private c_3 confirmListener, cancelListener;

    public c_2(Context context, int type) {
        super(context);
        // Type 2 gets the platform info icon and every other type, error and warning alike, the
        // alert icon; the sweet-alert library draws a distinct icon for each type.
        setIcon(type == 2 ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert);
    }

    public c_2 p(String title) {
        setTitle(title);
        return this;
    }

    public c_2 n(String text) {
        setMessage(text);
        return this;
    }

    public c_2 m(String text) {
        confirmText = text;
        return this;
    }

    public c_2 k(String text) {
        cancelText = text;
        showCancel = true;
        return this;
    }

    public c_2 q(boolean show) {
        showCancel = show;
        return this;
    }

    public c_2 l(c_3 listener) {
        confirmListener = listener;
        return this;
    }

    public c_2 j(c_3 listener) {
        cancelListener = listener;
        showCancel = true;
        return this;
    }

    public void f() {
        dismiss();
    }

    @Override
    public void show() {
        setButton(BUTTON_POSITIVE, confirmText, buttonListener(confirmListener));
        if (showCancel) {
            setButton(BUTTON_NEGATIVE, cancelText, buttonListener(cancelListener));
        }
        super.show();
    }

    private DialogInterface.OnClickListener buttonListener(final c_3 listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.a(c_2.this);
                } else {
                    dismiss();
                }
            }
        };
    }
}
