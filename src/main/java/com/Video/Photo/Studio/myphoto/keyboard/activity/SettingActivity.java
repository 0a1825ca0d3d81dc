/*
 * A settings screen with two switches stored through Prefrences under sound_enable and
 * vibration_enable. It also has a rating link, a privacy web view, a link to the developer's store
 * page, and a native banner ad shown when online. bindView puts the saved booleans into the
 * switches before attaching the change listeners. The banner is built in Fbnativebanner, whose
 * onAdLoaded calls inflateAd to inflate native_banner_ad_unit into native_banner_ad_container and
 * register it. onDestroy destroys the banner if one was created.
 */
package com.Video.Photo.Studio.myphoto.keyboard.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Video.Photo.Studio.myphoto.keyboard.R;
import com.Video.Photo.Studio.myphoto.keyboard.UtilityAds;
import com.Video.Photo.Studio.myphoto.keyboard.util.Prefrences;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends AppCompatActivity {


    private SwitchCompat switchSound;
    private SwitchCompat switchVibration;


    private NativeBannerAd nativeBannerAd;
    private RelativeLayout nativeBannerAdContainer;
    private LinearLayout adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        bindView();
        if (UtilityAds.isOnline(getApplicationContext())) {
            Fbnativebanner();
        }

        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market: URI opens the store page for this app's own package name. If no app
                // handles that scheme, ActivityNotFoundException is caught and a toast is shown
                // instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SettingActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });

        findViewById(R.id.privacy).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(SettingActivity.this, Priavcy_Webview.class);
                        startActivity(intent);
                    }
                }
        );

        findViewById(R.id.moreapps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // An https URI, so a browser can handle it when no store app claims it.
              Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
              startActivity(intent);
            }
        });
    }


    @Override
    protected void onDestroy() {
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        super.onDestroy();
    }

    private void Fbnativebanner() {
        // Built with the activity context rather than the application context used on the other
        // screens; it is destroyed in onDestroy.
        nativeBannerAd = new NativeBannerAd(this, UtilityAds.nativefb_banner);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {


                // Only the banner currently held in the field is inflated; a stale or foreign Ad
                // is ignored.
                if (nativeBannerAd == null || nativeBannerAd != ad)
                {
                    return;
                }

                inflateAd( nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // load the ad
        nativeBannerAd.loadAd();
    }

    /**
     * Each call inflates a new native_banner_ad_unit and adds it to the container without removing
     * earlier children, so every call adds one more ad view. unregisterView clears any previous
     * registration of this ad before registerViewForInteraction binds the new views.
     */
    private void inflateAd( NativeBannerAd ad)
    {
        ad.unregisterView();
        nativeBannerAdContainer=findViewById(R.id.native_banner_ad_container);
        adView = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.native_banner_ad_unit,  nativeBannerAdContainer, false);
        nativeBannerAdContainer.addView( adView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this,  ad, true);
        // Index 0 puts the AdChoices icon ahead of any children the layout already gave its
        // container.
        adChoicesContainer.addView(adChoicesView, 0);

        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdCallToAction.setText( ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility( ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText( ad.getAdvertiserName());
        nativeAdSocialContext.setText( ad.getAdSocialContext());
        sponsoredLabel.setText( ad.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add( nativeAdTitle);
        clickableViews.add( nativeAdCallToAction);
        // Here the title and call-to-action are the clickable views and the icon view is passed
        // for the ad's icon; the social context and sponsored label do not react to clicks.
        ad.registerViewForInteraction( adView, nativeAdIconView, clickableViews);
    }



    private void bindView() {
        this.switchSound = findViewById(R.id.switchSound);
        this.switchVibration = findViewById(R.id.switchVibration);

        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // For a key that was never saved, the switch's first state depends on what
        // Prefrences.getBoolPref returns by default.
        boolean soundEnable = Prefrences.getBoolPref(this, "sound_enable");
        boolean vibrationEnable = Prefrences.getBoolPref(this, "vibration_enable");

        // The switches are set before the listeners below are attached, so restoring the saved
        // state does not write the preferences back.
        if (soundEnable) this.switchSound.setChecked(true);
        else this.switchSound.setChecked(false);
        if (vibrationEnable) this.switchVibration.setChecked(true);
        else this.switchVibration.setChecked(false);

        this.switchSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Both branches store the same value as isChecked, so each toggle is written
                // straight through to sound_enable.
                if (isChecked) {
                    Prefrences.setBoolPref(SettingActivity.this, "sound_enable", true);
                } else {
                    Prefrences.setBoolPref(SettingActivity.this, "sound_enable", false);
                }
            }
        });

        this.switchVibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Same pattern as the sound switch: vibration_enable always ends up equal to
                // isChecked.
                if (isChecked) {
                    Prefrences.setBoolPref(SettingActivity.this, "vibration_enable", true);
                } else {
                    Prefrences.setBoolPref(SettingActivity.this, "vibration_enable", false);
                }
            }
        });
    }

}
