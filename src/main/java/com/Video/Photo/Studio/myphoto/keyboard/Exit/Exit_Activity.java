/*
 * Confirmation screen with two buttons. Yes calls finishAffinity, which finishes this activity and
 * the activities below it in the task that share its affinity. No only finishes this screen,
 * returning to whichever screen started it.
 */
package com.Video.Photo.Studio.myphoto.keyboard.Exit;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.Video.Photo.Studio.myphoto.keyboard.R;

/**
 * Asks whether to leave: Yes closes the app, No goes back to the setup screen.
 */
public class Exit_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike finish, this also closes the activities beneath it with the same
                // affinity, so the user does not land back on an earlier screen.
                finishAffinity();
            }
        });
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
