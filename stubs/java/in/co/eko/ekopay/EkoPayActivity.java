// Stand-in for the AEPS payment SDK's screen (a payment service that can't be had here): shows
// the keys it was given and, on Done, finishes with a "result" extra.
package in.co.eko.ekopay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EkoPayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        StringBuilder given = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                given.append(key).append(": ").append(extras.getString(key)).append('\n');
            }
        }
        TextView text = new TextView(this);
        text.setText(given);
        layout.addView(text);
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("result", "{\"status\":\"closed\"}"));
                finish();
            }
        });
        layout.addView(done);
        setContentView(layout);
    }
}
