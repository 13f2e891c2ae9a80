/*
 * Shows an exit prompt over the browser: cancel just closes the prompt, while exit finishes the
 * browser screen and then this one.
 */
package com.welletor.xvideoDownloaderbrowserlite.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.welletor.xvideoDownloaderbrowserlite.R;

import androidx.appcompat.app.AppCompatActivity;

public class ExitActivityHome extends AppCompatActivity {
    public Button exitButton;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exithome);

        exitButton = findViewById(R.id.btnexit);
        findViewById(R.id.btncancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExitActivityHome.this.finish();
            }
        });
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reaches the browser through its static instance field, which must be non-null
                // here; finishing it first means no browser screen remains once the prompt closes.
                BrowserActivity.instance.finish();
                ExitActivityHome.this.onBackPressed();
            }
        });
    }
}
