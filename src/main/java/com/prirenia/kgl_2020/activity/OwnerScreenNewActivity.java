/*
 * Builds a three-tab "Owners and Team" screen. A header back button is padded by the stored screen
 * width and closes the activity. createFragments makes three fragments from FragmentFactory, which
 * go to HomePagerAdapter together with the titles GREEN, RED and YELLOW. The adapter is placed on
 * a ViewPager, and a TabLayout is linked to that pager. A progress dialog is created and given a
 * message, but it is not shown in this class.
 */
package com.prirenia.kgl_2020.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.prirenia.rpgl_2023.R;
import com.google.android.material.tabs.TabLayout;

import app.net.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import adapters.HomePagerAdapter;

import fragments.FragmentFactory;

public class OwnerScreenNewActivity extends FragmentActivity
{

    /*==============================================================================================
    |                         V A R I A B L E   D E C L A R A T I O N                              |
    ==============================================================================================*/
    private AppPrefs sessionPrefs;
    private ProgressDialog progressDialog;
    private Activity activity;

    /**
     * Stays 200 only if the parse in onCreate throws, and in that case the padding line that reads
     * it is skipped as well.
     */
    private int screenWidth = 200 ;

/*==============================================================================================
|                       M E T H O D   D E C L A R A T I O N                                    |
==============================================================================================*/

    private List<Fragment> createFragments() {

        // Three fragments are created, one for each title added in onCreate, with the labels
        // "Fragment 0", "Fragment 1" and "Fragment 2".
        List<Fragment> fragments = new ArrayList<Fragment>();

        for (int i = 0; i < 3; i++) {
            fragments.add(FragmentFactory.newInstance("Fragment " + i));
        }

        return fragments;
    }


    @Override
    public void onBackPressed() {
        // This closes the activity without calling super; the header back image calls this method
        // too.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_owner_and_team);

        try {
            activity = OwnerScreenNewActivity.this;
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please wait...");

            //Getting Session Object
            sessionPrefs = new AppPrefs(getApplicationContext());
            // A non-numeric stored width makes parseInt throw. The catch then skips the whole
            // header and tab setup.
            screenWidth = Integer.parseInt(sessionPrefs.getDeviceWidth());

            //Initializing the header title and back button
            TextView tv_HeaderTitle = (TextView)findViewById(R.id.tv_HeaderTitle);
            tv_HeaderTitle.setText("Owners and Team");
            ImageView img_HeaderBack = (ImageView)findViewById(R.id.img_HeaderBack);
            // The left padding is 3% of the width using integer division; for example, a width of
            // 720 gives 2160/100 = 21 px.
            img_HeaderBack.setPadding(3*screenWidth/100, 0, 0, 0);
            img_HeaderBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            //*** Setting the Titles for the Tabs *****//
            ArrayList<String> TITLES = new ArrayList<String>();
            TITLES.add("GREEN");
            TITLES.add("RED");
            TITLES.add("YELLOW");

            List<Fragment> fragments = createFragments();
            // The fragment list and the titles are passed as two separate lists, both of size
            // three.
            HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager(), fragments, TITLES);
            ViewPager pager = (ViewPager)findViewById(R.id.viewpager);
            pager.setAdapter(adapter);

            TabLayout tabLayout = (TabLayout)findViewById(R.id.sliding_tabs);
            // This is called after pager.setAdapter, so the TabLayout builds its tabs from an
            // adapter that is already in place.
            tabLayout.setupWithViewPager(pager);
        } catch (Exception e) {
        e.printStackTrace();
        }
    }
}
