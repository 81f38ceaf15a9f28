/*
 * Holds the views of the restriction_overlay layout: a frame root and one required image view,
 * looked up by id at bind time.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.melrivia.areena.shared.R;

public final class RestrictionOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView restrictionOverlayImageView;

  private RestrictionOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView restrictionOverlayImageView) {
    this.rootView = rootView;
    this.restrictionOverlayImageView = restrictionOverlayImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestrictionOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestrictionOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own frame, which bind needs; it is
    // then added to parent by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.restriction_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestrictionOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block skips the constructor and falls through to the throw with
    // the id that was not found.
    missingId: {
      id = R.id.restriction_overlay_imageView;
      ImageView restrictionOverlayImageView = ViewBindings.findChildViewById(rootView, id);
      if (restrictionOverlayImageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast fails.
      return new RestrictionOverlayBinding((FrameLayout) rootView, restrictionOverlayImageView);
    }
    // The message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
