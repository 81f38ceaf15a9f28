/*
 * Wraps the inflated extended web view layout: a ConstraintLayout root holding a progress bar, a
 * WebView and a toolbar. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up each required child by ID and throws if one is absent, so any binding it returns has
 * all four references set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fi.melrivia.areena.shared.R;

public final class ViewExtendedWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar extendedWebViewProgress;

  @NonNull
  public final WebView extendedWebViewWebview;

  @NonNull
  public final Toolbar toolbar;

  private ViewExtendedWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar extendedWebViewProgress, @NonNull WebView extendedWebViewWebview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.extendedWebViewProgress = extendedWebViewProgress;
    this.extendedWebViewWebview = extendedWebViewWebview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExtendedWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. Attaching is
   * done separately with addView, so when attachToParent is true the parent must be non-null or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static ViewExtendedWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_extended_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExtendedWebviewBinding bind(@NonNull View rootView) {
    // id always holds the ID looked up last, so after a break out of the labelled block it names
    // the first view that was not found. For example, if only the WebView is missing, the progress
    // bar check passes and id is left as extended_web_view_webview.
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

      // The cast requires the root view to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ViewExtendedWebviewBinding((ConstraintLayout) rootView, extendedWebViewProgress,
          extendedWebViewWebview, toolbar);
    }
    // This point is reached only by a break. The missing ID is turned into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
