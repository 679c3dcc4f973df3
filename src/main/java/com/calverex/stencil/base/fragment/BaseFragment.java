package com.calverex.stencil.base.fragment;

import androidx.fragment.app.Fragment;

import com.calverex.smart.utils.ProgressUtil;

/**
 * Base of the app's fragments.
 */
public class BaseFragment extends Fragment {

    /** The name of the page, for logs and statistics. */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /** The name of the page (same as {@link #getPageName()}). */
    protected String h2() {
        return getPageName();
    }

    /** The tag of this page's log lines. */
    public String getLogTag() {
        return getPageName();
    }

    public void showLoading() {
        ProgressUtil.h(getContext(), "");
    }

    public void hideLoading() {
        ProgressUtil.d();
    }

    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
