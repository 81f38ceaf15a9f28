/*
 * Wraps the activity_leanback_package layout, which exposes no child views, so the binding only
 * keeps the root that inflate or bind hands it.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fi.melrivia.areena.shared.R;

public final class ActivityLeanbackPackageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityLeanbackPackageBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeanbackPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeanbackPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is attached separately, and only when
    // attachToParent is true, in which case a null parent throws.
    View root = inflater.inflate(R.layout.activity_leanback_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeanbackPackageBinding bind(@NonNull View rootView) {
    // Checked explicitly because the @NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLeanbackPackageBinding(rootView);
  }
}
