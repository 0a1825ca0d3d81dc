/*
 * Stores a pair of text colour strings, one small and one main, fixed at construction.
 */
package com.Video.Photo.Studio.myphoto.keyboard.item;

public class ItemKeyBroad {
    private String colorTextSmall;
    private String colorTextMain;

    public ItemKeyBroad(String colorTextSmall, String colorTextMain) {
        this.colorTextSmall = colorTextSmall;
        this.colorTextMain = colorTextMain;
    }
}
