/*
 * Pager contract giving each page index an icon and the page count.
 */
package com.Video.Photo.Studio.myphoto.keyboard.adapter;

public interface IconPagerAdapter {
    Object getIconResId(int index);

    int getCount();
}
