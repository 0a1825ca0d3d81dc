/*
 * Shows the privacy policy page bundled in the app's assets in a WebView, with a back control that
 * closes the screen.
 */
package com.Video.Photo.Studio.myphoto.keyboard.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;

import com.Video.Photo.Studio.myphoto.keyboard.R;

/**
 * The privacy policy, a page shipped in the assets.
 */
public class Priavcy_Webview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or the findViewById lookups below find no views.
        setContentView(R.layout.activity_privacy);
        ((WebView) findViewById(R.id.webview)).loadUrl("file:///android_asset/privacy_policy.html");
        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends only this activity, so the screen below it in the back stack shows again.
                finish();
            }
        });
    }
}
