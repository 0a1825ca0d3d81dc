package com.Video.Photo.Studio.myphoto.keyboard;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;

/**
 * Ad placements and helpers shared by every screen; an ad is only asked for while online.
 */
public class UtilityAds {
    public static final String Native_FB = "Native_FB";
    public static final String nativefb_banner = "nativefb_banner";
    public static final String Interstitial_FB = "Interstitial_FB";
    public static final String Interstitial_Ggl = "Interstitial_Ggl";
    public static final String Banner_Ggl = "Banner_Ggl";

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Loads a Facebook interstitial and shows it as soon as it has loaded.
     */
    public static void FbFullAd(Context context) {
        final InterstitialAd interstitialAd = new InterstitialAd(context, Interstitial_FB);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Loads a Google interstitial and shows it as soon as it has loaded.
     */
    public static void fullScreenAdGgl(Context context) {
        final com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        interstitialAd.setAdUnitId(Interstitial_Ggl);
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Adds a Google banner to the layout and loads it.
     */
    public static void loaddBannerAd(Context context, RelativeLayout layout) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(Banner_Ggl);
        layout.addView(adView);
        adView.loadAd();
    }
}
