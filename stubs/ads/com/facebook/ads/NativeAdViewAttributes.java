// Stand-in for the Facebook Audience Network SDK, which is not served here: no network, no real ads.
package com.facebook.ads;

public class NativeAdViewAttributes {
    int backgroundColor;

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setTitleTextColor(int color) {
    }

    public void setDescriptionTextColor(int color) {
    }

    public void setButtonBorderColor(int color) {
    }

    public void setButtonTextColor(int color) {
    }
}
