/*
 * Custom view showing a five-dot loading indicator. A self-reposting Runnable moves the
 * highlighted index every 300 ms and redraws. Attach, detach and visibility changes restart or
 * remove the pending step, so it is rescheduled only while isShown is true.
 */
package com.Video.Photo.Studio.myphoto.keyboard.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots with one highlighted; the highlight steps along on a timer while the view is shown.
 */
public class DotsProgressBar extends View {
    private static final int DOT_COUNT = 5;
    private static final long STEP_MS = 300;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Wraps from 4 back to 0, so the highlight cycles through the dots.
            current = (current + 1) % DOT_COUNT;
            invalidate();
            postDelayed(this, STEP_MS);
        }
    };

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Splits the width into equal cells with one dot centred in each. For 500x40 px, cells are
        // 100 wide, the radius is min(100,40)/4=10 and the centres fall at x=50, 150, ..., 450.
        float cell = getWidth() / (float) DOT_COUNT;
        float radius = Math.min(cell, getHeight()) / 4f;
        for (int i = 0; i < DOT_COUNT; i++) {
            paint.setColor(i == current ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    private void restart() {
        // Removing first keeps one pending step at most; without it, each visibility change would
        // start another chain and speed the animation up.
        removeCallbacks(step);
        if (isShown()) {
            postDelayed(step, STEP_MS);
        }
    }
}
