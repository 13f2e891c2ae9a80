/*
 * Builds a screen that lists the regular files found directly in the public Downloads directory.
 * onCreate styles the status bar and wires the toolbar back button. It then turns each file into a
 * DownloadItem holding its name and modification time, and hands the list to a DownloadAdapter on
 * a vertical RecyclerView. The list is built once per creation, so files added later show only
 * after the activity is recreated.
 */
package com.welletor.xvideoDownloaderbrowserlite.Activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welletor.xvideoDownloaderbrowserlite.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;

import adapter.DownloadAdapter;
import model.DownloadItem;
import listeners.BackNavigationListener;

public class DownloadActivity extends AppCompatActivity {
    public RecyclerView    recyclerView;
    public Toolbar         toolbar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        window.setStatusBarColor(Color.WHITE);
        // The light-status-bar flag, which draws dark icons to suit the white bar set above,
        // exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_download);
        toolbar = findViewById(R.id.download_tool);
        recyclerView = findViewById(R.id.download_recycler);
        toolbar.setTitle("Downloads");
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.iv_back));
        toolbar.setNavigationOnClickListener(new BackNavigationListener(this));
        ArrayList<DownloadItem> arrayList = new ArrayList<>();
        arrayList.clear();
        // listFiles returns null when the directory is missing or cannot be read; the null check
        // then leaves the list empty and the screen shows no rows.
        File[] listFiles = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()).listFiles();

        if (listFiles != null) {
            for (File file : listFiles) {
                // Only regular files are listed; subdirectories are skipped and not searched.
                if (file.isFile()) {
                    File file2 = new File(file.getPath());
                    DownloadItem downloadItem = new DownloadItem();
                    downloadItem.fileName = file2.getName();
                    file2.getPath();
                    file2.getParent();
                    // Milliseconds since the epoch as a decimal string; File.lastModified gives 0
                    // when the time cannot be read, so that case is stored as "0".
                    downloadItem.modifiedTime = String.valueOf(file2.lastModified());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            String.valueOf(Files.readAttributes(Paths.get(file2.getPath()), BasicFileAttributes.class).creationTime());
                        } catch (IOException e) {
                            String.valueOf(file2.lastModified());
                            e.printStackTrace();
                        }
                    } else {
                        String.valueOf(file2.lastModified());
                    }
                    // Database files are not listed as downloads
                    if (!file2.getName().contains(".db")) {
                        arrayList.add(downloadItem);
                    }
                }
            }
        }
        // No sorting is done, so rows follow whatever order listFiles returned.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new DownloadAdapter(this, arrayList));
    }
}
