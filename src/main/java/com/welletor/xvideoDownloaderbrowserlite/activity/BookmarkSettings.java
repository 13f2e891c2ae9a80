/*
 * Shows the bookmark settings layout under a toolbar. The toolbar's navigation button calls this
 * activity's own onBackPressed, so leaving the screen takes the normal Back path.
 */
package com.welletor.xvideoDownloaderbrowserlite.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.welletor.xvideoDownloaderbrowserlite.R;

/**
 * Bookmark settings: toolbar back returns to SettingActivity.
 */
public class BookmarkSettings extends AppCompatActivity {
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        // R.id.bookmark_tool must exist in activity_bookmark, because the lines after this one use
        // the toolbar straight away.
        toolbar = findViewById(R.id.bookmark_tool);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        toolbar.setNavigationOnClickListener(new listeners.BackNavigationListener(this));
    }
}
