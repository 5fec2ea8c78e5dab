// Stand-in for AppCompat's AlertDialog and its Builder, on the platform AlertDialog.
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class b_2 extends AlertDialog {

    public b_2(Context context) {
        super(context);
    }

    public static class a_2 {
        private final Context context;
        private View view;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 o(View view) {
            this.view = view;
            return this;
        }

        public b_2 a() {
            b_2 dialog = new b_2(context);
            dialog.setView(view);
            return dialog;
        }

        public b_2 p() {
            b_2 dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
