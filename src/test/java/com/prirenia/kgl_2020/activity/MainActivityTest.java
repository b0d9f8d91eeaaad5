package com.prirenia.kgl_2020.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.prirenia.rpgl_2023.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void menuGridShowsTheTenItemsAndSponsorsOpensTheSponsors() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.grid_home);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            labels.add(((TextView) cell.findViewById(R.id.tv_item)).getText().toString());
        }
        assertEquals(Arrays.asList("About", "Copd", "Committee", "Sponsors", "Owners &\nTeams", "Statistics",
                "Notifications", "Referee &\nMarshall", "Reserve\nPlayers", "Version:\n2.03"), labels);

        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SponsorsActivity.class.getName(), next.getComponent().getClassName());
    }
}
