/*
 * Robolectric tests for Main2Activity's more-apps list. The screen runs against a local HTTP
 * server reached through the standard proxy properties. The tests check that a served list fills
 * the RecyclerView and a row tap opens its store page, that a body without posts leaves the list
 * unset, and that a tall screen adds a native ad strip.
 */
package com.Video.Photo.Studio.myphoto.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Video.Photo.Studio.myphoto.keyboard.activity.Main2Activity;
import com.facebook.ads.NativeAdScrollView;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import appsserver.AppsServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Before
    public void setUp() {
        // Runs before every test, so each screen starts with storage access already granted.
        TestSupport.grantStorage();
    }

    @After
    public void tearDown() {
        // Clears the proxy so later tests do not send HTTP through a port whose server has
        // stopped.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static void proxyTo(int port) {
        // Plain-HTTP connections that honour the standard JVM proxy properties then reach the
        // local server whatever host they name, so the screen's request needs no change.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @Test
    public void showsTheServersAppsAndATapOpensTheStorePage() throws Exception {
        // The second argument is 0, and the port to proxy to is read back through port() after
        // start, so the test needs no fixed port.
        AppsServer server = new AppsServer(Paths.get("stubs/appsserver/apps.tsv"), 0);
        server.start();
        try {
            proxyTo(server.port());
            Main2Activity screen = Robolectric.setupActivity(Main2Activity.class);
            RecyclerView list = screen.findViewById(R.id.recyler_view);
            // Waits for the adapter to be set after the reply arrives, then idles the main looper
            // so rows are laid out before getChildAt.
            TestSupport.until(() -> list.getAdapter() != null);
            TestSupport.idle();
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals("Music Player", ((TextView) list.getChildAt(1).findViewById(R.id.app_name)).getText().toString());
            ImageView icon = list.getChildAt(1).findViewById(R.id.app_icon);
            // The icon loads separately from the row text, so its drawable is waited for on its
            // own.
            TestSupport.until(() -> icon.getDrawable() != null);

            list.getChildAt(1).performClick();
            Intent store = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The row's package id becomes the id query parameter of the store details URL.
            assertEquals("https://play.google.com/store/apps/details?id=com.example.musicplayer", store.getDataString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aBodyWithoutPostsLeavesTheListEmpty() throws Exception {
        CountDownLatch answered = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of 2 matches the two bytes of {} exactly, so the client gets a complete
            // body that has no posts.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
            answered.countDown();
        });
        server.start();
        try {
            proxyTo(server.getAddress().getPort());
            Main2Activity screen = Robolectric.setupActivity(Main2Activity.class);
            // The latch shows the request was served. The 500 ms wait then gives the screen time
            // to handle the reply before the test asserts that nothing was bound.
            assertTrue(answered.await(10, TimeUnit.SECONDS));
            long end = System.currentTimeMillis() + 500;
            TestSupport.until(() -> System.currentTimeMillis() > end);
            assertNull(((RecyclerView) screen.findViewById(R.id.recyler_view)).getAdapter());
            // Even with an empty list, the tutorial button must still start a screen.
            screen.findViewById(R.id.btn_tutorial).performClick();
            assertTrue(shadowOf(screen).getNextStartedActivity() != null);
        } finally {
            // Stops at once, with no delay for open exchanges.
            server.stop(0);
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxxhdpi")
    public void tallScreensShowTheNativeAdStrip() {
        Main2Activity screen = Robolectric.setupActivity(Main2Activity.class);
        TestSupport.idle();
        LinearLayout strip = screen.findViewById(R.id.hscroll_container);
        // The native ad view must be the strip's last child.
        assertTrue(strip.getChildAt(strip.getChildCount() - 1) instanceof NativeAdScrollView);
        // This test sets no proxy, and the adapter must still be unset.
        assertNull(((RecyclerView) screen.findViewById(R.id.recyler_view)).getAdapter());
    }
}
