package com.Video.Photo.Studio.myphoto.keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.Video.Photo.Studio.myphoto.keyboard.util.Constance;

import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Shared by the tests: waiting on the main looper, the host's state, the saved theme. */
final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper until a condition holds, for results that other threads post to it. */
    static void until(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void offline() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Lets the setup screen's permission request answer at once instead of opening Dexter's screen. */
    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static String startedClass(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The keyboard background as ShareTheme saved it, or null when nothing is saved. */
    static JSONObject savedBackground() throws JSONException {
        String json = RuntimeEnvironment.getApplication().getSharedPreferences(Constance.NAME_SHARE, Context.MODE_PRIVATE)
                .getString(Constance.KEY_THEME, null);
        return json == null ? null : new JSONObject(json).getJSONObject("backgroundKeyboard");
    }
}
