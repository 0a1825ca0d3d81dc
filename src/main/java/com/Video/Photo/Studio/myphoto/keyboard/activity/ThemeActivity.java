/*
 * Lets the user choose how a keyboard looks, from style images, background images, solid colors or
 * a cropped gallery photo, and saves each choice into the ObjectTheme kept by ShareTheme. onCreate
 * calls bindView, which fills the color grid and the background list at once and starts a task
 * that loads the two style lists and then builds the single adapter that the asset grid shares
 * between the style and background tabs. setVisible switches tabs and swaps that adapter's data,
 * and onItemClick uses the visible grid and selected to decide which list a position indexes.
 * After a choice, a local broadcast is sent and the soft keyboard is requested on edtTest. A photo
 * goes through openGallery, onActivityResult, CropActivity and onActivityResult again, and ends as
 * a JPEG file saved as the background.
 */
package com.Video.Photo.Studio.myphoto.keyboard.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.Video.Photo.Studio.myphoto.keyboard.R;
import com.Video.Photo.Studio.myphoto.keyboard.UtilityAds;
import com.Video.Photo.Studio.myphoto.keyboard.adapter.AdapterGridView;
import com.Video.Photo.Studio.myphoto.keyboard.adapter.BackgroundFromAssetsAdapter;
import com.Video.Photo.Studio.myphoto.keyboard.item.ItemTheme;
import com.Video.Photo.Studio.myphoto.keyboard.item.ObjectTheme;
import com.Video.Photo.Studio.myphoto.keyboard.util.Constance;
import com.Video.Photo.Studio.myphoto.keyboard.util.MethodUltilts;
import com.Video.Photo.Studio.myphoto.keyboard.util.ShareTheme;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One click listener serves both grids, so onItemClick must tell them apart by which one is
 * visible.
 */
public class ThemeActivity extends Activity implements AdapterView.OnItemClickListener {

    private GridView gvBackgroundFromAssets, gvColor;
    /**
     * listBackground is loaded on the main thread in bindView, and the other two lists by the
     * background task. listStyle is what the style tab shows, while listStyleTheme at the same
     * position gives the path that is saved, so the two must stay aligned index for index.
     */
    private List<String> listBackground, listStyle, listStyleTheme;
    private MethodUltilts methodUltilts;
    private BackgroundFromAssetsAdapter backgroundFromAssetsAdapter;
    private EditText edtTest;
    private ArrayList<ItemTheme> arrChooseTheme;
    private AdapterGridView adapterGridView;
    private ObjectTheme objectTheme;
    /**
     * Holds "style" or "background". It decides what a click on the asset grid means and which
     * list onPostExecute hands to the new adapter.
     */
    private String selected = "style";
    /**
     * Receives a copy of the picked gallery image. It is on external storage when that is mounted,
     * otherwise in the app's files directory.
     */
    private File mFileTemp;
    RelativeLayout googlebanner_container;
    /**
     * Counts clicks on both grids together and is reset only when an ad threshold is reached. For
     * example, four style clicks and then one color click bring it to 5, which triggers the
     * color-grid ad.
     */
    int count=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        googlebanner_container=findViewById(R.id.googlebanner_container);
        // The banner is requested only when the online check passes; otherwise the container stays
        // empty.
        if (UtilityAds.isOnline(getApplicationContext())) {
            UtilityAds.loaddBannerAd(getApplicationContext(),googlebanner_container);
        }
        bindView();
    }


    private void bindView() {
        // Must exist before the task starts, because doInBackground calls it.
        methodUltilts = new MethodUltilts(this);
        // onPostExecute runs on the main thread, so it cannot run before this method and onCreate
        // return. By then gvBackgroundFromAssets, found a few lines below, is already assigned.
        new getBackgroundFromAssets().execute();
        edtTest = findViewById(R.id.edtTest);
        gvColor = findViewById(R.id.gvColor);
        gvColor.setOnItemClickListener(this);
        gvBackgroundFromAssets = findViewById(R.id.gvBackgroundFromAssets);
        gvBackgroundFromAssets.setOnItemClickListener(this);
        // Needs gvColor, which is assigned above.
        setUpGridViewBackground();
        // Loaded synchronously, so it is ready for setVisible and for onPostExecute.
        listBackground = methodUltilts.getAllBackground(this, "bg_theme");
        // Passing refesh as 1 skips the style-list update, because at this point the background
        // task may not have built backgroundFromAssetsAdapter yet. The adapter is filled with the
        // list of the open tab when it is created.
        setVisible(View.VISIBLE, View.GONE, View.GONE, 1);
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
            mFileTemp = new File(Environment.getExternalStorageDirectory(),
                    Constance.TEMP_PHOTO_FILE_NAME);
        else
            mFileTemp = new File(getFilesDir(), Constance.TEMP_PHOTO_FILE_NAME);

        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each tab handler passes refesh as 0, so the adapter's data is switched at once when the
        // adapter exists.
        findViewById(R.id.chooseStyle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisible(View.VISIBLE, View.GONE, View.GONE, 0);
            }
        });
        findViewById(R.id.chooseBackground).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisible(View.GONE, View.VISIBLE, View.GONE, 0);
            }
        });
        findViewById(R.id.chooseColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisible(View.GONE, View.GONE, View.VISIBLE, 0);
            }
        });
        findViewById(R.id.choosePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });
    }

    @SuppressLint("WrongConstant")
    public void showkeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(edtTest, InputMethodManager.SHOW_IMPLICIT);
    }

    @SuppressLint("WrongConstant")
    public void setVisible(int styleVisibility, int bgVisibility, int colorVisibility, int refesh) {
        findViewById(R.id.viewStyle).setVisibility(styleVisibility);
        findViewById(R.id.viewBg).setVisibility(bgVisibility);
        findViewById(R.id.viewColor).setVisibility(colorVisibility);
        if (colorVisibility == View.VISIBLE) {
            hideKeyboard();
            gvColor.setVisibility(View.VISIBLE);
            gvBackgroundFromAssets.setVisibility(View.GONE);
        } else {
            gvColor.setVisibility(View.GONE);
            // The keyboard is hidden on every tab switch, whichever branch runs.
            hideKeyboard();
            gvBackgroundFromAssets.setVisibility(View.VISIBLE);
            if (styleVisibility == View.VISIBLE) {
                selected = "style";
                // The style list is pushed to the adapter only when refesh is 0, which is what the
                // tab click handlers pass. The background list is pushed on every call. Before the
                // background task has built the adapter, only selected changes.
                if (refesh == 0 && backgroundFromAssetsAdapter != null) backgroundFromAssetsAdapter.updateDataChanges(listStyle);
            } else {
                selected = "background";
                if (backgroundFromAssetsAdapter != null) backgroundFromAssetsAdapter.updateDataChanges(listBackground);
            }
        }
    }

    private void setUpGridViewBackground() {
        // A grid position is the index into arrChooseTheme that onItemClick reads, so the order
        // here is the order on screen. Each entry carries a color resource id and a blank label.
        arrChooseTheme = new ArrayList<>();
        arrChooseTheme.add(new ItemTheme(R.color.theme_default, " "));
        arrChooseTheme.add(new ItemTheme(R.color.bg_clay_red, " "));
        arrChooseTheme.add(new ItemTheme(R.color.bg_clay_black, " "));
        arrChooseTheme.add(new ItemTheme(R.color.bg_clay_blue, " "));
        arrChooseTheme.add(new ItemTheme(R.color.bg_clay_golde, " "));
        arrChooseTheme.add(new ItemTheme(R.color.bg_clay_lime, " "));
        arrChooseTheme.add(new ItemTheme(R.color.bg_clay_pink, " "));
        arrChooseTheme.add(new ItemTheme(R.color.bg_clay_seafoam, " "));
        arrChooseTheme.add(new ItemTheme(R.color.bg_clay_orange_cream, " "));
        arrChooseTheme.add(new ItemTheme(R.color.bg_clay_grape, " "));
        arrChooseTheme.add(new ItemTheme(R.color.bg_clay_midnight, " "));
        arrChooseTheme.add(new ItemTheme(R.color.bg_clay_rose, " "));
        arrChooseTheme.add(new ItemTheme(R.color.turquoise, " "));
        arrChooseTheme.add(new ItemTheme(R.color.blue_stone, " "));
        arrChooseTheme.add(new ItemTheme(R.color.coral, " "));
        arrChooseTheme.add(new ItemTheme(R.color.peach, " "));
        arrChooseTheme.add(new ItemTheme(R.color.bamboo, " "));
        arrChooseTheme.add(new ItemTheme(R.color.camel, " "));
        arrChooseTheme.add(new ItemTheme(R.color.cotton_candy, " "));
        arrChooseTheme.add(new ItemTheme(R.color.coco, " "));
        arrChooseTheme.add(new ItemTheme(R.color.spring, " "));
        arrChooseTheme.add(new ItemTheme(R.color.rust, " "));
        arrChooseTheme.add(new ItemTheme(R.color.violet, " "));
        arrChooseTheme.add(new ItemTheme(R.color.color546E7A, " "));
        arrChooseTheme.add(new ItemTheme(R.color.colorFF6D00, " "));
        arrChooseTheme.add(new ItemTheme(R.color.colorFFAB00, " "));
        arrChooseTheme.add(new ItemTheme(R.color.colorFFD600, " "));
        arrChooseTheme.add(new ItemTheme(R.color.colorAEEA00, " "));
        arrChooseTheme.add(new ItemTheme(R.color.color64DD17, " "));
        arrChooseTheme.add(new ItemTheme(R.color.color00C853, " "));
        arrChooseTheme.add(new ItemTheme(R.color.colorff5252, " "));
        arrChooseTheme.add(new ItemTheme(R.color.colorFF4081, " "));
        arrChooseTheme.add(new ItemTheme(R.color.colorE040FB, " "));
        arrChooseTheme.add(new ItemTheme(R.color.color7C4DFF, " "));
        arrChooseTheme.add(new ItemTheme(R.color.color536DFE, " "));
        arrChooseTheme.add(new ItemTheme(R.color.color448AFF, " "));
        adapterGridView = new AdapterGridView(this, R.layout.adapter_theme, arrChooseTheme);
        // gvColor keeps this adapter for the life of the screen; only the asset grid has its data
        // swapped.
        gvColor.setAdapter(adapterGridView);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        count++;
        if (gvColor.getVisibility() == View.VISIBLE) {
            if (count==5) {
                if (UtilityAds.isOnline(getApplicationContext())) {
                    UtilityAds.fullScreenAdGgl(getApplicationContext());
                }
                count=0;
            }
            // Each branch reads the stored ObjectTheme, changes only the background part, and
            // saves it, so other saved settings carry over.
            objectTheme = ShareTheme.getmIntance(this).getObjectTheme();
            objectTheme.getBackgroundKeyboard().setBackground(false);
            objectTheme.getBackgroundKeyboard().setIsAssets(false);
            objectTheme.getBackgroundKeyboard().setIsDrawable(false);
            // Saves the color resource's value as text, with the photo, asset and drawable flags
            // all set to false.
            objectTheme.getBackgroundKeyboard().setmColor_bg(getResources().getString(arrChooseTheme.get(i).getIdTheme()));
            ShareTheme.getmIntance(this).saveData(objectTheme);

        } else {
            if (selected.equalsIgnoreCase("background")) {
                // The background tab uses a lower threshold (3) and a different ad call than the
                // color grid (5).
                if (count==3) {
                    if (UtilityAds.isOnline(getApplicationContext())) {
                        UtilityAds.FbFullAd(getApplicationContext());
                    }
                    count = 0;
                }
                objectTheme = ShareTheme.getmIntance(this).getObjectTheme();
                objectTheme.getBackgroundKeyboard().setIsAssets(true);
                objectTheme.getBackgroundKeyboard().setBackground(false);
                objectTheme.getBackgroundKeyboard().setIsDrawable(false);
                // Saves the asset path at the clicked position, with only the asset flag set to
                // true.
                objectTheme.getBackgroundKeyboard().setmPath_bg(listBackground.get(i));
                ShareTheme.getmIntance(this).saveData(objectTheme);
                // Marks the clicked item in the shared adapter.
                backgroundFromAssetsAdapter.setPositionSelected(i);

            } else {
                objectTheme = ShareTheme.getmIntance(this).getObjectTheme();

                // Positions 0 to 6 map to THEME_1 to THEME_7. A higher position leaves the stored
                // style as it was, but still saves that position's path and flags below.
                if (i==0){
                    objectTheme.getBackgroundKeyboard().setmStyleKeyboard(Constance.THEME_1);
                }else if (i==1){
                    objectTheme.getBackgroundKeyboard().setmStyleKeyboard(Constance.THEME_2);

                }else if (i==2){
                    objectTheme.getBackgroundKeyboard().setmStyleKeyboard(Constance.THEME_3);

                }else if (i==3){
                    objectTheme.getBackgroundKeyboard().setmStyleKeyboard(Constance.THEME_4);

                }else if (i==4){
                    objectTheme.getBackgroundKeyboard().setmStyleKeyboard(Constance.THEME_5);

                }else if (i==5){
                    objectTheme.getBackgroundKeyboard().setmStyleKeyboard(Constance.THEME_6);

                }else if (i==6){
                    objectTheme.getBackgroundKeyboard().setmStyleKeyboard(Constance.THEME_7);

                }
                objectTheme.getBackgroundKeyboard().setBackground(false);
                objectTheme.getBackgroundKeyboard().setIsAssets(false);
                objectTheme.getBackgroundKeyboard().setIsDrawable(true);
                // Takes the path from listStyleTheme, not listStyle, at the same index as the
                // tapped image.
                objectTheme.getBackgroundKeyboard().setmPath_bg(listStyleTheme.get(i));
                ShareTheme.getmIntance(this).saveData(objectTheme);
                backgroundFromAssetsAdapter.setPositionSelected(i);
            }
        }
        // Runs after every branch, so the keyboard preview and the broadcast follow any choice.
        showkeyboard();
        sendMessage();
    }

    private void sendMessage() {
        // LocalBroadcastManager delivers only inside this process, to receivers registered for the
        // action "custom_name". The extra carries fixed text, so the broadcast itself is the
        // signal.
        Intent intent = new Intent("custom_name");
        intent.putExtra("message", "This is my message!");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void showKeyboard() {
        // Posted to the main looper, so it runs after the current message finishes. It toggles the
        // keyboard in forced mode and then gives edtTest focus.
        new Handler().post(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.toggleSoftInputFromWindow(edtTest.getApplicationWindowToken(),
                        InputMethodManager.SHOW_FORCED, 0);
                edtTest.requestFocus();

            }
        });
    }

    public void hideKeyboard() {
        // Also posted, so a hide requested during a tab switch runs after that switch's layout
        // work. It uses edtTest's window token.
        new Handler().post(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtTest.getWindowToken(), 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored entirely, including the super call.
        if (resultCode == RESULT_OK) {
            // Request codes other than gallery and crop reach only the super call.
            if (requestCode != Constance.REQUEST_CODE_GALLERY) {
                if (requestCode == Constance.REQUEST_CODE_CROP_IMAGE) {

                    // The cropped image comes through the static Constance.RESULT_BITMAP, not the
                    // intent. If it is null, the NPE from compress is caught below, and the user
                    // sees the toast with nothing saved.
                    Bitmap bitmap = Constance.RESULT_BITMAP;
                    File mediaStorageDirForChache = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                            + getApplicationContext().getPackageName()
                            + "/Files");
                    if (!mediaStorageDirForChache.exists()) {
                        // The mkdirs result is not checked. A directory that could not be made
                        // surfaces as an exception when the stream opens, which the catch handles.
                        mediaStorageDirForChache.mkdirs();
                    }
                    // The current time in milliseconds makes each crop a new file with no
                    // extension, so earlier crops are kept rather than overwritten.
                    File croppedImageFile = new File(mediaStorageDirForChache, "cropped_" + Calendar.getInstance().getTime().getTime());

                    // A crop that could not be written leaves the saved background as it was.
                    try (FileOutputStream out = new FileOutputStream(croppedImageFile)) {
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                            throw new IOException("cannot write " + croppedImageFile);
                        }
                        out.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Could not save the picture", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Registers the file with the media scanner; the completion callback does
                    // nothing.
                    MediaScannerConnection.scanFile(this, new String[]{croppedImageFile.getAbsolutePath()}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });
                    ObjectTheme objectTheme = ShareTheme.getmIntance(this).getObjectTheme();
                    // Marks a photo background and clears the asset flag. The drawable flag is not
                    // touched, so it keeps its earlier value.
                    objectTheme.getBackgroundKeyboard().setBackground(true);
                    objectTheme.getBackgroundKeyboard().setIsAssets(false);
                    objectTheme.getBackgroundKeyboard().setmPath_bg(croppedImageFile.getAbsolutePath());
                    ShareTheme.getmIntance(this).saveData(objectTheme);
                    sendMessage();
                    // The keyboard is requested one second after the save, instead of at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showkeyboard();
                        }
                    }, 1000);
                }
            } else {
                // The picked content is copied into mFileTemp, because the crop screen receives a
                // file path through Constance.IMAGE_PATH rather than a Uri. On any failure no crop
                // starts and the user is told.
                try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                     FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp)) {
                    // The copy finishes before the crop starts, so CropActivity reads a complete
                    // file. Both streams are closed by the try block, even when copying fails.
                    copyStream(inputStream, fileOutputStream);
                    startCropImage();
                } catch (Exception localException) {
                    Toast.makeText(this, "Could not open the picture", Toast.LENGTH_LONG).show();
                }
            }
            // Reached only for RESULT_OK, after either branch.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void startCropImage() {
        Intent intent = new Intent(this, CropActivity.class);
        // The path is passed through the static Constance.IMAGE_PATH and must be set before the
        // activity starts.
        Constance.IMAGE_PATH = mFileTemp.getPath();
        startActivityForResult(intent, Constance.REQUEST_CODE_CROP_IMAGE);
    }

    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The gallery request code sends the result to the copy-then-crop branch of
        // onActivityResult.
        startActivityForResult(Intent.createChooser(intent, "Complete action using"), Constance.REQUEST_CODE_GALLERY);
    }

    /**
     * Loads both style lists off the main thread and writes them into the activity's fields. They
     * are read on the main thread only after onPostExecute has run.
     */
    class getBackgroundFromAssets extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            listStyle = methodUltilts.getAllBackground(ThemeActivity.this, "style_theme");
            listStyleTheme = methodUltilts.getAllBackground(ThemeActivity.this, "style_demo");

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The adapter exists only from this point on. Its initial data is the list of the tab
            // that is open now: the style tab that onCreate opens, or the one tapped since.
            backgroundFromAssetsAdapter = new BackgroundFromAssetsAdapter(selected.equals("background") ? listBackground : listStyle, ThemeActivity.this, 20);
            gvBackgroundFromAssets.setAdapter(backgroundFromAssetsAdapter);
            super.onPostExecute(aVoid);
        }
    }
}
