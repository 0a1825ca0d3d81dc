/*
 * Tests the setup screen: which of its three step buttons shows for the system's enabled input
 * methods and default, the theme it saves on first launch, where its buttons lead, and how back
 * behaves online and offline. keyboard() writes the fake system state through the
 * InputMethodManager shadow and the secure default_input_method setting. shownSteps() reads back
 * which step buttons are visible. Storage permissions are granted before each test so the screen's
 * permission request is answered without opening another screen.
 */
package com.Video.Photo.Studio.myphoto.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.Video.Photo.Studio.myphoto.keyboard.Exit.Exit_Activity;
import com.Video.Photo.Studio.myphoto.keyboard.activity.HelpActivity;
import com.Video.Photo.Studio.myphoto.keyboard.activity.Main2Activity;
import com.Video.Photo.Studio.myphoto.keyboard.activity.MainActivity;
import com.Video.Photo.Studio.myphoto.keyboard.item.ObjectTheme;
import com.Video.Photo.Studio.myphoto.keyboard.util.ShareTheme;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetupScreenTest {
    private static final String PKG = "com.Video.Photo.Studio.myphoto.keyboard";
    /**
     * Input method entries handed to the shadow: ours uses the app's package and SoftKeyboard
     * class, while other is a foreign one that keeps the enabled list non-empty.
     */
    private final InputMethodInfo ours = new InputMethodInfo(PKG, PKG + ".SoftKeyboard", "Photo Keyboard", null);
    private final InputMethodInfo other = new InputMethodInfo("com.other.ime", "com.other.ime.Ime", "Other", null);

    @Before
    public void setUp() {
        TestSupport.grantStorage();
    }

    private void keyboard(boolean enabled, boolean isDefault) {
        InputMethodManager imm = RuntimeEnvironment.getApplication().getSystemService(InputMethodManager.class);
        // When disabled, only the foreign method is listed, so no entry from this package can be
        // found.
        shadowOf(imm).setEnabledInputMethodInfoList(enabled ? Arrays.asList(other, ours) : Arrays.asList(other));
        // The default is written by id; when ours is not the default, the foreign method's id is
        // written, so the setting is never empty.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "default_input_method",
                (isDefault ? ours : other).getId());
    }

    private static List<Integer> shownSteps(Main2Activity screen) {
        List<Integer> shown = new ArrayList<>();
        // The three step buttons are checked in this fixed order, so a screen showing one step
        // yields a one-element list that the tests compare directly.
        for (int id : new int[]{R.id.btn_enable, R.id.btn_switch, R.id.btn_finish}) {
            if (screen.findViewById(id).getVisibility() == View.VISIBLE) {
                shown.add(id);
            }
        }
        return shown;
    }

    @Test
    public void showsOneStepFromTheSystemsInputMethods() {
        keyboard(false, false);
        ActivityController<Main2Activity> controller = Robolectric.buildActivity(Main2Activity.class).setup();
        assertEquals(Arrays.asList(R.id.btn_enable), shownSteps(controller.get()));
        keyboard(true, false);
        // pause().resume() makes the screen run onResume again, the point where it must re-read
        // the system state; the first resume came from setup().
        controller.pause().resume();
        assertEquals(Arrays.asList(R.id.btn_switch), shownSteps(controller.get()));
        keyboard(true, true);
        controller.pause().resume();
        assertEquals(Arrays.asList(R.id.btn_finish), shownSteps(controller.get()));
    }

    @Test
    public void firstLaunchSavesTheDefaultThemeOnce() throws Exception {
        // Starting on empty preferences must store the default theme: theme_1 with
        // style_demo/style_bg1.png drawn as a drawable, with the asset and background flags off.
        Robolectric.setupActivity(Main2Activity.class);
        JSONObject saved = TestSupport.savedBackground();
        assertEquals("theme_1", saved.getString("mStyleKeyboard"));
        assertEquals("style_demo/style_bg1.png", saved.getString("mPath_bg"));
        assertTrue(saved.getBoolean("isDrawable"));
        assertFalse(saved.getBoolean("isAssets") || saved.getBoolean("background"));

        // Saving theme_5 and starting the screen again shows that the default is written only when
        // nothing is saved, not on every launch.
        ObjectTheme theme = ShareTheme.getmIntance(RuntimeEnvironment.getApplication()).getObjectTheme();
        theme.getBackgroundKeyboard().setmStyleKeyboard("theme_5");
        ShareTheme.getmIntance(RuntimeEnvironment.getApplication()).saveData(theme);
        Robolectric.setupActivity(Main2Activity.class);
        assertEquals("theme_5", TestSupport.savedBackground().getString("mStyleKeyboard"));
    }

    @Test
    public void buttonsOpenSettingsHelpAndHomeAndSwitchRechecksOnFocus() {
        keyboard(false, false);
        Main2Activity screen = Robolectric.setupActivity(Main2Activity.class);
        screen.findViewById(R.id.btn_enable).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        screen.findViewById(R.id.btn_tutorial).performClick();
        assertEquals(HelpActivity.class.getName(), TestSupport.startedClass(shadowOf(screen).getNextStartedActivity()));

        keyboard(true, false);
        // After the switch click, the default changes, as if the user had picked this keyboard in
        // the system's chooser.
        screen.findViewById(R.id.btn_switch).performClick();
        keyboard(true, true);
        // Losing focus must not refresh the steps, so switch still shows; only regaining focus, as
        // after the chooser closes, re-reads the default and shows finish.
        screen.onWindowFocusChanged(false);
        assertEquals(Arrays.asList(R.id.btn_switch), shownSteps(screen));
        screen.onWindowFocusChanged(true);
        assertEquals(Arrays.asList(R.id.btn_finish), shownSteps(screen));
        screen.findViewById(R.id.btn_finish).performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.startedClass(shadowOf(screen).getNextStartedActivity()));
    }

    @Test
    public void backOpensTheExitScreenOnline() {
        Main2Activity screen = Robolectric.setupActivity(Main2Activity.class);
        screen.onBackPressed();
        assertEquals(Exit_Activity.class.getName(), TestSupport.startedClass(shadowOf(screen).getNextStartedActivity()));
        // Online, back starts the exit screen and leaves this one running.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void offlineBackNeedsASecondPressWithinTwoSeconds() {
        // With no active network, back follows a double-press rule instead of opening the exit
        // screen.
        TestSupport.offline();
        Main2Activity screen = Robolectric.setupActivity(Main2Activity.class);
        screen.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // After 2000 ms the first press no longer counts, so the second press only arms the rule
        // again and shows no finish; the third press, within the window, finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
