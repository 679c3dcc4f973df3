/*
 * Differs from LocalBindDeviceFragment only in two ways: it sets the text of the R.id.w view to
 * R.string.r once the parent's layout exists, and it supplies a GwLocalChildConfigPresenter, which
 * the parent creates and starts in onActivityCreated.
 */
package com.calverex.fitment.activator.nonenet.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calverex.fitment.activator.nonenet.R;
import com.calverex.fitment.activator.nonenet.ui.contract.presenter.BindDevicePresenter;
import com.calverex.fitment.activator.nonenet.ui.contract.presenter.GwLocalChildConfigPresenter;

public class GwLocalBindSubDeviceDialogFragment extends LocalBindDeviceFragment {
    @Override
    protected String getFragmentTag() {
        return "GwLocalBindSubDeviceDialogFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
        // Runs after super.onCreateView so the inflated view exists. This is the parent's
        // secondTipView.
        TextView tv = view.findViewById(R.id.w);
        tv.setText(R.string.r);
        return view;
    }

    @Override
    protected BindDevicePresenter createPresenter() {
        return new GwLocalChildConfigPresenter(getActivity(), this, this);

    }
}
