/*
 * Shows the image at Constance.IMAGE_PATH scaled near screen width. On Done it crops the centred
 * 4:3 region, stores it in the static Constance.RESULT_BITMAP and finishes with RESULT_OK. Back
 * and the back view finish with RESULT_CANCELED. The caller reads the bitmap from Constance after
 * an OK result.
 */
package com.Video.Photo.Studio.myphoto.keyboard.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.Video.Photo.Studio.myphoto.keyboard.R;
import com.Video.Photo.Studio.myphoto.keyboard.util.Constance;

/**
 * Shows the image at Constance.IMAGE_PATH; Done hands back its largest centred 4:3 part, the
 * keyboard's rough shape, in Constance.RESULT_BITMAP.
 */
public class CropActivity extends Activity {
    /**
     * Decoded once in onCreate and cropped on Done, so the crop uses the same downsampled pixels
     * the user saw.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        bitmap = decode(Constance.IMAGE_PATH, getResources().getDisplayMetrics().widthPixels);
        ((ImageView) findViewById(R.id.cropImage)).setImageBitmap(bitmap);
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constance.RESULT_BITMAP = crop(bitmap);
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Decodes the file halving its size while it stays at least as wide as the screen.
     */
    private static Bitmap decode(String path, int screenWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, allocating no pixels, so a sample size can be
        // chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while one more halving still leaves the width at least the screen's.
        // For a 4000 px file on a 1080 px screen: 4000/2=2000 passes and 4000/4=1000 fails, so the
        // sample is 2 and the bitmap is 2000 px wide.
        while (options.outWidth / (sample * 2) >= screenWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    static Bitmap crop(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Compares the width-to-height ratio with 4/3 by cross-multiplying in integers. A 640x300
        // image is too wide (1920 > 1200), so width becomes 300*4/3=400 and x starts at 120. A
        // 300x900 image keeps width 300, height becomes 225 and y starts at 337.
        if (width * 3 > height * 4) {
            width = height * 4 / 3;
        } else {
            height = width * 3 / 4;
        }
        return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
    }
}
