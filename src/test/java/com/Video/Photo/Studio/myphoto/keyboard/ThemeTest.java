/*
 * Tests the theme screen's three tabs: styles, asset backgrounds and colours. setUp starts the
 * screen, counts local custom_name broadcasts, and waits until the style grid's adapter is set,
 * since the lists load in the background. tap() clicks a grid cell, runs the main looper and
 * expects exactly one broadcast. It then returns the background that ShareTheme saved, which each
 * test checks field by field.
 */
package com.Video.Photo.Studio.myphoto.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.GridView;

import com.Video.Photo.Studio.myphoto.keyboard.activity.ThemeActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    private ThemeActivity screen;
    /**
     * Counts custom_name broadcasts; each test taps once, so tap() expects exactly 1.
     */
    private int broadcasts;

    @Before
    public void setUp() throws Exception {
        screen = Robolectric.setupActivity(ThemeActivity.class);
        LocalBroadcastManager.getInstance(screen).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts++;
            }
        }, new IntentFilter("custom_name"));
        GridView grid = screen.findViewById(R.id.gvBackgroundFromAssets);
        TestSupport.until(() -> grid.getAdapter() != null);
    }

    private JSONObject tap(int gridId, int position) throws Exception {
        GridView grid = screen.findViewById(gridId);
        // With no view passed, performItemClick calls the grid's item-click listener directly,
        // with position used as both position and id.
        grid.performItemClick(null, position, position);
        TestSupport.idle();
        assertEquals(1, broadcasts);
        return TestSupport.savedBackground();
    }

    @Test
    public void styleTabSavesTheMatchingStyle() throws Exception {
        // Seven styles; position 3 is the fourth, so it saves theme_4 and style_bg4.png, whose
        // numbers count from one.
        assertEquals(7, ((GridView) screen.findViewById(R.id.gvBackgroundFromAssets)).getAdapter().getCount());
        JSONObject saved = tap(R.id.gvBackgroundFromAssets, 3);
        assertEquals("theme_4", saved.getString("mStyleKeyboard"));
        assertEquals("style_demo/style_bg4.png", saved.getString("mPath_bg"));
        assertTrue(saved.getBoolean("isDrawable"));
        assertFalse(saved.getBoolean("isAssets") || saved.getBoolean("background"));
    }

    @Test
    public void backgroundTabSavesTheAssetPath() throws Exception {
        screen.findViewById(R.id.chooseBackground).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.viewBg).getVisibility());
        // The background tab reuses the same grid, now holding 5 asset images; position 1 saves
        // bg_theme/bg2.png with isAssets on.
        assertEquals(5, ((GridView) screen.findViewById(R.id.gvBackgroundFromAssets)).getAdapter().getCount());
        JSONObject saved = tap(R.id.gvBackgroundFromAssets, 1);
        assertEquals("bg_theme/bg2.png", saved.getString("mPath_bg"));
        assertTrue(saved.getBoolean("isAssets"));
        assertFalse(saved.getBoolean("isDrawable") || saved.getBoolean("background"));
    }

    @Test
    public void colourTabSavesTheColour() throws Exception {
        screen.findViewById(R.id.chooseColor).performClick();
        GridView colours = screen.findViewById(R.id.gvColor);
        assertEquals(View.VISIBLE, colours.getVisibility());
        // 36 colours; position 35, the last, saves #ff448aff as mColor_bg and clears all three
        // image flags.
        assertEquals(36, colours.getAdapter().getCount());
        JSONObject saved = tap(R.id.gvColor, 35);
        assertEquals("#ff448aff", saved.getString("mColor_bg"));
        assertFalse(saved.getBoolean("isAssets") || saved.getBoolean("isDrawable") || saved.getBoolean("background"));
    }

    @Test
    public void aTabTappedBeforeTheStylesLoadKeepsItsList() throws Exception {
        // The paused executor holds AsyncTasks until runAll, so the background tab is chosen while
        // the styles are still loading; the test then checks that the late load leaves the 5-image
        // background list in place.
        PausedExecutorService loader = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(loader);
        // The setUp screen is replaced by one started after the override, so this screen's loading
        // tasks go to the paused executor.
        screen = Robolectric.setupActivity(ThemeActivity.class);
        screen.findViewById(R.id.chooseBackground).performClick();
        loader.runAll();
        GridView grid = screen.findViewById(R.id.gvBackgroundFromAssets);
        TestSupport.until(() -> grid.getAdapter() != null);
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals("bg_theme/bg2.png", tap(R.id.gvBackgroundFromAssets, 1).getString("mPath_bg"));
    }
}
