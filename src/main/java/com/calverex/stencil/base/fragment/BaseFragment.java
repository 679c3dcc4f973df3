package com.calverex.stencil.base.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.calverex.smart.utils.ProgressUtil;

/**
 * Base of the app's fragments.
 */
public class BaseFragment extends Fragment {

    protected Toolbar mToolBar;

    /** Finds the title bar (id toolbar_top_view) in the fragment's view. */
    protected void m2(View view) {
        int id = getResources().getIdentifier("toolbar_top_view", "id", requireContext().getPackageName());
        View found = id != 0 ? view.findViewById(id) : null;
        if (found instanceof Toolbar) {
            mToolBar = (Toolbar) found;
        }
    }

    /** Sets the title of the title bar found by {@link #m2(View)}. */
    protected void t2(String title) {
        if (mToolBar != null) {
            mToolBar.setTitle(title);
        }
    }

    /** The name of the page, for logs and statistics. */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /** The tag of this fragment (its page name unless a subclass names it). */
    protected String getFragmentTag() {
        return getPageName();
    }

    /** Same as {@link #m2(View)}. */
    protected void setupRootView(View view) {
        m2(view);
    }

    /** The tag of this page's log lines. */
    public String getLogTag() {
        return getPageName();
    }

    public void showToast(String message) {
        com.calverex.smart.utils.ToastUtil.showToast(getContext(), message);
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
