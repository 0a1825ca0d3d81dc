/*
 * Tests the splash screen. Online, the stubbed native ad loads through a main-looper callback and
 * replaces the splash image and progress dots, and skip opens the setup screen and finishes the
 * splash. Offline, a timer opens the setup screen after 6 seconds. After skip and destroy, the
 * pending timer must not open setup a second time.
 */
package com.Video.Photo.Studio.myphoto.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.Video.Photo.Studio.myphoto.keyboard.activity.Main2Activity;
import com.Video.Photo.Studio.myphoto.keyboard.activity.RingtoneSplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void onlineTheAdReplacesTheSplashAndSkipOpensSetup() {
        RingtoneSplashActivity splash = Robolectric.setupActivity(RingtoneSplashActivity.class);
        // Runs the posted ad-load callback, which is what hides the splash and dots and shows the
        // ad container.
        TestSupport.idle();
        assertEquals(View.GONE, splash.findViewById(R.id.splash).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.dotsProgressBar).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.native_ad_container).getVisibility());
        splash.findViewById(R.id.skip).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineTheTimerOpensSetupAfterSixSeconds() {
        TestSupport.offline();
        RingtoneSplashActivity splash = Robolectric.setupActivity(RingtoneSplashActivity.class);
        // 5900 ms is just short of the 6000 ms timer, so nothing has started yet; the next 100 ms
        // reaches it exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splash).getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Main2Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void afterSkipTheTimerOpensNoSecondSetupScreen() {
        ActivityController<RingtoneSplashActivity> controller = Robolectric.buildActivity(RingtoneSplashActivity.class).setup();
        controller.get().findViewById(R.id.skip).performClick();
        assertNotNull(shadowOf(controller.get()).getNextStartedActivity());
        // The activity is destroyed after skip; then 25 s of looper time passes, and any timer
        // still pending must start nothing more.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25000));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
