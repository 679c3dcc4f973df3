/*
 * Reuses the bind-progress screen of LocalBindDeviceFragment with two changes. After the parent
 * builds the layout, it sets the text of the R.id.w view to R.string.r. It also returns a
 * GwLocalConfigPresenter from createPresenter, which the parent calls and then starts in
 * onActivityCreated.
 */
package com.calverex.fitment.activator.nonenet.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calverex.fitment.activator.nonenet.R;
import com.calverex.fitment.activator.nonenet.ui.contract.presenter.BindDevicePresenter;
import com.calverex.fitment.activator.nonenet.ui.contract.presenter.GwLocalConfigPresenter;

/**
 * 局域网配网绑定设备
 */
public class GwLocalBindDeviceDialogFragment extends LocalBindDeviceFragment {

    @Override
    protected String getFragmentTag() {
        return "GwLocalBindDeviceDialogFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater,container,savedInstanceState);
        // Must follow super.onCreateView, which inflates the layout. R.id.w is the view the parent
        // keeps as secondTipView.
        TextView tv = view.findViewById(R.id.w);
        tv.setText(R.string.r);
        return view;
    }

    @Override
    protected BindDevicePresenter createPresenter() {
        return new GwLocalConfigPresenter(getActivity(), this, this);

    }

    @Override
    public void showFinalTip() {
        super.showFinalTip();
    }
}
