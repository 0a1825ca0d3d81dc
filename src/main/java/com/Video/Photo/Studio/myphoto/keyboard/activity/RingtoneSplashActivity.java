/*
 * Shows a full-screen splash and then hands off to Main2Activity. Three things trigger that
 * hand-off: a 25-second timer while a native ad loads (if UtilityAds.isOnline reports a
 * connection), a 6-second timer otherwise, or a tap on skip. When the ad arrives, onAdLoaded swaps
 * the progress dots and splash image for the ad container. The static inflateAd then fills the
 * inflated native_ad_unit views with the ad's text and registers its clickable views. The timer
 * and skip paths both call finish right after starting Main2Activity, so the splash does not stay
 * on the back stack.
 */
package com.Video.Photo.Studio.myphoto.keyboard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Video.Photo.Studio.myphoto.keyboard.R;
import com.Video.Photo.Studio.myphoto.keyboard.UtilityAds;
import com.Video.Photo.Studio.myphoto.keyboard.custom.DotsProgressBar;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad SDK's callbacks below only run after onCreate has set this activity as the listener,
 * which happens only in the online branch.
 */
public class RingtoneSplashActivity extends Activity implements NativeAdListener {
    DotsProgressBar dotsProgressBar;
    Button skip;
    ImageView splash;
    SharedPreferences defaultSharedPreferences;
    NativeAd nativeAd;
    LinearLayout nativeAdContainer;
    private LinearLayout adView;
    // Holds the timer, so that onDestroy can cancel it before it starts a second setup screen.
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView( R.layout.splash_screen);
        // FLAG_FULLSCREEN is passed as both the value and the mask, so only that bit changes.
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_KEEP_SCREEN_ON is cleared again in onStop and onDestroy.
        getWindow().addFlags( WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        this.dotsProgressBar = findViewById( R.id.dotsProgressBar);
        this.skip = findViewById( R.id.skip);
        this.splash = findViewById( R.id.splash);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        // Inflated with attachToRoot false so it gets the container's layout params, then added
        // explicitly on the next line. The field is what onAdLoaded checks and passes to
        // inflateAd.
        adView = ( LinearLayout) LayoutInflater.from(this).inflate( R.layout.native_ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(adView);

        // The ad object is created whether or not the device is online, so the field is non-null
        // for onAdLoaded and onDestroy, but loadAd is called only in the online branch.
        nativeAd = new NativeAd(getApplicationContext(), UtilityAds.Native_FB);

        // Online, the fallback timer is 25000 ms and runs while the ad request is pending; offline
        // it is 6000 ms, and no ad is requested.
        if (UtilityAds.isOnline(getApplicationContext())) {
            nativeAd.setAdListener(this);
            nativeAd.loadAd();
            // The Handler was created during construction on the main thread, so this runnable
            // runs on that thread and may start activities directly.
            handler.postDelayed(new Runnable() {
                @Override
    
                public void run() {
                    RingtoneSplashActivity.this.startActivity(new Intent( RingtoneSplashActivity.this, Main2Activity.class));
                    RingtoneSplashActivity.this.finish();
                }
            }, 25000);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
    
                public void run() {
                    RingtoneSplashActivity.this.startActivity(new Intent( RingtoneSplashActivity.this, Main2Activity.class));
                    RingtoneSplashActivity.this.finish();
                }
            }, 6000);
        }
        // The listener is attached in both branches; onAdLoaded is where the shown code makes skip
        // VISIBLE.
        this.skip.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                RingtoneSplashActivity.this.startActivity(new Intent( RingtoneSplashActivity.this, Main2Activity.class));
                RingtoneSplashActivity.this.finish();
            }
        });


    }

    
    /**
     * Load failures are ignored: the splash keeps its dots and image until the timer or skip ends
     * it.
     */
    public void onError(Ad ad, AdError adError) {
    }

    
    /**
     * The progress dots and splash image disappear and the ad container and skip button take their
     * place.
     */
    public void onAdLoaded(Ad ad) {
        this.dotsProgressBar.setVisibility( View.GONE);
        this.splash.setVisibility( View.GONE);
        this.nativeAdContainer.setVisibility(View.VISIBLE);
        this.skip.setVisibility(View.VISIBLE);
        // The visibility changes above run for any Ad passed in; only the ad created in onCreate
        // is actually rendered, and only while adView exists.
        if (nativeAd != null && nativeAd == ad) {
            if (adView == null) {
                return;
            }
            // Clears any earlier registration of this ad, so inflateAd's
            // registerViewForInteraction starts from an unregistered ad.
            nativeAd.unregisterView();
            inflateAd( nativeAd,  adView, getApplicationContext());
            // Returning false leaves each touch unconsumed, so the ad's own click handling still
            // receives it.
            nativeAd.setOnTouchListener(new View.OnTouchListener() {
                @Override
    
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        view.getId();
                    }
                    return false;
                }
            });
        }
    }

    
    public void onAdClicked(Ad ad) {
    }

    
    public void onLoggingImpression(Ad ad) {
    }
    
    @Override

    public void onStart() 
    {
        super.onStart();
    }
	

	@Override
    protected void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // finish followed by System.exit ends the whole process, not only this activity, so no
        // pending timer fires afterwards.
        finish();
        System.exit(0);
    }

    @Override
    protected void onDestroy() {
        // A null token matches every callback and message posted on this handler, whichever of the
        // two timers that was.
        handler.removeCallbacksAndMessages(null);
        nativeAd.destroy();
        System.gc();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }



    @Override
    public void onMediaDownloaded(Ad ad) {
    }





    /**
     * Works only from its arguments, so any view holding the native_ad_unit ids can be filled, and
     * each findViewById assumes those ids exist in adView. The text views are filled from the ad,
     * then the icon, media and call-to-action are registered as the clickable views, and the text
     * views are tagged with their component roles.
     */
    public static void inflateAd(NativeAd ad, View adView, Context context) {


        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);



        nativeAdMedia.setListener(new MediaViewListener() {
            @Override
            public void onVolumeChange(MediaView mediaView, float v) {

            }

            @Override
            public void onPause(MediaView mediaView) {

            }

            @Override
            public void onPlay(MediaView mediaView) {

            }

            @Override
            public void onComplete(MediaView mediaView) {

            }

            @Override
            public void onEnterFullscreen(MediaView mediaView) {

            }

            @Override
            public void onExitFullscreen(MediaView mediaView) {

            }

            @Override
            public void onFullscreenBackground(MediaView mediaView) {

            }

            @Override
            public void onFullscreenForeground(MediaView mediaView) {

            }
        } );
        // Set the Text.
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        sponsoredLabel.setText(ad.getSponsoredTranslation());


        // Register the icon, media and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(nativeAdMedia);
        clickableViews.add(nativeAdCallToAction);
        // adView is the registered container. The media and icon views are the ones the SDK fills,
        // and only the three listed views react to clicks; title and body do not.
        ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

        // Tag views
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);
    }
	
	@Override
    public void onPointerCaptureChanged(boolean hasCapture) { }

}
