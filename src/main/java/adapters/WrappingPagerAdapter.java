/*
 * Backs a fragment pager from parallel lists of fragments and titles. It differs from a plain
 * pager only in its tab titles: when there are two or more tabs, each space in a title becomes a
 * line break so long titles stack.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class WrappingPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    ArrayList<String> titles;
    public WrappingPagerAdapter(FragmentManager fm, List<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // With several tabs, titles wrap onto separate lines
        if (titles.size()>1){
            // For example, "Team Standings" becomes "Team\nStandings" once there are at least two
            // titles, while a single tab keeps its title on one line.
            return titles.get(position).replace(" ","\n");
        }
        return titles.get(position);
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
