/*
 * Turns the fitment_activity_room_scene_layout layout into typed references to its header view,
 * containers, four RecyclerViews, several TextViews, a spacer and one included section. inflate
 * builds the view tree and passes its root to bind. bind resolves seventeen ids in a fixed order.
 * The no_template_tip view is wrapped in its own nested binding as soon as it is found. Any absent
 * id stops the sequence with a NullPointerException naming that id. Otherwise the root is cast to
 * RelativeLayout and every result goes to the private constructor.
 */
package com.calverex.fitment.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.fitment.free.R;

/**
 * Holds final references only, so an instance describes one bound view tree for its whole life.
 */
public final class FitmentActivityRoomSceneLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout sceneLayout;

  @NonNull
  public final RecyclerView roomList;

  @NonNull
  public final RecyclerView sceneList;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView roomText;

  @NonNull
  public final TextView sceneText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView noteText;

  /**
   * Stores the nested binding for the included no_template_tip section rather than the raw view,
   * so the views inside that section are reached through it.
   */
  @NonNull
  public final FitmentFreeLayoutNoTemplateTipBinding noTemplateTip;

  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * roomList, sceneList, deviceRecyclerView and sceneRecyclerView come from four distinct ids, and
   * every one of them must exist for bind to succeed.
   */
  @NonNull
  public final RecyclerView deviceRecyclerView;

  @NonNull
  public final RecyclerView sceneRecyclerView;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FitmentActivityRoomSceneLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View headerView, @NonNull LinearLayout mainLayout, @NonNull LinearLayout sceneLayout,
      @NonNull RecyclerView roomList, @NonNull RecyclerView sceneList, @NonNull TextView actionText,
      @NonNull TextView roomText, @NonNull TextView sceneText, @NonNull TextView tipText,
      @NonNull TextView noteText, @NonNull FitmentFreeLayoutNoTemplateTipBinding noTemplateTip, @NonNull View spacerView, @NonNull TextView nameText, @NonNull TextView countText, @NonNull LinearLayout headerLayout, @NonNull RecyclerView deviceRecyclerView, @NonNull RecyclerView sceneRecyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.mainLayout = mainLayout;
    this.sceneLayout = sceneLayout;
    this.roomList = roomList;
    this.sceneList = sceneList;
    this.actionText = actionText;
    this.roomText = roomText;
    this.sceneText = sceneText;
    this.tipText = tipText;
    this.noteText = noteText;
    this.noTemplateTip = noTemplateTip;
    this.spacerView = spacerView;
    this.nameText = nameText;
    this.countText = countText;
    this.headerLayout = headerLayout;
    this.deviceRecyclerView = deviceRecyclerView;
    this.sceneRecyclerView = sceneRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against a
   * container and nothing is attached.
   */
  @NonNull
  public static FitmentActivityRoomSceneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitmentActivityRoomSceneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root; attaching,
    // when requested, uses addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fitment_activity_room_scene_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitmentActivityRoomSceneLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the error path after this block with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.scene_layout;
      LinearLayout sceneLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneLayout == null) {
        break missingId;
      }

      id = R.id.room_list;
      RecyclerView roomList = ViewBindings.findChildViewById(rootView, id);
      if (roomList == null) {
        break missingId;
      }

      id = R.id.scene_list;
      RecyclerView sceneList = ViewBindings.findChildViewById(rootView, id);
      if (sceneList == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.room_text;
      TextView roomText = ViewBindings.findChildViewById(rootView, id);
      if (roomText == null) {
        break missingId;
      }

      id = R.id.scene_text;
      TextView sceneText = ViewBindings.findChildViewById(rootView, id);
      if (sceneText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.no_template_tip;
      // The included section is found as a plain View. Only after it passes the null check is it
      // wrapped in its own binding.
      View noTemplateTip = ViewBindings.findChildViewById(rootView, id);
      if (noTemplateTip == null) {
        break missingId;
      }
      // The found view becomes the root handed to FitmentFreeLayoutNoTemplateTipBinding.bind, and
      // the binding it returns is what gets stored. This call comes before the spacer_view lookup,
      // so it runs even if a later id turns out to be missing.
      FitmentFreeLayoutNoTemplateTipBinding bindingNoTemplateTip =
          FitmentFreeLayoutNoTemplateTipBinding.bind(noTemplateTip);

      id = R.id.spacer_view;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.device_recycler_view;
      RecyclerView deviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.scene_recycler_view;
      RecyclerView sceneRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sceneRecyclerView == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all lookups succeed; a root of another type
      // throws ClassCastException here.
      return new FitmentActivityRoomSceneLayoutBinding((RelativeLayout) rootView, headerView,
          mainLayout, sceneLayout, roomList, sceneList, actionText, roomText, sceneText, tipText,
          noteText, bindingNoTemplateTip, spacerView, nameText, countText, headerLayout, deviceRecyclerView, sceneRecyclerView);
    }
    // Worked example: if everything up to note_text is found but no_template_tip is absent, id is
    // R.id.no_template_tip and the message ends with id/no_template_tip. No nested binding is
    // built, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
