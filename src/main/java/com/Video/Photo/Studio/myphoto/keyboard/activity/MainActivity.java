/*
 * Home screen whose four buttons each start one screen: theme, font, language or settings. While
 * it is alive it also stores itself in the static activity field, so other code can reach it.
 */
package com.Video.Photo.Studio.myphoto.keyboard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.Video.Photo.Studio.myphoto.keyboard.R;

/**
 * Home screen after setup: opens the theme, font, language and settings screens.
 */
public class MainActivity extends AppCompatActivity {
    public static Activity activity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity = MainActivity.this;
        open(R.id.theme, ThemeActivity.class);
        open(R.id.font, Select_font_Style_activity.class);
        open(R.id.language, Select_lang_Activity.class);
        open(R.id.setting, SettingActivity.class);
    }

    /**
     * Captures the target class for each button, so one helper wires all four buttons.
     */
    private void open(int id, final Class<?> screen) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears the field only if it still points at this instance. If another MainActivity has
        // already replaced it, that reference stays.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }
}
