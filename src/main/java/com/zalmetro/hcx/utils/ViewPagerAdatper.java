/*
 * Pages a fixed list of fragments through FmPagerAdapter, passing null where the page titles would
 * go.
 */
package com.zalmetro.hcx.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Fragment pages without titles.
 */
public class ViewPagerAdatper extends FmPagerAdapter {

    public ViewPagerAdatper(FragmentManager fm, List<Fragment> fragments) {
        super(fragments, null, fm);
    }
}
