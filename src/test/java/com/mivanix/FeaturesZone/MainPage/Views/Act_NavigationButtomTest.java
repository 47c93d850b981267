/*
 * Robolectric tests of the main screen's bottom bar, pages, stored settings and back handling,
 * driven through the bar's cells, the pager and direct back calls. Each test resets the static
 * State_Frg_Curent before building the activity, and some write preferences first, since setup
 * reads them. Cells and pages are numbered differently: cells 0 to 4 (home, categories, basket,
 * search, profile) show pages 3, 2, none, 0 and 1. The basket cell opens ActBasket instead of a
 * page.
 */
package com.mivanix.FeaturesZone.MainPage.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dayanstyle.R;
import com.mivanix.FeaturesZone.Order.Views.ActBasket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Act_NavigationButtomTest {
    /**
     * Label colours when no JSON setting is stored: the selected label is a translucent white and
     * the others are plain white.
     */
    static final int SEL = Color.parseColor("#95ffffff"), TXT = Color.WHITE;

    static Act_NavigationButtom Start(String... prefs) {
        // The field is static, so it outlives each activity and each test. Setting it to the same
        // value before every build keeps earlier tests from leaking state into this one.
        Act_NavigationButtom.State_Frg_Curent = 5;
        // prefs alternates key and value; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < prefs.length; i += 2) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                    .edit().putString(prefs[i], prefs[i + 1]).commit();
        }
        Act_NavigationButtom activity = Robolectric.buildActivity(Act_NavigationButtom.class).setup().get();
        // Runs posted main-thread work, such as pending fragment transactions, before the test
        // looks at the pages.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static TextView Label(Act_NavigationButtom activity, int cell) {
        // In a cell, child 0 is the icon and child 1 is the text used as the tab label.
        return (TextView) activity.bottomNavigation.getCells().get(cell).getChildAt(1);
    }

    // Taps a cell and checks the page shown and that only that cell has the selection colour
    static void Tap(Act_NavigationButtom activity, int cell, int page) {
        activity.bottomNavigation.getCells().get(cell).performClick();
        assertEquals(page, activity.viewPager.getCurrentItem());
        // Checks all five cells, basket included, so a colour left on the previously selected cell
        // also fails.
        for (int i = 0; i < 5; i++) {
            assertEquals(i == cell ? SEL : TXT, Label(activity, i).getCurrentTextColor());
        }
    }

    @Test
    public void firstStartShowsTabsAndHomeAndIgnoresSwipes() {
        Act_NavigationButtom activity = Start();
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            labels.add(Label(activity, i).getText().toString());
        }
        // The basket cell has an empty label.
        assertEquals(Arrays.asList("Home", "Categories", "", "Search", "Profile"), labels);
        // Startup shows page 3, the home page.
        assertEquals(3, activity.viewPager.getCurrentItem());

        long t = SystemClock.uptimeMillis();
        // A drag from x 10 to 300 in 30-pixel steps would turn a normal ViewPager by a page. Here
        // the page must not change.
        activity.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        for (int x = 30; x <= 300; x += 30) {
            activity.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        activity.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 300, 100, 0));
        // Lets any settle scroll finish before the page is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.viewPager.getCurrentItem());
    }

    @Test
    public void storedSettingsAndTheirDefaults() {
        Act_NavigationButtom activity = Start();
        // Defaults: the status bar uses f53600, whose luminance of about 0.22 keeps the
        // light-status-bar flag clear. With no pref_jsonsetting, the bar is red and the labels use
        // SEL and TXT. Under the test's default locale the layout is left-to-right.
        assertEquals(Color.parseColor("#f53600"), activity.getWindow().getStatusBarColor());
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        assertEquals(Color.RED, ((ColorDrawable) activity.bottomNavigation.getBackground()).getColor());
        assertEquals(SEL, Label(activity, 0).getCurrentTextColor());
        assertEquals(TXT, Label(activity, 1).getCurrentTextColor());
        assertEquals(View.LAYOUT_DIRECTION_LTR, activity.getWindow().getDecorView().getLayoutDirection());

        // A second activity in the same test, built after storing a light status bar, Persian and
        // a JSON colour set. The JSON has unquoted keys and single quotes, which org.json's
        // lenient parser accepts.
        activity = Start("COLOR_GENERAL_STATUSBAR_BG", "eeeeee", "pref_language", "fa", "pref_jsonsetting",
                "{COLOR_GENERAL_TABBAR_BG: '000080', COLOR_GENERAL_TABBAR_SEL: 'ffff00', COLOR_GENERAL_TABBAR_TXT: '00ff00'}");
        assertEquals(Color.parseColor("#eeeeee"), activity.getWindow().getStatusBarColor());
        // eeeeee has a luminance of about 0.85, above 0.5, so the flag that asks for dark status
        // icons is set.
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        assertEquals(Color.parseColor("#000080"), ((ColorDrawable) activity.bottomNavigation.getBackground()).getColor());
        // Cell 0 is the one shown at start, so it takes the JSON selection colour, and cell 1
        // takes the JSON text colour.
        assertEquals(Color.YELLOW, Label(activity, 0).getCurrentTextColor());
        assertEquals(Color.GREEN, Label(activity, 1).getCurrentTextColor());
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getWindow().getDecorView().getLayoutDirection());
    }

    @Test
    public void tabsSwitchPagesAndColours() {
        Act_NavigationButtom activity = Start();
        // Visits every page tab and ends back on home, checking the page and colours at each step.
        Tap(activity, 1, 2);
        Tap(activity, 3, 0);
        Tap(activity, 4, 1);
        Tap(activity, 0, 3);
    }

    @Test
    public void basketTabOpensBasket() {
        Act_NavigationButtom activity = Start();
        activity.bottomNavigation.getCells().get(2).performClick();
        // getNextStartedActivity reads Robolectric's record of startActivity calls made by the
        // activity.
        assertEquals(ActBasket.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClimbsCategoriesClearsSearchAndGoesHome() {
        Act_NavigationButtom activity = Start();
        Tap(activity, 1, 2);
        // A null view at row 0 still fires the fragment's item listener. The stack only grows to 2
        // if the first top-level category has children in the resource array.
        activity.<ListView>findViewById(R.id.frg_main_category_list).performItemClick(null, 0, 0);
        assertEquals(2, activity.Frg_category.parentStack.size());
        // With a level above the top, back pops one level and stays on the categories page.
        activity.onBackPressed();
        assertEquals(1, activity.Frg_category.parentStack.size());
        assertEquals(2, activity.viewPager.getCurrentItem());
        // With only the top level left, back returns to the home page instead of popping.
        activity.onBackPressed();
        assertEquals(3, activity.viewPager.getCurrentItem());

        Tap(activity, 3, 0);
        TextView query = activity.findViewById(R.id.frg_main_search_query);
        query.setText("shoes");
        // On search, one back press both empties the box and returns to home.
        activity.onBackPressed();
        assertEquals("", query.getText().toString());
        assertEquals(3, activity.viewPager.getCurrentItem());

        Tap(activity, 4, 1);
        // Back from profile goes home; a further back on home finishes the activity.
        activity.onBackPressed();
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAndResultsReachThePagesAfterRecreate() {
        Act_NavigationButtom.State_Frg_Curent = 5;
        // recreate destroys and rebuilds the activity, so the fragment manager restores the pages
        // through their no-argument constructors. Back handling and results must then reach the
        // fragments now on screen.
        Act_NavigationButtom activity = Robolectric.buildActivity(Act_NavigationButtom.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        Tap(activity, 1, 2);
        activity.<ListView>findViewById(R.id.frg_main_category_list).performItemClick(null, 0, 0);
        activity.onBackPressed();
        assertEquals(2, activity.viewPager.getCurrentItem());

        Tap(activity, 3, 0);
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("shoes")));
        // Calls the activity directly with 100, the same value as Frg_Main_Search.REQUEST_VOICE.
        activity.onActivityResult(100, Activity.RESULT_OK, result);
        assertEquals("shoes", activity.<TextView>findViewById(R.id.frg_main_search_query).getText().toString());
    }

    @Test
    public void voiceResultReachesSearch() {
        Act_NavigationButtom activity = Start();
        Tap(activity, 3, 0);
        activity.findViewById(R.id.frg_main_search_voice).performClick();
        // Robolectric records the request started by the voice click. receiveResult replays a
        // result for it with its request code through the activity's onActivityResult.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.getAction());
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("shoes")));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        TextView query = activity.findViewById(R.id.frg_main_search_query);
        assertEquals("shoes", query.getText().toString());
        // A canceled result must leave the earlier transcript in place.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, new Intent());
        assertEquals("shoes", query.getText().toString());
    }
}
