// Stand-in for a confirm-dialog library: a Dialog with an icon, a title, a subtitle, a text and
// two coloured buttons that call the given callbacks.
package h;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class a_2 {

    public interface f_2 {
        void a(View view, Dialog dialog);
    }

    public interface g_2 {
        void a(View view, Dialog dialog);
    }

    public static class e_2 {
        private final Context context;
        private int icon, negativeColor, positiveColor;
        private String title, subtitle, text, negativeText, positiveText;
        private f_2 negativeListener;
        private g_2 positiveListener;
        private Dialog dialog;

        public e_2(Context context) {
            this.context = context;
        }

        public e_2 R(int icon) { this.icon = icon; return this; }
        public e_2 P(String title) { this.title = title; return this; }
        public e_2 O(String subtitle) { this.subtitle = subtitle; return this; }
        public e_2 D(String text) { this.text = text; return this; }
        public e_2 I(int color) { this.negativeColor = color; return this; }
        public e_2 H(String text) { this.negativeText = text; return this; }
        public e_2 J(f_2 listener) { this.negativeListener = listener; return this; }
        public e_2 L(String text) { this.positiveText = text; return this; }
        public e_2 M(int color) { this.positiveColor = color; return this; }
        public e_2 K(g_2 listener) { this.positiveListener = listener; return this; }

        public Dialog a() {
            dialog = new Dialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(32, 32, 32, 32);
            ImageView iconView = new ImageView(context);
            iconView.setImageResource(icon);
            layout.addView(iconView);
            for (String line : new String[]{title, subtitle, text}) {
                TextView view = new TextView(context);
                view.setText(line);
                layout.addView(view);
            }
            final Button negative = button(negativeText, negativeColor);
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    negativeListener.a(v, dialog);
                }
            });
            final Button positive = button(positiveText, positiveColor);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    positiveListener.a(v, dialog);
                }
            });
            layout.addView(negative);
            layout.addView(positive);
            dialog.setContentView(layout);
            return dialog;
        }

        private Button button(String label, int color) {
            Button button = new Button(context);
            button.setText(label);
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(context.getResources().getColor(color, null));
            return button;
        }

        public void S() {
            dialog.show();
        }
    }
}
