/*
 * Declares the typed handle for the activity_app_ui layout. Its public final fields expose each
 * bound view and the included loading spinner binding, and the constructor fills them once from
 * the array that ActivityAppUiBindingImpl maps. The static inflate and bind overloads are the
 * entry points. The short forms fetch DataBindingUtil's default component and forward to the
 * deprecated forms, which call into ViewDataBinding with R.layout.activity_app_ui.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import fi.melrivia.areena.shared.databinding.LoadingSpinnerBinding;
import fi.melrivia.areena.ui.view.AppUiAppBarView;
import fi.melrivia.areena.ui.view.NonConsumingFrameLayout;
import fi.melrivia.areena.ui.view.NonPressDelayingCoordinatorLayout;
import fi.melrivia.areena.ui.view.ReorderedCoordinatorLayout;

public abstract class ActivityAppUiBinding extends ViewDataBinding {
  /**
   * A nested binding for the included spinner layout, not a View. The Impl forwards invalidation,
   * the lifecycle owner and pending-binding checks to it.
   */
  @NonNull
  public final LoadingSpinnerBinding activitySpinner;

  @NonNull
  public final AppUiAppBarView appbarview;

  @NonNull
  public final FrameLayout bottomNavigationContainer;

  @NonNull
  public final FrameLayout content;

  /**
   * Slot 0 in the Impl's binding array, the root of the inflated tree. If the layout's root
   * element is not this custom coordinator class, the Impl's cast fails.
   */
  @NonNull
  public final NonPressDelayingCoordinatorLayout coordinator;

  @NonNull
  public final CoordinatorLayout inlineNotificationGuide;

  @NonNull
  public final NonConsumingFrameLayout miniplayerOverlay;

  @NonNull
  public final FrameLayout profileContainer;

  @NonNull
  public final ReorderedCoordinatorLayout rootCoordinator;

  @NonNull
  public final CoordinatorLayout snackbarGuide;

  @NonNull
  public final FrameLayout weblinkContainer;

  protected ActivityAppUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingSpinnerBinding activitySpinner, AppUiAppBarView appbarview,
      FrameLayout bottomNavigationContainer, FrameLayout content,
      NonPressDelayingCoordinatorLayout coordinator, CoordinatorLayout inlineNotificationGuide,
      NonConsumingFrameLayout miniplayerOverlay, FrameLayout profileContainer,
      ReorderedCoordinatorLayout rootCoordinator, CoordinatorLayout snackbarGuide,
      FrameLayout weblinkContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySpinner = activitySpinner;
    this.appbarview = appbarview;
    this.bottomNavigationContainer = bottomNavigationContainer;
    this.content = content;
    this.coordinator = coordinator;
    this.inlineNotificationGuide = inlineNotificationGuide;
    this.miniplayerOverlay = miniplayerOverlay;
    this.profileContainer = profileContainer;
    this.rootCoordinator = rootCoordinator;
    this.snackbarGuide = snackbarGuide;
    this.weblinkContainer = weblinkContainer;
  }

  @NonNull
  public static ActivityAppUiBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever was installed with DataBindingUtil.setDefaultComponent,
    // possibly null, and the deprecated overload accepts null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's XML layout params are not resolved
    // against any parent. The caller must place getRoot() in the window itself, for example with
    // setContentView.
    return ViewDataBinding.<ActivityAppUiBinding>inflateInternal(inflater, R.layout.activity_app_ui, null, false, component);
  }

  @NonNull
  public static ActivityAppUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated tree's root; with attachToRoot true
    // the tree is also added to root before the binding is returned.
    return ViewDataBinding.<ActivityAppUiBinding>inflateInternal(inflater, R.layout.activity_app_ui, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppUiBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree that is already inflated instead of inflating a new one; the result is cast, so
    // view should be the root of an activity_app_ui tree.
    return (ActivityAppUiBinding)bind(component, view, R.layout.activity_app_ui);
  }
}
