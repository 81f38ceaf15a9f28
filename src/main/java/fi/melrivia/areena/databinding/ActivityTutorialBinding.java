/*
 * Declares the typed handle for the activity_tutorial layout. Final fields give direct access to
 * its background, overlay, toolbar, title, pager, page indicator and buttons, and the constructor
 * stores them once. The inflate and bind overloads resolve the binding through ViewDataBinding
 * with R.layout.activity_tutorial; the short forms only add DataBindingUtil's default component.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import fi.melrivia.areena.R;

public abstract class ActivityTutorialBinding extends ViewDataBinding {
  /**
   * The root of the tutorial tree and slot 0 in the Impl's array; ActivityTutorialBindingImpl
   * clears its binding tag after mapping.
   */
  @NonNull
  public final RelativeLayout activityTutorialBackground;

  @NonNull
  public final FrameLayout backgroundOverlay;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonNext;

  /**
   * A ComposeView, so its content comes from a composable set on this view rather than from child
   * views in the layout.
   */
  @NonNull
  public final ComposeView indicator;

  @NonNull
  public final ConstraintLayout indicatorWrapper;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tutorialTitle;

  /**
   * Stores each view without checks; the Impl passes 0 for _localFieldCount because this binding
   * observes nothing.
   */
  protected ActivityTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activityTutorialBackground, FrameLayout backgroundOverlay,
      Button buttonClose, Button buttonNext, ComposeView indicator,
      ConstraintLayout indicatorWrapper, ViewPager pager, Toolbar toolbar, TextView tutorialTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTutorialBackground = activityTutorialBackground;
    this.backgroundOverlay = backgroundOverlay;
    this.buttonClose = buttonClose;
    this.buttonNext = buttonNext;
    this.indicator = indicator;
    this.indicatorWrapper = indicatorWrapper;
    this.pager = pager;
    this.toolbar = toolbar;
    this.tutorialTitle = tutorialTitle;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, null, false, component);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies the inflated root's layout params; attachToRoot true also adds the
    // tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View view) {
    // The view must be the root of an activity_tutorial tree, since the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTutorialBinding)bind(component, view, R.layout.activity_tutorial);
  }
}
