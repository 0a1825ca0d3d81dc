// Stand-in for the Facebook Audience Network SDK, which is not served here: no network, no real ads.
// A load always succeeds: the listener hears onAdLoaded on the main thread.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag { ALL }

    public enum NativeComponentTag {
        AD_ICON, AD_TITLE, AD_BODY, AD_SOCIAL_CONTEXT, AD_CALL_TO_ACTION;

        public static void tagView(View view, NativeComponentTag tag) {
            view.setTag(tag);
        }
    }

    private NativeAdListener listener;
    private boolean loaded;

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(NativeAdBase.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void unregisterView() {
    }

    public void destroy() {
        listener = null;
    }

    /**
     * Returns a fixed name whatever is loaded, while the SDK gives the advertiser name of the ad
     * it received.
     */
    public String getAdvertiserName() {
        return "Stand-in ad";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getAdCallToAction() {
        return "Open";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }
}
