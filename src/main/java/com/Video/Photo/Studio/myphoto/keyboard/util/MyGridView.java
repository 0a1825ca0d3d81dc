/*
 * GridView that, when its layout height is wrap_content, measures against a very large AT_MOST
 * bound so it grows to its full content height. Any other height spec is passed to GridView
 * unchanged.
 */
package com.Video.Photo.Studio.myphoto.keyboard.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        // With wrap_content, measure with the largest size so every row is shown
        if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Shifting right by 2 keeps the size within the 30 bits a MeasureSpec reserves for
            // size, since its top two bits hold the mode.
            height = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        } else {
            height = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, height);
    }
}
