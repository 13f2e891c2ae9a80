/*
 * Shows the ad-block setting as one switch under a toolbar with a back icon. The switch is set
 * from MyApplication.isAdblockEnabled() before AdblockCheckListener is attached, so loading the
 * saved value does not trigger the handler.
 */
package com.welletor.xvideoDownloaderbrowserlite.Activity;

import android.os.Bundle;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.welletor.xvideoDownloaderbrowserlite.R;
import com.welletor.xvideoDownloaderbrowserlite.Utils.MyApplication;

public class AdblockActivity extends AppCompatActivity {
    public Switch adblockSwitch;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adblock);

        toolbar = findViewById(R.id.adblock_tool);
        adblockSwitch = findViewById(R.id.adblock_check);
        toolbar.setTitle("Ad Block");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        // Both branches give the switch the value isAdblockEnabled() returns: true checks it and
        // false clears it.
        if (MyApplication.isAdblockEnabled()) {
            adblockSwitch.setChecked(true);
        } else {
            adblockSwitch.setChecked(false);
        }

        toolbar.setNavigationOnClickListener(new listeners.BackNavigationListener(this));
        adblockSwitch.setOnCheckedChangeListener(new common.AdblockCheckListener(this));
    }


}
