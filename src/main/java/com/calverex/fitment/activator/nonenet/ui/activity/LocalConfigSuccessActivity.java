/*
 * Shows a LocalBindSuccessFragment under a titled toolbar with up navigation and reports RESULT_OK
 * to the activity that started it. onCreate sets the result before building any views, so the
 * caller gets OK however the page is left, and onDestroy sets it again. A back press first posts a
 * page-close event through EventSender and then lets the base class handle it.
 */
package com.calverex.fitment.activator.nonenet.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calverex.fitment.activator.nonenet.R;
import com.calverex.fitment.activator.nonenet.event.EventSender;
import com.calverex.fitment.activator.nonenet.ui.fragment.LocalBindSuccessFragment;
import com.calverex.stencil.base.activity.BaseActivity;

public class LocalConfigSuccessActivity extends BaseActivity {

    @Override
    protected String getPageName() {
        return LocalConfigSuccessActivity.class.getSimpleName();
    }

    @Override
    public void onBackPressed() {
        // Posted before super.onBackPressed(), so subscribers get the close event before the base
        // class starts handling the back press.
        EventSender.postPageClose();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a);
        setResult(Activity.RESULT_OK);
        initViews();
        initFragments();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(Activity.RESULT_OK);
    }

    private void initViews() {
        initToolbar();
        setTitle(getResources().getString(R.string.d));
        setDisplayHomeAsUpEnabled();
    }

    private void initFragments() {
        addSuccessFragment();
    }

    private void showFragment(Fragment fragment){
        if (fragment == null){
            return;
        }
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.m, fragment, fragment.toString())
                .commit();
    }

    private void addSuccessFragment() {
        Fragment fragment =new LocalBindSuccessFragment();
        showFragment(fragment);
    }
}
