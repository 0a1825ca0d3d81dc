// Stand-in for the Facebook Audience Network SDK, which is not served here: no network, no real ads.
// A plain empty view: it plays nothing, so its listener is never called.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MediaViewListener listener) {
    }
}
