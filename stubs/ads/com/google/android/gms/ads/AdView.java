// Stand-in for Google Mobile Ads, which is not served here: no network, no real ads.
// The banner is a plain empty view; loading it does nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd() {
    }
}
