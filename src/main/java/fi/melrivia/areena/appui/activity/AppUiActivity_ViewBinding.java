/*
 * Binds AppUiActivity's view fields to views in its layout with Butter Knife, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view; the two-argument
 * one searches any given root. Either fails at once if a required id is missing or has the wrong
 * type.
 */
package fi.melrivia.areena.appui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fi.melrivia.areena.R;
import fi.melrivia.areena.ui.view.AppUiAppBarView;

public class AppUiActivity_ViewBinding implements Unbinder {
  private AppUiActivity target;

  public AppUiActivity_ViewBinding(AppUiActivity target) {
    // The decor view is the root of the whole window, so views outside the content area can be
    // found as well.
    this(target, target.getWindow().getDecorView());
  }

  public AppUiActivity_ViewBinding(AppUiActivity target, View source) {
    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbarview, "field 'appBar'", AppUiAppBarView.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.miniPlayerOverlay = Utils.findRequiredView(source, R.id.miniplayer_overlay, "field 'miniPlayerOverlay'");
    target.bottomNavContainer = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_container, "field 'bottomNavContainer'", FrameLayout.class);
    target.snackBarGuide = Utils.findRequiredViewAsType(source, R.id.snackbar_guide, "field 'snackBarGuide'", CoordinatorLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.activity_spinner, "field 'spinner'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AppUiActivity target = this.target;
    // A second unbind call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.content = null;
    target.miniPlayerOverlay = null;
    target.bottomNavContainer = null;
    target.snackBarGuide = null;
    target.spinner = null;
  }
}
