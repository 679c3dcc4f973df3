/*
 * Binds the fragment_local_activator_tip layout, whose root is a CardView, to typed fields for its
 * text views, gif view, loading button and status image. inflate builds the tree detached and
 * passes it to bind, which checks seven child ids in order and builds the binding only when all of
 * them are found. The root card is stored twice, as rootView and as contentCard, so both fields
 * name the same object.
 */
package com.calverex.fitment.activator.nonenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.fitment.activator.nonenet.R;
import com.calverex.smart.activator.ui.kit.viewutil.GifPlayView;
import com.calverex.smart.uispecs.component.loadingButton.LoadingButton;

public final class FragmentLocalActivatorTipBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final GifPlayView gifView;

  @NonNull
  public final LoadingButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView statusLightImageview;

  private FragmentLocalActivatorTipBinding(@NonNull CardView rootView,
      @NonNull CardView contentCard, @NonNull LinearLayout contentLayout,
      @NonNull GifPlayView gifView, @NonNull LoadingButton actionButton,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView hintText, @NonNull ImageView statusLightImageview) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.contentLayout = contentLayout;
    this.gifView = gifView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.statusLightImageview = statusLightImageview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalActivatorTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the card itself; it is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_local_activator_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalActivatorTipBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // The root is cast before any id check, so a root that is not a CardView throws
    // ClassCastException rather than the missing-view error.
    missingId: {
      // The root card itself is also exposed as a view of the binding.
      CardView contentCard = (CardView) rootView;

      // Each lookup sets id before searching, so a break leaves id naming the view not found. For
      // example, if gif_view is absent, contentLayout has already been found, the later lookups
      // are skipped and the message names gif_view.
      id = R.id.fragment_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.gif_view;
      GifPlayView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.action_button;
      LoadingButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.fragment_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.status_light_imageview;
      ImageView statusLightImageview = ViewBindings.findChildViewById(rootView, id);
      if (statusLightImageview == null) {
        break missingId;
      }

      // contentCard fills both the root and the contentCard parameters, because the layout's root
      // card is the content card.
      return new FragmentLocalActivatorTipBinding(contentCard, contentCard, contentLayout,
          gifView, actionButton, titleText, subtitleText, hintText, statusLightImageview);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
