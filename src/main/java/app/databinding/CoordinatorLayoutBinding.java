/*
 * Holds typed references to the views of a coordinator-based screen: an included progress bar
 * binding, an app bar, a content container and several coordinator and frame layout variants. All
 * are fixed at construction and declared non-null. Being abstract, it leaves variable handling and
 * binding execution to a subclass, which supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ProgressBarBinding;

import fi.melrivia.areena.ui.view.AppUiAppBarView;
import fi.melrivia.areena.ui.view.NonConsumingFrameLayout;
import fi.melrivia.areena.ui.view.NonPressDelayingCoordinatorLayout;
import fi.melrivia.areena.ui.view.ReorderedCoordinatorLayout;

public abstract class CoordinatorLayoutBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final ProgressBarBinding loadingSpinner;

  @NonNull
  public final AppUiAppBarView appBar;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final NonPressDelayingCoordinatorLayout pressableCoordinator;

  @NonNull
  public final NonConsumingFrameLayout nonConsumingContainer;

  @NonNull
  public final ReorderedCoordinatorLayout reorderedCoordinator;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  public CoordinatorLayoutBinding(Object _bindingComponent, View _root,
      ProgressBarBinding loadingSpinner, AppUiAppBarView appBar, FrameLayout contentContainer,
      NonPressDelayingCoordinatorLayout pressableCoordinator,
      NonConsumingFrameLayout nonConsumingContainer,
      ReorderedCoordinatorLayout reorderedCoordinator, CoordinatorLayout rootCoordinator) {
    // The last argument tells ViewDataBinding to reserve one local observer slot, so a subclass
    // may register one observable under local field id 0.
    super(_bindingComponent, _root, 1);
    this.loadingSpinner = loadingSpinner;
    this.appBar = appBar;
    this.contentContainer = contentContainer;
    this.pressableCoordinator = pressableCoordinator;
    this.nonConsumingContainer = nonConsumingContainer;
    this.reorderedCoordinator = reorderedCoordinator;
    this.rootCoordinator = rootCoordinator;
  }
}
