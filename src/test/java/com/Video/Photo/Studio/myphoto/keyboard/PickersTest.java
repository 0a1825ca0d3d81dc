/*
 * Robolectric tests for the font and language pickers and for ListImageAdapter. Both pickers go
 * through picksAndKeeps, which checks that row 0 starts marked, taps one row's radio, and then
 * requires the name and position in Prefrences. It also requires a single marked row, and the same
 * mark on a newly opened screen after back.
 */
package com.Video.Photo.Studio.myphoto.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.Video.Photo.Studio.myphoto.keyboard.activity.MainActivity;
import com.Video.Photo.Studio.myphoto.keyboard.activity.Select_font_Style_activity;
import com.Video.Photo.Studio.myphoto.keyboard.activity.Select_lang_Activity;
import com.Video.Photo.Studio.myphoto.keyboard.adapter.ListImageAdapter;
import com.Video.Photo.Studio.myphoto.keyboard.util.Prefrences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * Collects the indices of the grid's current child rows whose radio is checked. Only laid-out
     * children are seen, so the rows under test must be on screen.
     */
    private static List<Integer> checkedRows(Activity screen, int gridId) {
        GridView grid = screen.findViewById(gridId);
        List<Integer> checked = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((RadioButton) grid.getChildAt(i).findViewById(R.id.radio_font)).isChecked()) {
                checked.add(i);
            }
        }
        return checked;
    }

    /** Taps a row's radio: the choice is saved, only that row is marked, and a reopened screen shows it. */
    private static void picksAndKeeps(Activity screen, int gridId, int row, String nameKey, String name, String posKey) {
        // Before any choice, the first row must be the only one marked.
        assertEquals(Arrays.asList(0), checkedRows(screen, gridId));
        ((GridView) screen.findViewById(gridId)).getChildAt(row).findViewById(R.id.radio_font).performClick();
        // Idles the main looper so work posted by the click runs before the checks.
        TestSupport.idle();
        assertEquals(name, Prefrences.getStringPref(screen, nameKey));
        assertEquals(row, Prefrences.getPref(screen, posKey));
        // Exactly one row must be marked, so the earlier mark on row 0 has to be cleared.
        assertEquals(Arrays.asList(row), checkedRows(screen, gridId));
        screen.findViewById(R.id.layBack).performClick();
        assertTrue(screen.isFinishing());
        // A new instance of the same screen class must read the saved position back and mark the
        // same row.
        assertEquals(Arrays.asList(row), checkedRows(Robolectric.setupActivity(screen.getClass()), gridId));
    }

    @Test
    public void fontPickerSavesAndMarksTheChoice() {
        Select_font_Style_activity screen = Robolectric.setupActivity(Select_font_Style_activity.class);
        // All twelve fonts appear as grid rows, and the banner container must hold exactly one
        // child view.
        assertEquals(12, ((GridView) screen.findViewById(R.id.gridFont)).getChildCount());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.gogole_banner)).getChildCount());
        // Row 4 must save font4.ttf under selectedFont and its position under fpos.
        picksAndKeeps(screen, R.id.gridFont, 4, "selectedFont", "font4.ttf", "fpos");
    }

    @Test
    public void languagePickerSavesAndMarksTheChoice() {
        Select_lang_Activity screen = Robolectric.setupActivity(Select_lang_Activity.class);
        // Idles so the language rows are laid out before row 2 is read.
        TestSupport.idle();
        GridView grid = screen.findViewById(R.id.gridLang);
        assertEquals("Gujarati", ((TextView) grid.getChildAt(2).findViewById(R.id.tv_font)).getText().toString());
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.native_ad_container)).getChildCount());
        // Row 2, Gujarati, must be saved under selectedLang, with its position under lpos.
        picksAndKeeps(screen, R.id.gridLang, 2, "selectedLang", "Gujarati", "lpos");
    }

    @Test
    public void listImageAdapterShowsEachImageOfItsList() throws Exception {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        // The adapter is built directly with two bundled asset URLs; MainActivity is set up only
        // to supply an activity context.
        ListImageAdapter adapter = new ListImageAdapter(activity, Arrays.asList("file:///android_asset/bg_theme/bg1.png", "file:///android_asset/bg_theme/bg2.png"));
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(1, null, new FrameLayout(activity));
        // Measures and lays out the row at 200x200 px and fires the pre-draw pass, as a drawn row
        // would get, before waiting for the image to be set.
        row.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 200, 200);
        ImageView image = row.findViewById(R.id.imgEmoiji);
        image.getViewTreeObserver().dispatchOnPreDraw();
        TestSupport.until(() -> image.getDrawable() != null);
    }
}
