/*
 * Runs the app's launch path once and prints what shows instead of asserting. It reads the
 * launcher intent from the package manager and builds that activity. It runs posted work, then
 * lets 25 seconds of main-looper time pass so the splash starts its next screen, and builds that
 * screen to report its visible step. The more-apps list is printed only when the http.proxyHost
 * property is set.
 */
package com.Video.Photo.Studio.myphoto.keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric from the launcher that the manifest names and follows it to the
 * setup screen, printing what shows (README: mvn test -Dtest=StartApp). Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is resolved by name from the intent's component, so the run follows whatever
        // launcher the manifest declares; passing the intent keeps its extras for the activity.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        TestSupport.idle();
        System.out.println("Showing: " + splash.getClass().getSimpleName() + ", ad shown: "
                + (splash.findViewById(R.id.native_ad_container).getVisibility() == View.VISIBLE));
        // 25 s is well past the 6 s splash timer that SplashTest checks offline, so a next
        // activity should have been started by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity setup = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // A single visible step button is expected: enable is tested first, then switch, and
        // anything else is reported as Finish.
        String step = setup.findViewById(R.id.btn_enable).getVisibility() == View.VISIBLE ? "Enable"
                : setup.findViewById(R.id.btn_switch).getVisibility() == View.VISIBLE ? "Switch" : "Finish";
        System.out.println("Showing: " + setup.getClass().getSimpleName() + ", step: " + step);
        if (System.getProperty("http.proxyHost") != null) {
            RecyclerView apps = setup.findViewById(R.id.recyler_view);
            // until() idles the main looper for up to 10 s, because the adapter is set from a
            // result that another thread posts back.
            TestSupport.until(() -> apps.getAdapter() != null);
            TestSupport.idle();
            for (int i = 0; i < apps.getChildCount(); i++) {
                System.out.println("More apps: " + ((TextView) apps.getChildAt(i).findViewById(R.id.app_name)).getText());
            }
        }
    }
}
