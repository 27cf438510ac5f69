package com.dalrania.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The category rows in screen order: name view, range view. */
    private static final int[][] ROWS = {
            {R.id.vsu, R.id.vsu2}, {R.id.sv, R.id.sv2}, {R.id.un, R.id.un2}, {R.id.nor, R.id.nor2},
            {R.id.ov, R.id.ov2}, {R.id.oc1, R.id.oc2}, {R.id.occ1, R.id.occ2}, {R.id.occc1, R.id.occc2}};

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void screenOpensWithToolbarRowsAndBanner() {
        Toolbar toolbar = activity.findViewById(R.id.app_bar);
        assertNotNull(activity.getSupportActionBar());
        assertEquals(activity.getTitle().toString(), String.valueOf(toolbar.getTitle()));
        for (int[] row : ROWS) {
            TextView name = activity.findViewById(row[0]);
            assertEquals(View.VISIBLE, name.getVisibility());
            assertTrue(name.getText().length() > 0);
        }
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
