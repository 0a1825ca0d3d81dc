// Stand-in for the Facebook Audience Network SDK, which is not served here: no network, no real ads.
// A plain empty view, as high as its type says.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeAdScrollView extends View {
    public NativeAdScrollView(Context context, NativeAdsManager manager, NativeAdView.Type type) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(300 * context.getResources().getDisplayMetrics().density)));
    }
}
