/*
 * Wraps the activity_cookie_consent layout, whose root is itself a LinearLayout, so the binding
 * holds one view twice: as the root and as cookieConsentRoot.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fi.melrivia.areena.shared.R;

public final class ActivityCookieConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cookieConsentRoot;

  private ActivityCookieConsentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cookieConsentRoot) {
    this.rootView = rootView;
    this.cookieConsentRoot = cookieConsentRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCookieConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCookieConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so if attachToParent is true
    // the parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_cookie_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCookieConsentBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this explicit check is what rejects a null view at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup here; the root is cast directly, so a layout whose root is not a
    // LinearLayout fails with a ClassCastException.
    LinearLayout cookieConsentRoot = (LinearLayout) rootView;

    return new ActivityCookieConsentBinding((LinearLayout) rootView, cookieConsentRoot);
  }
}
