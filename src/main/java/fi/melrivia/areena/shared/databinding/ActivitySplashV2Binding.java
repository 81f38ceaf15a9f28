/*
 * Binds the activity_splash_v2 layout: a ConstraintLayout root holding a required loading spinner
 * and a logo image. Only the spinner and the logo are looked up by id. content is the root itself,
 * so getRoot and content return the same object. A missing child produces a NullPointerException
 * naming its resource.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.melrivia.areena.shared.R;

public final class ActivitySplashV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar activitySplashLoadingSpinner;

  @NonNull
  public final ImageView activitySplashV2Logo;

  @NonNull
  public final ConstraintLayout content;

  private ActivitySplashV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar activitySplashLoadingSpinner, @NonNull ImageView activitySplashV2Logo,
      @NonNull ConstraintLayout content) {
    this.rootView = rootView;
    this.activitySplashLoadingSpinner = activitySplashLoadingSpinner;
    this.activitySplashV2Logo = activitySplashV2Logo;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashV2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The spinner is checked first, so if both views are missing only the spinner's id is
      // reported.
      id = R.id.activity_splash_loading_spinner;
      ProgressBar activitySplashLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.activity_splash_v2_logo;
      ImageView activitySplashV2Logo = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashV2Logo == null) {
        break missingId;
      }

      // content is not searched for by id; it is the root cast to ConstraintLayout, so it can
      // never be reported as missing. A different root type fails here with a ClassCastException.
      ConstraintLayout content = (ConstraintLayout) rootView;

      return new ActivitySplashV2Binding((ConstraintLayout) rootView,
          activitySplashLoadingSpinner, activitySplashV2Logo, content);
    }
    // id still holds the lookup that broke out of the block, so the name shown matches the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
