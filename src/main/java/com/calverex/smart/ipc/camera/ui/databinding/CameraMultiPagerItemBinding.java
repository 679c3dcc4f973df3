/*
 * Implements ViewBinding with a project GridRecyclerView as the root, so getRoot() returns that
 * recycler view itself rather than a container.
 */
package com.calverex.smart.ipc.camera.ui.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calverex.smart.ipc.camera.multi.camera.ui.GridRecyclerView;

public final class CameraMultiPagerItemBinding implements ViewBinding {
  @NonNull
  private GridRecyclerView rootView;

  @Override
  @NonNull
  public GridRecyclerView getRoot() {
    return rootView;
  }

}
