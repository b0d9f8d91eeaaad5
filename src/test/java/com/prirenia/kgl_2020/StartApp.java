/*
 * Builds the main screen against LeagueServer, waits for the live-match pager to fill, then reads
 * the greeting, every menu grid item and every live-match page and prints them as one text block.
 * Rows and pages are built straight from their adapters, so items off screen are printed too.
 */
package com.prirenia.kgl_2020;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.prirenia.kgl_2020.activity.MainActivity;
import com.prirenia.rpgl_2023.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the league server stand-in and MainActivity under
 * Robolectric, and prints what the home screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends LeagueServerTest {

    @Test
    public void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager slider = main.findViewById(R.id.vp_slider);
        waitFor("the live matches", () -> slider.getAdapter().getCount() > 0);
        StringBuilder out = new StringBuilder("\n=== Home screen ===\n");
        out.append("Greeting: ").append(text(main.findViewById(R.id.tv_show_msg))).append("\nMenu:");
        GridView grid = main.findViewById(R.id.grid_home);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getView with no recycled view inflates a fresh row; a line break in a menu name
            // becomes a space so each item prints within one bracket pair on one line.
            out.append(" [").append(text(grid.getAdapter().getView(i, null, grid).findViewById(R.id.tv_item))
                    .replace('\n', ' ')).append("]");
        }
        out.append("\nLive matches:\n");
        for (int i = 0; i < slider.getAdapter().getCount(); i++) {
            // instantiateItem into a throwaway FrameLayout creates each page's view without the
            // pager showing it; the cast expects the adapter to return that view.
            View page = (View) slider.getAdapter().instantiateItem(new FrameLayout(main), i);
            out.append("  ").append(text(page.findViewById(R.id.tv_team_one))).append(" v ")
                    .append(text(page.findViewById(R.id.tv_team_two))).append(": ")
                    .append(text(page.findViewById(R.id.tv_result_score))).append(" - ")
                    .append(text(page.findViewById(R.id.tv_result))).append('\n');
        }
        System.out.println(out);
    }

    /**
     * Casts without checking, so an id whose view is not a TextView throws ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
