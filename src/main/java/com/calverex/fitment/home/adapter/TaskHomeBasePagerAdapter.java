/*
 * Supplies the home screen tabs: one TaskHomeFragment built with 1 and, when showCompletedTab is
 * set, a second built with 9, with the titles kept in the same order. getItem, getCount and
 * getPageTitle each rebuild their list on every call and index into it.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed.
 */
package com.calverex.fitment.home.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calverex.fitment.home.R;
import com.calverex.fitment.home.fragment.TaskHomeFragment;

import java.util.ArrayList;
import java.util.List;

public class TaskHomeBasePagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private boolean showCompletedTab;

    public TaskHomeBasePagerAdapter(@NonNull FragmentManager fm, Context context, boolean showCompletedTab) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.showCompletedTab = showCompletedTab;
    }

    /**
     * Title index 0 matches the fragment built with 1 and index 1 the one built with 9, so this
     * list and getFragments must keep the same order and length.
     */
    private List<String> getPageTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(context.getResources().getString(R.string.u));
        if (showCompletedTab) {
            titles.add(context.getResources().getString(R.string.v));
        }
        return titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return getFragments().get(position);
    }

    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TaskHomeFragment.newInstance(1));
        if (showCompletedTab) {
            fragments.add(TaskHomeFragment.newInstance(9));
        }
        return fragments;
    }

    @Override
    public int getCount() {
        // Builds new fragments only to count them: 1, or 2 when the completed tab is shown.
        return getFragments().size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return getPageTitles().get(position);
    }
}
