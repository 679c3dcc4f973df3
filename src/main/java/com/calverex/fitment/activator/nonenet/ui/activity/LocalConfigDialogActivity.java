/*
 * Full-screen activity that hosts one local binding fragment and finishes when any result for
 * request code 10110 comes back. onCreate sets the layout and stretches the window. It makes a
 * view click call onBackPressed, then picks a fragment from the intent's activator type. Every add
 * goes through addFragmentWithAnim, which first removes the fragments it tracked before, so the
 * container normally ends up with just the newest one. The fragments map links the tags used when
 * adding to the later lookups made when removing.
 */
package com.calverex.fitment.activator.nonenet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AnimRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calverex.fitment.activator.nonenet.R;
import com.calverex.fitment.activator.nonenet.ui.contract.view.ILocalConfigDialogView;
import com.calverex.fitment.activator.nonenet.ui.fragment.GwLocalBindDeviceDialogFragment;
import com.calverex.fitment.activator.nonenet.ui.fragment.GwLocalBindSubDeviceDialogFragment;
import com.calverex.fitment.activator.nonenet.ui.fragment.LocalBindDeviceFragment;
import com.calverex.stencil.base.activity.BaseActivity;
import com.calverex.stencil.base.fragment.BaseFragment;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalConfigDialogActivity extends BaseActivity implements
        ILocalConfigDialogView {
    /**
     * Keyed by each fragment's toString(), which is also the tag handed to the fragment manager,
     * so removeFragments can find the fragment again by key.
     */
    private ConcurrentHashMap<String, BaseFragment> fragments = new ConcurrentHashMap<>();

    @Override
    protected String getPageName() {
        return LocalConfigDialogActivity.class.getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.j);
        // Set after setContentView so the window fills the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT);
        findViewById(R.id.e).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        showActivatorFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result for this request code closes the activity, whatever its resultCode or data.
        if (requestCode == 10110) {
            finish();
        }
    }

    @Override
    protected boolean isDefaultScreenOrientation() {
        return false;
    }

    private void showActivatorFragment() {
        LocalBindDeviceFragment fragment = null;
        final Intent intent = getIntent();
        String activatorType = intent.getStringExtra("extra_activator_type");
        // Only the exact string "gw" selects the gateway fragment; a missing extra (null) or any
        // other value falls through to the sub-device fragment.
        if (TextUtils.equals(activatorType,"gw")) {
            fragment = new GwLocalBindDeviceDialogFragment();
        }else {
            fragment = new GwLocalBindSubDeviceDialogFragment();
        }
        // An empty Bundle is attached, so the fragment's getArguments() returns a non-null Bundle.
        fragment.setArguments(new Bundle());
        addFragment(fragment);
    }

    public void addFragmentWithAnim(BaseFragment fragment, @AnimRes int show
            , @AnimRes int hide, @AnimRes int popShow, @AnimRes int popHide, int containerId) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(show, hide, popShow, popHide);
        // Tracked fragments are removed in their own transactions, each committed before this add
        // is committed.
        removeFragments();
        fragments.put(fragment.toString(), fragment);
        // -1 selects the activity's default container, and addFragment always passes -1.
        if (containerId == -1) {
            fragmentTransaction
                    .add(R.id.g, fragment, fragment.toString())
                    .commit();
        } else {
            fragmentTransaction
                    .add(containerId, fragment, fragment.toString())
                    .commit();
        }
    }

    public void addFragment(BaseFragment fragment) {
        addFragmentWithAnim(fragment, R.anim.b, R.anim.c, R.anim.a, R.anim.d, -1);
    }

    public void removeFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getFragments() != null) {
            Fragment fragment;
            // Iterator.remove on the ConcurrentHashMap entry set drops entries safely during the
            // loop; an entry whose fragment is not found or is detached stays in the map.
            for (Iterator<Map.Entry<String, BaseFragment>> iterator = fragments.entrySet().iterator(); iterator.hasNext(); ) {
                fragment = fragmentManager.findFragmentByTag(iterator.next().getKey());
                if (fragment != null && !fragment.isDetached()) {
                    fragmentManager.beginTransaction().remove(fragment).commit();
                    iterator.remove();
                }
            }
        }
    }
}
