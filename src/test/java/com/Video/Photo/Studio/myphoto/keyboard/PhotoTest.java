/*
 * Robolectric tests for the photo-background path through the theme screen's pick button, the crop
 * screen and the saved theme. pick serves a generated PNG of a chosen size through the shadow
 * content resolver as the gallery result. cropped presses the crop screen's Done button and
 * returns the bitmap it left in Constance.
 */
package com.Video.Photo.Studio.myphoto.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.Video.Photo.Studio.myphoto.keyboard.activity.CropActivity;
import com.Video.Photo.Studio.myphoto.keyboard.activity.ThemeActivity;
import com.Video.Photo.Studio.myphoto.keyboard.util.Constance;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoTest {

    /** Picks a made image in the theme screen's gallery request; returns the crop screen it opens. */
    private static Intent pick(ThemeActivity screen, int width, int height) {
        screen.findViewById(R.id.choosePhoto).performClick();
        // The gallery request is wrapped in a chooser; the ACTION_GET_CONTENT intent itself is the
        // chooser's EXTRA_INTENT.
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        Intent request = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Creates a blank bitmap of the wanted size and encodes it losslessly, so decoding it
        // gives back exactly these dimensions.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Registers the bytes under the content URI, so opening that URI through the resolver
        // returns this PNG.
        shadowOf(screen.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        // Returns the chosen URI as a successful result for the chooser request; the next activity
        // the theme screen started for a result is returned as the crop intent.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    private static Bitmap cropped(Intent crop) {
        // Built with the intent the theme screen started, so the crop screen uses whatever that
        // screen set up.
        CropActivity cropScreen = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        cropScreen.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropScreen).getResultCode());
        // The crop is read from the static Constance field, where CropActivity leaves it on Done.
        return Constance.RESULT_BITMAP;
    }

    @Test
    public void aPickedPhotoIsCroppedSavedAndMadeTheBackground() throws Exception {
        ThemeActivity screen = Robolectric.setupActivity(ThemeActivity.class);
        Intent crop = pick(screen, 640, 300);
        assertEquals(CropActivity.class.getName(), TestSupport.startedClass(crop));
        Bitmap bitmap = cropped(crop);
        // Only the ratio is checked, because decoding may halve the 640x300 image depending on
        // screen width. The crop is 4:3 either way, for example 400x300 from the full size.
        assertEquals(4 * bitmap.getHeight() / 3, bitmap.getWidth());

        // Passing RESULT_OK for the crop request makes the theme screen save the cropped image and
        // the background settings.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, null);
        JSONObject saved = TestSupport.savedBackground();
        File file = new File(saved.getString("mPath_bg"));
        // The saved path must name a non-empty file whose name starts with cropped_.
        assertTrue(file.getName().startsWith("cropped_") && file.length() > 0);
        assertTrue(saved.getBoolean("background"));
        assertTrue(!saved.getBoolean("isAssets"));
    }

    @Test
    public void aTallPhotoKeepsItsFullWidthCentredAt4To3() {
        ThemeActivity screen = Robolectric.setupActivity(ThemeActivity.class);
        // When no halving happens, the crop keeps the full 300 px width and the height becomes
        // 300*3/4=225, cut from the middle of the 900 px.
        Bitmap bitmap = cropped(pick(screen, 300, 900));
        assertEquals(300, bitmap.getWidth());
        assertEquals(225, bitmap.getHeight());
    }

    @Test
    public void aCancelledPickChangesNothing() throws Exception {
        ThemeActivity screen = Robolectric.setupActivity(ThemeActivity.class);
        screen.findViewById(R.id.choosePhoto).performClick();
        // Cancelling the gallery result must start no crop screen and save no background.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        assertNull(TestSupport.savedBackground());
    }
}
