/*
 * Robolectric tests that drive MainActivity through its real views, menu and resources. Before
 * each test, start() builds a fresh activity and keeps it in the shared controller and activity
 * fields. The tests type into the height and weight fields with enter() and read the result with
 * shown(). assertHighlighted() compares text colours of the result and of both views in each of
 * the eight category rows. Menu tests go through choose(), which fires a toolbar item and returns
 * the chooser intent the activity started.
 */
package com.dalrania.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The category rows in screen order: name view, range view. */
    private static final int[][] ROWS = {
            {R.id.vsu, R.id.vsu2}, {R.id.sv, R.id.sv2}, {R.id.un, R.id.un2}, {R.id.nor, R.id.nor2},
            {R.id.ov, R.id.ov2}, {R.id.oc1, R.id.oc2}, {R.id.occ1, R.id.occ2}, {R.id.occc1, R.id.occc2}};
    /**
     * Indexes into ROWS, not BMI values: SEVERE is the second row and OBESE_III the last, so
     * reordering ROWS changes what every highlight assertion means.
     */
    private static final int SEVERE = 1, NORMAL = 3, OVERWEIGHT = 4, OBESE_III = 7;

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume to visible, so layout,
        // toolbar menu and banner all exist before a test runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void screenOpensWithToolbarRowsAndBanner() {
        Toolbar toolbar = activity.findViewById(R.id.app_bar);
        assertNotNull(activity.getSupportActionBar());
        // The toolbar showing the activity title shows that the toolbar serves as the support
        // action bar.
        assertEquals(activity.getTitle().toString(), String.valueOf(toolbar.getTitle()));
        for (int[] row : ROWS) {
            TextView name = activity.findViewById(row[0]);
            assertEquals(View.VISIBLE, name.getVisibility());
            assertTrue(name.getText().length() > 0);
        }
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // Destroying here, rather than leaving it to the runner, lets the test watch the AdView
        // leave banner_container when the activity is destroyed.
        controller.destroy();
        assertEquals("the banner is released with the screen", 0, banner.getChildCount());
    }

    @Test
    public void resultFollowsEachEdit() {
        // 65 / 1.70² = 65 / 2.89 ≈ 22.49, shown as "22.5"; after the weight edit alone, 80 / 2.89
        // ≈ 27.68 gives "27.7", so one edited field is enough to recompute.
        enter("170", "65");
        assertEquals("22.5", shown());
        enter(null, "80");
        assertEquals("27.7", shown());
    }

    @Test
    public void matchingRowIsHighlighted() {
        enter("170", "65");
        assertHighlighted(NORMAL, R.color.green);
        // 120 / 2.89 ≈ 41.5 lands in the last row, which is red like the other non-normal rows.
        enter(null, "120");
        assertHighlighted(OBESE_III, R.color.red);
    }

    @Test
    public void feedbackOpensEmailChooser() {
        Intent chooser = choose(R.id.feedack);
        assertEquals("Send Email", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("feedback@mail.example", email.getData().getSchemeSpecificPart());
        assertEquals("BmiCalculator", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateOpensMarketChooser() {
        Intent chooser = choose(R.id.rate);
        assertEquals("Rate is selecte", ShadowToast.getTextOfLatestToast());
        assertEquals("Lanch Market", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent market = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.dalrania.bmicalculator", market.getDataString());
    }

    @Test
    public void lowerBoundsAreInclusiveAndOldHighlightClears() {
        // A height of 100 cm makes the BMI equal to the weight.
        enter("100", "16");
        assertHighlighted(SEVERE, R.color.red);
        // Each weight sits exactly on a row's lower bound, and assertHighlighted also requires the
        // previously coloured row to be grey again.
        enter(null, "18.5");
        assertHighlighted(NORMAL, R.color.green);
        enter(null, "25");
        assertHighlighted(OVERWEIGHT, R.color.red);
    }

    @Test
    public void incompleteInputKeepsLastResult() {
        enter("170", "65");
        // Empty, blank and lone-dot weights are not numbers; the text and colours from 65 kg must
        // stay as they were.
        for (String incomplete : new String[] {"", "  ", "."}) {
            enter(null, incomplete);
            assertEquals("22.5", shown());
            assertHighlighted(NORMAL, R.color.green);
        }
    }

    @Test
    public void zeroHeightFallsInLastRange() {
        enter("0", "65");
        assertHighlighted(OBESE_III, R.color.red);
    }

    /** Types into the real fields; null leaves a field as it is. */
    private void enter(String height, String weight) {
        // Skipping null lets a test change one field while the other keeps its earlier text.
        if (height != null) {
            ((EditText) activity.findViewById(R.id.height)).setText(height);
        }
        if (weight != null) {
            ((EditText) activity.findViewById(R.id.weight)).setText(weight);
        }
    }

    private String shown() {
        return ((TextView) activity.findViewById(R.id.show)).getText().toString();
    }

    /** Only the given row and the result carry the colour; every other row is grey. */
    private void assertHighlighted(int row, int colour) {
        // Resource colours resolve to ARGB ints, the same form getCurrentTextColor() returns.
        int expected = activity.getResources().getColor(colour);
        int gray = activity.getResources().getColor(R.color.gray);
        assertEquals(expected, ((TextView) activity.findViewById(R.id.show)).getCurrentTextColor());
        for (int i = 0; i < ROWS.length; i++) {
            for (int id : ROWS[i]) {
                TextView view = activity.findViewById(id);
                // Both the name and the range view of a row must match; the message gives the
                // index of the failing row.
                assertEquals("row " + i, i == row ? expected : gray, view.getCurrentTextColor());
            }
        }
    }

    /** Chooses an item of the toolbar's real menu and returns the activity it starts. */
    private Intent choose(int itemId) {
        Toolbar toolbar = activity.findViewById(R.id.app_bar);
        // Triggers the menu item as if it were tapped, so the activity's own menu handling decides
        // what starts.
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        // Robolectric gives the earliest started intent not yet taken, or null if none, in which
        // case the next line throws rather than failing an assertion.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        return started;
    }
}
