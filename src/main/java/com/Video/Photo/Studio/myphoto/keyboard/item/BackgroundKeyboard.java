package com.Video.Photo.Studio.myphoto.keyboard.item;

import com.Video.Photo.Studio.myphoto.keyboard.util.Constance;

/**
 * The keyboard's background: a style, an image from the assets or a drawable, the user's own photo
 * (background on) or a plain colour when every flag is off.
 */
public class BackgroundKeyboard {
    private String mStyleKeyboard;
    private boolean background;
    private boolean isAssets;
    private boolean isDrawable;
    private String mPath_bg = Constance.DefaultConfig.PATH_BG_DEFAULT;
    private String mColor_bg = Constance.DefaultConfig.COLOR_BG_DEFAULT;

    public void setmStyleKeyboard(String mStyleKeyboard) {
        this.mStyleKeyboard = mStyleKeyboard;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public void setIsAssets(boolean isAssets) {
        this.isAssets = isAssets;
    }

    public void setIsDrawable(boolean isDrawable) {
        this.isDrawable = isDrawable;
    }

    public void setmPath_bg(String mPath_bg) {
        this.mPath_bg = mPath_bg;
    }

    public void setmColor_bg(String mColor_bg) {
        this.mColor_bg = mColor_bg;
    }
}
