/*
 * Static help screen shown full screen. Its back view only finishes it, returning to the screen
 * that opened it.
 */
package com.Video.Photo.Studio.myphoto.keyboard.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import com.Video.Photo.Studio.myphoto.keyboard.R;

/**
 * The three setup steps in text.
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // The fullscreen flag applies to this window only and hides the status bar while the
        // screen is open.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
