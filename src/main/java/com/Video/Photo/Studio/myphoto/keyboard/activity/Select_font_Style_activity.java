/*
 * Lists the bundled font file names in a grid for selection, and loads a banner into gogole_banner
 * when online. addFonttoList must run before the adapter is built, because ListFontAdapters
 * receives listFont; the back layout just finishes the activity.
 */
package com.Video.Photo.Studio.myphoto.keyboard.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.Video.Photo.Studio.myphoto.keyboard.R;
import com.Video.Photo.Studio.myphoto.keyboard.UtilityAds;
import com.Video.Photo.Studio.myphoto.keyboard.adapter.ListFontAdapters;
import com.Video.Photo.Studio.myphoto.keyboard.util.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class Select_font_Style_activity extends AppCompatActivity {

    private List<String> listFont;

    private MyGridView gridFont;
    private ListFontAdapters fontAdapter;

    RelativeLayout gogole_banner;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_font__style_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                finish();
            }
        });
        // listFont stays null until this runs, so it must come before the ListFontAdapters
        // construction below.
        addFonttoList();
        gridFont = findViewById(R.id.gridFont);
        fontAdapter = new ListFontAdapters(Select_font_Style_activity.this, listFont);
        gridFont.setAdapter(fontAdapter);
        gogole_banner = findViewById(R.id.gogole_banner);
        if (UtilityAds.isOnline(getApplicationContext())) {
            UtilityAds.loaddBannerAd(getApplicationContext(), gogole_banner);
        }


    }



    /**
     * The order sets the grid positions, with Roboto-Regular.ttf first; names keep their case as
     * written, mixing .ttf and .TTF.
     */
    private void addFonttoList() {
        listFont = new ArrayList<>();
        listFont.add("Roboto-Regular.ttf");
        listFont.add("font1.ttf");
        listFont.add("font2.ttf");
        listFont.add("font3.TTF");
        listFont.add("font4.ttf");
        listFont.add("font5.TTF");
        listFont.add("font6.ttf");
        listFont.add("font7.TTF");
        listFont.add("font8.TTF");
        listFont.add("font9.TTF");
        listFont.add("font10.ttf");
        listFont.add("font11.ttf");
    }

}
