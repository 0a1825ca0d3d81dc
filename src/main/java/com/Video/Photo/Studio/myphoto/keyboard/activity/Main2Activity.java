/*
 * Guides the user through turning on this app's keyboard. It reads which input methods are enabled
 * and which one is the default, then shows one of three step screens with matching buttons,
 * background and images. The enable button opens the system input method settings. The switch
 * button opens the input method picker, and a small focus-tracking state rechecks the keyboard
 * once the picker closes; finish moves on to MainActivity. On first run it saves a default
 * keyboard theme, and depending on screen height it fills a container with Facebook native ads or
 * a horizontal list of apps fetched as JSON through Volley.
 */
package com.Video.Photo.Studio.myphoto.keyboard.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.Video.Photo.Studio.myphoto.keyboard.Exit.AppList;
import com.Video.Photo.Studio.myphoto.keyboard.Exit.Exit_Activity;
import com.Video.Photo.Studio.myphoto.keyboard.Exit.StartAdapter;
import com.Video.Photo.Studio.myphoto.keyboard.ItemClickSupport.ItemClickSupport;
import com.Video.Photo.Studio.myphoto.keyboard.R;
import com.Video.Photo.Studio.myphoto.keyboard.UtilityAds;
import com.Video.Photo.Studio.myphoto.keyboard.item.ObjectTheme;
import com.Video.Photo.Studio.myphoto.keyboard.util.Constance;
import com.Video.Photo.Studio.myphoto.keyboard.util.ShareTheme;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdScrollView;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

    public class Main2Activity extends AppCompatActivity implements NativeAdsManager.Listener {
        /**
         * Set to true when the enable button sends the user to input method settings, and cleared
         * on the next onResume.
         */
        public static boolean EnableKeyboardRequest = false;
        /**
         * Expected to return a JSON object whose "posts" array holds entries with "message",
         * "appicon" and "applink" strings, as read by showJSON1.
         */
        public static final String JSON_URL = "http://apps-api.example/api/start.php";
        /**
         * Static handle to the running instance, assigned in onCreate.
         */
        public static Activity activity = null;
        /**
         * Static flags recomputed by checkIfEnabledAndDefaultKB before each screen update, so any
         * value left by an earlier instance is overwritten.
         */
        public static boolean isDefaultKB = false;
        public static boolean isEnabledKB = false;
        ImageView btn_enable;
        ImageView btn_finish;
        ImageView btn_switch;
        ImageView btn_tutorial;
        ImageView img_number;
        ImageView img_popup;
        RelativeLayout mainbg;
        RecyclerView recyler_view;
        NativeAdScrollView scrollView;
        boolean inFocus = true;
        /**
         * Picker-tracking state: 0 idle, 1 picker just requested, 2 focus already lost to the
         * picker. It is driven by the switch button and onWindowFocusChanged.
         */
        private int mState;
        private LinearLayout scrollViewContainer;
        /**
         * Created only on tall screens while online, so it stays null otherwise.
         */
        private NativeAdsManager manager;
        ImageLoader imageLoader;
        /**
         * Filled by showJSON1 and passed to the list adapter, so a clicked position indexes the
         * same entry the row shows.
         */
        ArrayList<AppList> apps_json = new ArrayList<>();
        boolean doubleBackToExitPressedOnce = false;

        /**
         * Any exception during setup is swallowed, so the adapter later receives whatever
         * imageLoader holds at that point.
         */
        private void initImageLoader() {
            try {
                imageLoader = ImageLoader.getInstance();
                imageLoader.init(ImageLoaderConfiguration.createDefault(this));
            } catch (Exception e) {
            }
        }

        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Layout must be set before any findViewById below, or those lookups return null.
            setContentView(R.layout.activity_main2);
            // The full-screen flag is given as both value and mask, so only that flag changes.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity = Main2Activity.this;
            // Both listener callbacks are empty, so the permission outcome is never acted on here.
            Dexter.withActivity(this).withPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}).withListener(new MultiplePermissionsListener() {
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                }

                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                }
            }).check();
            // Runs before the view lookups because it only touches preferences and the saved
            // theme.
            initializeKeyboard();
            initializeVariables();
            this.mState = 0;
            this.scrollViewContainer = findViewById(R.id.hscroll_container);
            this.img_number = findViewById(R.id.img_number);
            this.img_popup = findViewById(R.id.img_popup);
            this.btn_enable = findViewById(R.id.btn_enable);
            this.btn_switch = findViewById(R.id.btn_switch);
            this.btn_finish = findViewById(R.id.btn_finish);
            this.btn_tutorial = findViewById(R.id.btn_tutorial);
            this.mainbg = findViewById(R.id.mainbg);
            // Must follow the view lookups, because enableOrDisableOptions changes the buttons,
            // background and images found just above.
            checkIfEnabledAndDefaultKB();
            this.btn_enable.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (UtilityAds.isOnline(getApplicationContext())) {
                        UtilityAds.FbFullAd(getApplicationContext());
                    }
                    EnableKeyboardRequest = true;
                    startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
                }
            });

            this.btn_switch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // showInputMethodPicker only opens a dialog. Setting mState to 1 lets
                    // onWindowFocusChanged recheck after the user chooses, since the check at the
                    // end of this handler still sees the old default.
                    InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imeManager != null) {
                        imeManager.showInputMethodPicker();
                        mState = 1;
                    } else {
                        Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                    }
                    checkIfEnabledAndDefaultKB();
                }
            });
            // The activity is not finished here, so pressing back from MainActivity returns to
            // this screen.
            this.btn_finish.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (UtilityAds.isOnline(getApplicationContext())) {
                        UtilityAds.fullScreenAdGgl(getApplicationContext());
                    }
                    startActivity(new Intent(Main2Activity.this, MainActivity.class));
                }
            });
            this.btn_tutorial.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (UtilityAds.isOnline(getApplicationContext())) {
                        UtilityAds.fullScreenAdGgl(getApplicationContext());
                    }
                    Intent intent = new Intent(getApplicationContext(), HelpActivity.class);
                    startActivity(intent);
                }
            });
            initImageLoader();
            this.recyler_view = findViewById(R.id.recyler_view);
            ItemClickSupport.addTo(this.recyler_view).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    // app_link is appended as the store id query value. If no installed app
                    // handles the view intent, startActivity throws ActivityNotFoundException and
                    // a toast is shown instead.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + apps_json.get(position).getApp_link());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(myAppLinkToMarket);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(Main2Activity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            });

            designViews();
        }

        /**
         * getHeight returns pixels. A 2160 px tall display takes the ads branch, while a 1920 px
         * one requests the app list. When offline, neither branch loads anything.
         */
        private void designViews() {
            Display display = getWindowManager().getDefaultDisplay();
            // Tall screens show native ads, others show the app list
            if (display.getHeight() >= 2030) {
                Log.e("Tags", "MI");
                if (UtilityAds.isOnline(getApplicationContext())) {
                    // Asks for up to five native ads; onAdsLoaded and onAdError on this activity
                    // receive the result.
                    this.manager = new NativeAdsManager(this.getApplicationContext(), UtilityAds.Native_FB, 5);
                    this.manager.setListener(Main2Activity.this);
                    this.manager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
                }
            } else {
                if (UtilityAds.isOnline(getApplicationContext())) {
                    sendRequest1();
                }
            }
        }

        /**
         * Builds a new request queue on every call. Errors are ignored, so on failure apps_json
         * stays empty and the list gets no adapter.
         */
        private void sendRequest1() {
            StringRequest stringRequest = new StringRequest(JSON_URL, new Response.Listener<String>() {
                public void onResponse(String response) {
                    showJSON1(response);
                }
            }, new Response.ErrorListener() {
                public void onErrorResponse(VolleyError error) {
                }
            });
            Volley.newRequestQueue(this).add(stringRequest);
        }

        /**
         * getString throws JSONException when a key is missing. For example, with three posts
         * where the third lacks "applink", two entries are added, the catch runs, and the adapter
         * is never set, so nothing is shown.
         */
        private void showJSON1(String response) {
            try {
                JSONArray jsonArray = new JSONObject(response).getJSONArray("posts");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String application_name = jsonObject.getString("message");
                    String app_icon = jsonObject.getString("appicon");
                    String app_link = jsonObject.getString("applink");
                    AppList appList = new AppList();
                    appList.setApp_icon(app_icon);
                    appList.setApp_link(app_link);
                    appList.setApp_name(application_name);
                    apps_json.add(appList);
                }
                // An empty "posts" array leaves the recycler view without an adapter.
                if (apps_json.size() > 0) {
                    StartAdapter startAdapter = new StartAdapter(getApplicationContext(), apps_json, imageLoader);
                    // Span count 1, laid out horizontally, gives a single scrolling row.
                    GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
                    recyler_view.setLayoutManager(layoutManager);
                    recyler_view.setItemAnimator(new DefaultItemAnimator());
                    recyler_view.setAdapter(startAdapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Clears the static flags before the first check in onCreate.
         */
        private void initializeVariables() {
            isEnabledKB = false;
            isDefaultKB = false;
        }

        /**
         * The first step uses background s_1, and both later steps use s_2. The number and popup
         * images change for each step.
         */
        private void enableOrDisableOptions() {
            if (isEnabledKB) {
                // The screen has three states: not enabled, enabled but not default, and enabled
                // and default. Exactly one of the enable, switch or finish buttons is visible in
                // each.
                this.btn_enable.setVisibility(View.GONE);
                if (isDefaultKB) {
                    this.btn_switch.setVisibility(View.GONE);
                    this.btn_finish.setVisibility(View.VISIBLE);
                    this.mainbg.setBackground(getResources().getDrawable(R.drawable.s_2));
                    this.img_number.setImageResource(R.drawable.number_finish);
                    this.img_popup.setImageResource(R.drawable.popup_finish);
                } else {
                    this.btn_switch.setVisibility(View.VISIBLE);
                    this.mainbg.setBackground(getResources().getDrawable(R.drawable.s_2));
                    this.img_number.setImageResource(R.drawable.number_switch);
                    this.img_popup.setImageResource(R.drawable.popup_switch);
                    this.btn_finish.setVisibility(View.GONE);
                }
            } else {
                this.btn_enable.setVisibility(View.VISIBLE);
                this.mainbg.setBackground(getResources().getDrawable(R.drawable.s_1));
                this.img_number.setImageResource(R.drawable.number);
                this.img_popup.setImageResource(R.drawable.popup);
                this.btn_switch.setVisibility(View.GONE);
                this.btn_finish.setVisibility(View.GONE);
            }
        }

        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            // After the input method picker opens, recheck once focus comes back
            if (this.mState == 1) {
                // Opening the picker takes focus away (1 becomes 2) and closing it gives focus
                // back (2 triggers the check and returns to 0). hasFocus is not consulted, so any
                // two focus changes after the switch button complete the cycle.
                this.mState = 2;
            } else if (this.mState == 2) {
                checkIfEnabledAndDefaultKB();
                this.mState = 0;
            }
        }

        /**
         * Both flags are reset first, so a keyboard that was disabled since the last check reads
         * as not enabled.
         */
        private void checkIfEnabledAndDefaultKB() {
            List<InputMethodInfo> inputMethodInfoList = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).getEnabledInputMethodList();
            isEnabledKB = false;
            isDefaultKB = false;
            int totalList = inputMethodInfoList.size();
            for (int i = 0; i < totalList; i++) {
                InputMethodInfo inputMethodInfoItem = inputMethodInfoList.get(i);
                // Any enabled input method from this app's package marks the keyboard as enabled.
                if (inputMethodInfoItem.getPackageName().equals(getPackageName())) {
                    isEnabledKB = true;
                }
                // The default input method id is read from secure settings on each pass. Only the
                // list entry whose id matches it decides isDefaultKB, so if no enabled entry
                // matches, the flag stays false. For example, with a system keyboard set as
                // default and this app's keyboard enabled, the result is enabled true and default
                // false, which shows the switch step.
                if (inputMethodInfoItem.getId().equals(Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD))) {
                    if (inputMethodInfoItem.getPackageName().equals(getPackageName())) {
                        isDefaultKB = true;
                    } else {
                        isDefaultKB = false;
                    }
                }
            }
            enableOrDisableOptions();
        }

        /**
         * Runs on every start, not only on creation.
         */
        protected void onStart() {
            super.onStart();
            checkPermission();
        }

        private void checkPermission() {
            // Below Android 6.0 these permissions are granted at install time, so the runtime
            // check is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int writePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int readPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                List<String> listPermission = new ArrayList<>();
                // The list gathers ungranted permissions, but nothing here requests them.
                if (writePermission != PackageManager.PERMISSION_GRANTED) {
                    listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (readPermission != PackageManager.PERMISSION_GRANTED) {
                    listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
        }

        public void initializeKeyboard() {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // A missing key reads as true, so a fresh install counts as the first run.
            if (sharedPreferences.getBoolean("isFirstTime", true)) {
                ObjectTheme theme = ShareTheme.getmIntance(this).getObjectTheme();
                theme.getBackgroundKeyboard().setmStyleKeyboard(Constance.THEME_1);
                theme.getBackgroundKeyboard().setBackground(false);
                theme.getBackgroundKeyboard().setIsAssets(false);
                theme.getBackgroundKeyboard().setIsDrawable(true);
                theme.getBackgroundKeyboard().setmPath_bg("style_demo/style_bg1.png");
                // Persists the edited theme before the flag is cleared, so a later launch skips
                // this block only after the theme has been saved.
                ShareTheme.getmIntance(this).saveData(theme);
                editor.putBoolean("isFirstTime", false);
                // commit writes synchronously, so the flag is stored before onCreate continues.
                editor.commit();
            }
        }

        protected void onResume() {
            super.onResume();
            // Rechecks on every return to the screen, for example after enabling the keyboard in
            // system settings, so the shown step matches the current state.
            checkIfEnabledAndDefaultKB();
            if (EnableKeyboardRequest) {
                EnableKeyboardRequest = false;
            }
        }

        /**
         * Any earlier ad scroll view is removed first, so repeated loads replace the ads rather
         * than stacking them in the container.
         */
        public void onAdsLoaded() {
            if (getApplicationContext() == null) {
                return;
            }
            if (this.scrollView != null) {
                this.scrollViewContainer.removeView(this.scrollView);
            }
            // Each ad is shown in the library's 300-height native template inside a horizontal
            // scroll view.
            this.scrollView = new NativeAdScrollView(getApplicationContext(), this.manager, NativeAdView.Type.HEIGHT_300);
            this.scrollViewContainer.addView(this.scrollView);
        }

        /**
         * Failures are ignored, so the container simply stays empty.
         */
        public void onAdError(AdError error) {
        }

        public void onBackPressed() {
            // While online, back opens the exit screen and this activity stays open.
            if (UtilityAds.isOnline(getApplicationContext())) {
                Intent intent = new Intent(getApplicationContext(), Exit_Activity.class);
                startActivity(intent);
            } else {
                // While offline, MainActivity's static instance is finished on every back press,
                // including the first one that only arms the flag.
                if (MainActivity.activity != null) {
                    MainActivity.activity.finish();
                }
                // Offline, the first back press arms the flag and a second press within 2000 ms
                // calls super.
                if (this.doubleBackToExitPressedOnce) {
                    super.onBackPressed();
                    return;
                }
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // The Handler is created on the main thread, so the reset runs there after 2000
                // ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }
        }
    }
