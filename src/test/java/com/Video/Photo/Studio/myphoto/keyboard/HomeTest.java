/*
 * Robolectric tests for navigation from the home, exit and help screens. Each test takes a screen
 * through its setup lifecycle, clicks a view, and then checks either the next started activity or
 * that the screen is finishing.
 */
package com.Video.Photo.Studio.myphoto.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.Video.Photo.Studio.myphoto.keyboard.Exit.Exit_Activity;
import com.Video.Photo.Studio.myphoto.keyboard.activity.HelpActivity;
import com.Video.Photo.Studio.myphoto.keyboard.activity.MainActivity;
import com.Video.Photo.Studio.myphoto.keyboard.activity.Select_font_Style_activity;
import com.Video.Photo.Studio.myphoto.keyboard.activity.Select_lang_Activity;
import com.Video.Photo.Studio.myphoto.keyboard.activity.SettingActivity;
import com.Video.Photo.Studio.myphoto.keyboard.activity.ThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeOpensTheThemeFontLanguageAndSettingsScreens() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // onCreate must have stored this instance in the static field.
        assertSame(home, MainActivity.activity);
        int[] buttons = {R.id.theme, R.id.font, R.id.language, R.id.setting};
        Class<?>[] screens = {ThemeActivity.class, Select_font_Style_activity.class, Select_lang_Activity.class, SettingActivity.class};
        // Each click records one started intent, and getNextStartedActivity takes it off the
        // queue, so each button is checked in order against its matching screen class.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), TestSupport.startedClass(shadowOf(home).getNextStartedActivity()));
        }
    }

    @Test
    public void exitScreenClosesOnYesAndOnNo() {
        for (int button : new int[]{R.id.yes, R.id.no}) {
            // A fresh exit screen for each button, because the first click leaves its screen
            // finishing. Yes uses finishAffinity and No uses finish; both make isFinishing true.
            Activity exit = Robolectric.setupActivity(Exit_Activity.class);
            exit.findViewById(button).performClick();
            assertTrue(exit.isFinishing());
        }
    }

    @Test
    public void helpScreenClosesFromItsBackView() {
        Activity help = Robolectric.setupActivity(HelpActivity.class);
        // The back view must finish the help screen rather than start another.
        help.findViewById(R.id.layBack).performClick();
        assertTrue(help.isFinishing());
    }
}
