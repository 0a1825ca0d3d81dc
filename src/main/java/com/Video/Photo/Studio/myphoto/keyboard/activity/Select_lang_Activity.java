/*
 * Shows a grid of three language names and two kinds of ads: one native banner in
 * native_ad_container and a scroll view of native ads in hscroll_container. The banner loads only
 * when online, through createAndLoadNativeAd, and its onAdLoaded callback draws it with
 * reloadAdContainer using the colours set in onCreate. The ads manager is created and loads in
 * every case, and onAdsLoaded swaps in a new scroll view each time. onDestroy destroys the banner
 * if one exists and detaches the manager's listener.
 */
package com.Video.Photo.Studio.myphoto.keyboard.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.Video.Photo.Studio.myphoto.keyboard.R;
import com.Video.Photo.Studio.myphoto.keyboard.UtilityAds;
import com.Video.Photo.Studio.myphoto.keyboard.adapter.ListLangAdapters;
import com.Video.Photo.Studio.myphoto.keyboard.util.MyGridView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdViewAttributes;
import com.facebook.ads.NativeAdsManager;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import java.util.ArrayList;
import java.util.List;

public class Select_lang_Activity extends AppCompatActivity implements NativeAdListener, NativeAdsManager.Listener {

    private List<String> listLang;
    private MyGridView gridLang;
    private ListLangAdapters langAdapter;

    private NativeAdsManager manager;
    NativeAdScrollView scrollView;

    private LinearLayout scrollViewContainer;


    NativeBannerAd mNativeBannerAd;
    private NativeBannerAdView.Type viewType;
    LinearLayout mNativeAdContainer;

    private final NativeAdViewAttributes adViewAttributes = new NativeAdViewAttributes();
    private int backgroundColor;
    private int rowBackgroundColor;
    private int titleColor;
    private int linkColor;
    private int contentColor;

    /**
     * viewType is fixed to HEIGHT_100 here and read only by reloadAdContainer.
     */
    public Select_lang_Activity() {
        this.viewType = NativeBannerAdView.Type.HEIGHT_100;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_lang_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Fills listLang before the adapter below takes it.
        addLangtoList();
        gridLang = findViewById(R.id.gridLang);
        langAdapter = new ListLangAdapters(Select_lang_Activity.this, listLang);
        gridLang.setAdapter(langAdapter);
        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View view) {
                finish();
            }
        });
        mNativeAdContainer = findViewById(R.id.native_ad_container);
        // The argb values are fully opaque greys and blues.
        backgroundColor = Color.LTGRAY;
        rowBackgroundColor = Color.WHITE;
        titleColor = Color.argb(255, 78, 86, 101);
        linkColor = Color.argb(255, 59, 89, 152);
        contentColor = Color.argb(255, 78, 86, 101);
        // The colour fields are assigned before the banner load starts, since reloadAdContainer
        // reads them once onAdLoaded fires.
        if (UtilityAds.isOnline(getApplicationContext())) {
            createAndLoadNativeAd();
        }


        this.scrollViewContainer = findViewById(R.id.hscroll_container);

        // Unlike the banner, this runs without the isOnline check. Five ads are requested, and the
        // listener is set before loadAds so the result reaches onAdsLoaded.
        this.manager = new NativeAdsManager( getApplicationContext(), UtilityAds.Native_FB, 5);
        this.manager.setListener( this);
        this.manager.loadAds( NativeAdBase.MediaCacheFlag.ALL);
    }


    @Override
    protected void onDestroy() {
        if (mNativeBannerAd != null) {
            mNativeBannerAd.destroy();
        }
        // Clearing the listener keeps later load results from reaching onAdsLoaded on this
        // destroyed activity.
        manager.setListener(null);
        super.onDestroy();
    }

    private void addLangtoList() {
        listLang = new ArrayList<>();
        listLang.add("English");
        listLang.add("Hindi");
        listLang.add("Gujarati");

    }



    @Override
    public void onAdsLoaded() {
        if (getApplicationContext() == null) {
            return;
        }
        // Removing the previous scroll view first means a repeated onAdsLoaded leaves exactly one
        // in the container.
        if (this.scrollView != null) {
            this.scrollViewContainer.removeView( this.scrollView);
        }
        // HEIGHT_300 applies to the scrolled ads, while the single banner uses HEIGHT_100 from
        // viewType.
        this.scrollView = new NativeAdScrollView( getApplicationContext(), this.manager, NativeAdView.Type.HEIGHT_300);
        this.scrollViewContainer.addView( this.scrollView);
    }

    
    /**
     * Manager errors are ignored; nothing is added to the scroll container.
     */
    public void onAdError(AdError adError) {
    }

    protected void createAndLoadNativeAd() {
        this.mNativeBannerAd = new NativeBannerAd(getApplicationContext(), UtilityAds.nativefb_banner);
        this.mNativeBannerAd.setAdListener(this);
        this.mNativeBannerAd.loadAd();
    }

    private void reloadAdContainer() {
        // Renders only when the banner exists and has finished loading; otherwise the container is
        // left as it is.
        if (this.mNativeBannerAd != null && this.mNativeBannerAd.isAdLoaded()) {
            // removeAllViews before addView at index 0 keeps a single banner view, even if this
            // runs more than once.
            this.mNativeAdContainer.removeAllViews();
            this.adViewAttributes.setBackgroundColor(this.rowBackgroundColor);
            this.adViewAttributes.setTitleTextColor(this.titleColor);
            this.adViewAttributes.setDescriptionTextColor(this.contentColor);
            this.adViewAttributes.setButtonBorderColor(this.linkColor);
            this.adViewAttributes.setButtonTextColor(this.linkColor);
            View render = NativeBannerAdView.render( getApplicationContext(), this.mNativeBannerAd, this.viewType,  this.adViewAttributes);
            this.mNativeAdContainer.addView(render, 0);
            // Fully transparent, so only the ad's own row background shows.
            this.mNativeAdContainer.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks for any Ad other than the current banner.
        if (this.mNativeBannerAd == null || this.mNativeBannerAd != ad) {
            return;
        }
        reloadAdContainer();
    }

    
    public void onAdClicked(Ad ad) {
    }

    
    public void onMediaDownloaded(Ad ad) {
    }

    
    public void onError(Ad ad, AdError adError) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
