package adapters;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentListPagerAdapter extends androidx.fragment.app.u_2 {

    private List<Fragment> fragments;

    /**
     * The list is kept by reference, so d() and s() always read its current contents.
     */
    public FragmentListPagerAdapter(androidx.fragment.app.m_2 fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int d() {
        return fragments.size();
    }

    @Override
    public int e(Object object) {
        return -2;
    }

    @Override
    public Fragment s(int position) {
        return fragments.get(position);
    }
}
