/*
 * Abstract binding for a main content screen: it holds the app bar, divider, paginating list,
 * container and frame views, plus a click listener variable that concrete subclasses apply in
 * their setClickListener.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import fi.melrivia.areena.ui.view.NonConsumingFrameLayout;
import fi.melrivia.areena.ui.view.PaginatingRecyclerView;

public abstract class MainContentBinding extends ViewDataBinding {

  public static final int NO_LAYOUT_ID = 0;

  public abstract void setClickListener(View.OnClickListener clickListener);

  // fields
  public final View root;
  public final AppBarLayout appBar;
  public final View divider;
  public final PaginatingRecyclerView recyclerView;
  public final ConstraintLayout container;
  public final NonConsumingFrameLayout frame;
  public View.OnClickListener clickListener;

  public MainContentBinding(Object _bindingComponent, View _root, View root, AppBarLayout appBar,
      View divider, PaginatingRecyclerView recyclerView, ConstraintLayout container,
      NonConsumingFrameLayout frame) {
    // The final argument reserves one observable local field slot for subclasses to track.
    super(_bindingComponent, _root, 1);
    this.root = root;
    this.appBar = appBar;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.container = container;
    this.frame = frame;
  }
}
