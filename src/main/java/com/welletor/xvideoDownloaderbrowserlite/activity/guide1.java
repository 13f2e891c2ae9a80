package com.welletor.xvideoDownloaderbrowserlite.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welletor.xvideoDownloaderbrowserlite.Activity.Extra_Activity;
import com.welletor.xvideoDownloaderbrowserlite.R;

/**
 * Guide page after start: its button opens the gate shown before the browser and finishes, so
 * Back does not come back here.
 */
public class guide1 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide1);
        findViewById(R.id.guide_next).setOnClickListener(view -> {
            startActivity(new Intent(getApplicationContext(), Extra_Activity.class));
            finish();
        });
    }
}
