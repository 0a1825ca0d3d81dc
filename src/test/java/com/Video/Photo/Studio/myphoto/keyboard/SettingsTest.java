/*
 * Drives the settings screen under Robolectric. It checks that the sound and vibration switches
 * start checked, and that a flipped switch is written to preferences and read back by a fresh
 * screen. It checks that the rate, more-apps and privacy rows start the expected activities and
 * that the policy page loads its asset. It also checks that rating shows a toast when nothing can
 * answer the market intent.
 */
package com.Video.Photo.Studio.myphoto.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.Video.Photo.Studio.myphoto.keyboard.activity.Priavcy_Webview;
import com.Video.Photo.Studio.myphoto.keyboard.activity.SettingActivity;
import com.Video.Photo.Studio.myphoto.keyboard.util.Prefrences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void switchesStartOnAndKeepWhatIsChosen() {
        SettingActivity screen = Robolectric.setupActivity(SettingActivity.class);
        SwitchCompat sound = screen.findViewById(R.id.switchSound);
        // Both switches must be checked on a fresh install; Robolectric gives each test an empty
        // preference store, so this is the default and not a value left by another test.
        assertTrue(sound.isChecked() && ((SwitchCompat) screen.findViewById(R.id.switchVibration)).isChecked());
        sound.performClick();
        assertFalse(Prefrences.getBoolPref(screen, "sound_enable"));
        // A second activity instance shows whether the switch state comes from the saved
        // sound_enable preference rather than from the first screen's views; vibration was not
        // touched, so it must stay on.
        SettingActivity reopened = Robolectric.setupActivity(SettingActivity.class);
        assertFalse(((SwitchCompat) reopened.findViewById(R.id.switchSound)).isChecked());
        assertTrue(((SwitchCompat) reopened.findViewById(R.id.switchVibration)).isChecked());
    }

    @Test
    public void linksOpenTheStoreThePolicyAndMoreApps() throws Exception {
        SettingActivity screen = Robolectric.setupActivity(SettingActivity.class);
        // Runs posted main-looper work, such as the ad stubs' load callbacks, so the native banner
        // has been added to its container before its child count is checked.
        TestSupport.idle();
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.native_banner_ad_container)).getChildCount());
        screen.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + screen.getPackageName(), rate.getDataString());
        screen.findViewById(R.id.moreapps).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Developer", shadowOf(screen).getNextStartedActivity().getDataString());

        screen.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(screen).getNextStartedActivity();
        // The privacy click's intent is built into an activity by hand, because Robolectric only
        // records started activities and never launches them.
        Priavcy_Webview policy = Robolectric.buildActivity(Priavcy_Webview.class, privacy).setup().get();
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
        // Opening the asset shows that privacy_policy.html is packaged; open throws if the file is
        // missing, which fails the test.
        policy.getAssets().open("privacy_policy.html").close();
        policy.findViewById(R.id.layBack).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void rateWithoutAStoreAppShowsAToast() {
        // checkActivities(true) makes startActivity throw ActivityNotFoundException when no
        // activity resolves the intent, which is how a device without a store app is simulated;
        // the expected toast text keeps its leading space.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SettingActivity screen = Robolectric.setupActivity(SettingActivity.class);
        screen.findViewById(R.id.rate).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
