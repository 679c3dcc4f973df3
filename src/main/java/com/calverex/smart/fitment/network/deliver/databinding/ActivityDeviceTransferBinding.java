/*
 * Holds direct references to the views of the device-transfer layout so the screen can use them
 * without repeated lookups. The static inflate methods build the layout and pass its root to bind.
 * bind resolves each child view by ID and throws as soon as one is absent. The constructor only
 * stores what bind found, and getRoot returns the LinearLayout that bind received.
 */
package com.calverex.smart.fitment.network.deliver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.fitment.network.deliver.R;

public final class ActivityDeviceTransferBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it receives to LinearLayout, so a root of
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vStatus;

  @NonNull
  public final Button btDeviceTransferCancel;

  @NonNull
  public final Button btDeviceTransferConfirm;

  @NonNull
  public final EditText etDeviceTransferName;

  @NonNull
  public final ImageView ivDeviceIconFirst;

  @NonNull
  public final ImageView ivDeviceIconSecond;

  @NonNull
  public final ImageView ivDeviceIconThird;

  @NonNull
  public final LinearLayout llDeviceTransferContent;

  @NonNull
  public final LinearLayout llDeviceTransferWindow;

  @NonNull
  public final RelativeLayout rlDeviceTransferTop;

  @NonNull
  public final TextView tvDeviceTransferEquipment;

  @NonNull
  public final TextView tvDeviceTransferMigration;

  @NonNull
  public final TextView tvDeviceTransferName;

  @NonNull
  public final TextView tvDeviceTransferOne;

  @NonNull
  public final View vBgColor;

  @NonNull
  public final View vWindowBgColor;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityDeviceTransferBinding(@NonNull LinearLayout rootView, @NonNull View vStatus,
      @NonNull Button btDeviceTransferCancel, @NonNull Button btDeviceTransferConfirm,
      @NonNull EditText etDeviceTransferName, @NonNull ImageView ivDeviceIconFirst,
      @NonNull ImageView ivDeviceIconSecond, @NonNull ImageView ivDeviceIconThird,
      @NonNull LinearLayout llDeviceTransferContent, @NonNull LinearLayout llDeviceTransferWindow,
      @NonNull RelativeLayout rlDeviceTransferTop, @NonNull TextView tvDeviceTransferEquipment,
      @NonNull TextView tvDeviceTransferMigration, @NonNull TextView tvDeviceTransferName,
      @NonNull TextView tvDeviceTransferOne, @NonNull View vBgColor,
      @NonNull View vWindowBgColor) {
    this.rootView = rootView;
    this.vStatus = vStatus;
    this.btDeviceTransferCancel = btDeviceTransferCancel;
    this.btDeviceTransferConfirm = btDeviceTransferConfirm;
    this.etDeviceTransferName = etDeviceTransferName;
    this.ivDeviceIconFirst = ivDeviceIconFirst;
    this.ivDeviceIconSecond = ivDeviceIconSecond;
    this.ivDeviceIconThird = ivDeviceIconThird;
    this.llDeviceTransferContent = llDeviceTransferContent;
    this.llDeviceTransferWindow = llDeviceTransferWindow;
    this.rlDeviceTransferTop = rlDeviceTransferTop;
    this.tvDeviceTransferEquipment = tvDeviceTransferEquipment;
    this.tvDeviceTransferMigration = tvDeviceTransferMigration;
    this.tvDeviceTransferName = tvDeviceTransferName;
    this.tvDeviceTransferOne = tvDeviceTransferOne;
    this.vBgColor = vBgColor;
    this.vWindowBgColor = vWindowBgColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters that a parent would supply are not applied to
   * the root.
   */
  @NonNull
  public static ActivityDeviceTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false so it returns the layout root itself
    // rather than the parent. Attaching is then done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_device_transfer, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceTransferBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID of the view
    // that was not found, for the error message.
    int id;
    // Each lookup sets id first and breaks out of missingId on a null result. The order of lookups
    // therefore decides which ID is reported when several are absent. For example, if both
    // v_status and v_bg_color are missing, only v_status is named.
    missingId: {
      id = R.id.v_status;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.bt_device_transfer_cancel;
      Button btDeviceTransferCancel = ViewBindings.findChildViewById(rootView, id);
      if (btDeviceTransferCancel == null) {
        break missingId;
      }

      id = R.id.bt_device_transfer_confirm;
      Button btDeviceTransferConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btDeviceTransferConfirm == null) {
        break missingId;
      }

      id = R.id.et_device_transfer_name;
      EditText etDeviceTransferName = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceTransferName == null) {
        break missingId;
      }

      id = R.id.iv_device_icon_first;
      ImageView ivDeviceIconFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIconFirst == null) {
        break missingId;
      }

      id = R.id.iv_device_icon_second;
      ImageView ivDeviceIconSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIconSecond == null) {
        break missingId;
      }

      id = R.id.iv_device_icon_third;
      ImageView ivDeviceIconThird = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIconThird == null) {
        break missingId;
      }

      id = R.id.ll_device_transfer_content;
      LinearLayout llDeviceTransferContent = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceTransferContent == null) {
        break missingId;
      }

      id = R.id.ll_device_transfer_window;
      LinearLayout llDeviceTransferWindow = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceTransferWindow == null) {
        break missingId;
      }

      id = R.id.rl_device_transfer_top;
      RelativeLayout rlDeviceTransferTop = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceTransferTop == null) {
        break missingId;
      }

      id = R.id.tv_device_transfer_equipment;
      TextView tvDeviceTransferEquipment = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTransferEquipment == null) {
        break missingId;
      }

      id = R.id.tv_device_transfer_migration;
      TextView tvDeviceTransferMigration = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTransferMigration == null) {
        break missingId;
      }

      id = R.id.tv_device_transfer_name;
      TextView tvDeviceTransferName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTransferName == null) {
        break missingId;
      }

      id = R.id.tv_device_transfer_one;
      TextView tvDeviceTransferOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTransferOne == null) {
        break missingId;
      }

      id = R.id.v_bg_color;
      View vBgColor = ViewBindings.findChildViewById(rootView, id);
      if (vBgColor == null) {
        break missingId;
      }

      id = R.id.v_window_bg_color;
      View vWindowBgColor = ViewBindings.findChildViewById(rootView, id);
      if (vWindowBgColor == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityDeviceTransferBinding((LinearLayout) rootView, vStatus,
          btDeviceTransferCancel, btDeviceTransferConfirm, etDeviceTransferName, ivDeviceIconFirst,
          ivDeviceIconSecond, ivDeviceIconThird, llDeviceTransferContent, llDeviceTransferWindow,
          rlDeviceTransferTop, tvDeviceTransferEquipment, tvDeviceTransferMigration,
          tvDeviceTransferName, tvDeviceTransferOne, vBgColor, vWindowBgColor);
    }
    // Turns the numeric ID of the first missing view into its resource name, so the exception
    // message names that view. Resources throws NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
