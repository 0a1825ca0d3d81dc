// Stand-in for the Facebook Audience Network SDK, which is not served here: no network, no real ads.
// render gives a plain empty view, as high as its type says, in the attributes' background colour.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeBannerAdView {
    public enum Type { HEIGHT_100 }

    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        View view = new View(context);
        view.setBackgroundColor(attributes.backgroundColor);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(100 * context.getResources().getDisplayMetrics().density)));
        return view;
    }
}
