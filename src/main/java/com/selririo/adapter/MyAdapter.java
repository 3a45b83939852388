/*
 * Supplies the fragments for a tabbed pager. Position 0 builds EarnFragment and position 1 builds
 * EntertainmentFragment. The tab count is fixed by the caller through the constructor.
 */
package com.selririo.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selririo.fragment.EarnFragment;
import com.selririo.fragment.EntertainmentFragment;

public class MyAdapter extends FragmentPagerAdapter {
    private Context myContext;
    int totalTabs;

    /**
     * totalTabs is what getCount reports, and the pager asks getItem for each position below it.
     */
    public MyAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
    }

    // this is for fragment tabs
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new EarnFragment();
            case 1:
                return new EntertainmentFragment();

            default:
                return null;
        }
    }

    // this counts total number of tabs
    @Override
    public int getCount() {
        return totalTabs;
    }
}
