/*
 * Serves pager pages straight from the supplied fragment list, indexing into it and using its size
 * as the page count, with every page title empty. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes
 * only the visible page and caps the other pages at STARTED. The list is stored by reference, so
 * later changes to it alter the count.
 */
package com.calverex.fitment.free.ui.activity.repair.batchremove.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BatchRemoveDevicePagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragments;

    public BatchRemoveDevicePagerAdapter(Context context, @NotNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
