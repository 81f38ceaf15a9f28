/*
 * Wraps the inflated nested-scroll variant of the extended web view layout: a ConstraintLayout
 * root with a progress bar, a WebView, a toolbar and a NestedScrollView named wrap. The inflate
 * overloads create the tree and pass it to bind. bind resolves the four children in a fixed order
 * and throws on the first one it cannot find, so a returned binding has every field filled.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.melrivia.areena.shared.R;

public final class ViewExtendedWebviewNestedscrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar extendedWebViewProgress;

  @NonNull
  public final WebView extendedWebViewWebview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView wrap;

  private ViewExtendedWebviewNestedscrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar extendedWebViewProgress, @NonNull WebView extendedWebViewWebview,
      @NonNull Toolbar toolbar, @NonNull NestedScrollView wrap) {
    this.rootView = rootView;
    this.extendedWebViewProgress = extendedWebViewProgress;
    this.extendedWebViewWebview = extendedWebViewWebview;
    this.toolbar = toolbar;
    this.wrap = wrap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExtendedWebviewNestedscrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExtendedWebviewNestedscrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attachment happens
    // through addView. Because of that, attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_extended_webview_nestedscroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExtendedWebviewNestedscrollBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a check breaks out it still names the view that
    // failed. The order is progress, WebView, toolbar, wrap; if the toolbar and wrap are both
    // missing, the error reports the toolbar.
    int id;
    missingId: {
      id = R.id.extended_web_view_progress;
      ProgressBar extendedWebViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (extendedWebViewProgress == null) {
        break missingId;
      }

      id = R.id.extended_web_view_webview;
      WebView extendedWebViewWebview = ViewBindings.findChildViewById(rootView, id);
      if (extendedWebViewWebview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // wrap is the one lookup the plain web view binding does not make. A layout without this
      // NestedScrollView therefore fails here even if the other three views are present.
      id = R.id.wrap;
      NestedScrollView wrap = ViewBindings.findChildViewById(rootView, id);
      if (wrap == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException instead of
      // the missing-view error.
      return new ViewExtendedWebviewNestedscrollBinding((ConstraintLayout) rootView,
          extendedWebViewProgress, extendedWebViewWebview, toolbar, wrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
