/*
 * A service that builds the panel container fragment from a launch bundle and attaches the
 * caller's load callback to it. It also gives the fragment a back action that runs the host
 * activity's normal back handling.
 */
package com.calverex.smart.panel.service;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.calverex.smart.panel.react_native.ui.ThingPanelContainerFragment;
import com.calverex.smart.panelapi.AbsPanelFragmentContainerService;
import com.calverex.smart.thingmodule_annotation.ThingService;

@ThingService
public class PanelFragmentContainerServiceImpl extends AbsPanelFragmentContainerService {

  /**
   * A null activity is ignored, so the back action never dereferences it.
   */
  private static void finishActivityOnBack(Activity activity) {
    if (activity == null) return;
    activity.onBackPressed();
  }

  @Override
  public Fragment createPanelFragment(
      Bundle bundle, final OnLoadCallback onLoadCallback) {
    // The fragment receives the activity to go back from, and the back press it triggers lets the
    // activity decide whether to finish.
    ThingPanelContainerFragment fragment = ThingPanelContainerFragment.newInstance(bundle, activity -> {
      finishActivityOnBack(activity);
    });
    fragment.setOnLoadCallback(onLoadCallback);
    return fragment;
  }
}
