/*
 * Displays privacy policy text read from a raw resource, with the action bar hidden; if reading
 * throws any exception, a fixed error message is shown instead.
 */
package com.evrovio.gardenphotoeditor;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.io.InputStream;

public class Privacy_policy_activity extends AppCompatActivity {
    TextView privacy_text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy_activity);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        privacy_text=findViewById(R.id.privacy_text);
        try (InputStream in_s = getResources().openRawResource(R.raw.evrovio_privacy_policy)) {

            // The buffer size comes from available(), and a single read fills it; the bytes are
            // decoded with the platform default charset.
            byte[] b = new byte[in_s.available()];
            in_s.read(b);
            privacy_text.setText( new String(b));
        } catch (Exception e) {
            privacy_text.setText("Error: can't show Privacy");
        }
    }
}
