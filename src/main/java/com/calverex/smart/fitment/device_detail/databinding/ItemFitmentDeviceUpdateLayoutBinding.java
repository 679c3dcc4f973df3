/*
 * Wraps one inflated firmware row layout. bind looks up twelve required child views by id and
 * keeps them as final fields beside the LinearLayout root. Both inflate methods build the view
 * from the layout and pass it to bind, so every path runs the same checks. If any of the twelve
 * views is absent, bind throws a NullPointerException naming the first missing id. A renamed or
 * removed view in the layout therefore fails at bind time rather than on first use.
 */
package com.calverex.smart.fitment.device_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calverex.smart.fitment.device_detail.R;

/**
 * Binds R.layout.item_fitment_device_update_layout: one firmware row (version, upgrade, progress, error).
 */
public final class ItemFitmentDeviceUpdateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llErrorInfo;

  @NonNull
  public final LinearLayout llUpgradeInfo;

  @NonNull
  public final LinearLayout llUpgradeProgress;

  @NonNull
  public final LinearLayout llVersionInfo;

  @NonNull
  public final ProgressBar pbUpgrade;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFirmwareType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvUpgradeStatus;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private ItemFitmentDeviceUpdateLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llErrorInfo, @NonNull LinearLayout llUpgradeInfo, @NonNull LinearLayout llUpgradeProgress, @NonNull LinearLayout llVersionInfo, @NonNull ProgressBar pbUpgrade, @NonNull TextView tvCurrentVersion, @NonNull TextView tvErrorMessage, @NonNull TextView tvFileSize, @NonNull TextView tvFirmwareType, @NonNull TextView tvTitle, @NonNull TextView tvUpgrade, @NonNull TextView tvUpgradeStatus) {
    this.rootView = rootView;
    this.llErrorInfo = llErrorInfo;
    this.llUpgradeInfo = llUpgradeInfo;
    this.llUpgradeProgress = llUpgradeProgress;
    this.llVersionInfo = llVersionInfo;
    this.pbUpgrade = pbUpgrade;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvErrorMessage = tvErrorMessage;
    this.tvFileSize = tvFileSize;
    this.tvFirmwareType = tvFirmwareType;
    this.tvTitle = tvTitle;
    this.tvUpgrade = tvUpgrade;
    this.tvUpgradeStatus = tvUpgradeStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitmentDeviceUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a row with no parent, so it gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitmentDeviceUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the row its layout params but returns the row itself rather
    // than parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fitment_device_update_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitmentDeviceUpdateLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the error code below.
    // Success can only leave it through the return at its end.
    missingId: {
      id = R.id.ll_error_info;
      LinearLayout llErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (llErrorInfo == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_info;
      LinearLayout llUpgradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeInfo == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_progress;
      LinearLayout llUpgradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeProgress == null) {
        break missingId;
      }

      id = R.id.ll_version_info;
      LinearLayout llVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVersionInfo == null) {
        break missingId;
      }

      id = R.id.pb_upgrade;
      ProgressBar pbUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (pbUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tv_firmware_type;
      TextView tvFirmwareType = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_status;
      TextView tvUpgradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout. The
      // lookups run first, so a missing child is reported before a wrong root type.
      return new ItemFitmentDeviceUpdateLayoutBinding((LinearLayout) rootView, llErrorInfo, llUpgradeInfo, llUpgradeProgress, llVersionInfo, pbUpgrade, tvCurrentVersion, tvErrorMessage, tvFileSize, tvFirmwareType, tvTitle, tvUpgrade, tvUpgradeStatus);
    }
    // For example, if tv_file_size is absent, the first seven lookups succeed and the eighth
    // breaks with id = R.id.tv_file_size. The message then ends with that id's full resource name
    // from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
