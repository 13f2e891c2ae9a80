/*
 * Screen shown after the splash; on creation it asks the AdManager singleton to prepare, load and
 * show ads in that order, and onClick opens guide1 and finishes, so Back does not return here.
 */
package com.welletor.xvideoDownloaderbrowserlite.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.client.core.ads.AdManager;

import com.welletor.xvideoDownloaderbrowserlite.R;

public class start extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        AdManager.getInstance().prepareAds(this);
        AdManager.getInstance().loadAds(this);
        AdManager.getInstance().showAds(this);
    }

    public void onClick(View view) {
        Intent i = new Intent(getApplicationContext(), guide1.class);
        startActivity(i);
        finish();
    }
}
