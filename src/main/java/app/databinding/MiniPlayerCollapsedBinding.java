/*
 * Declares the views of the collapsed mini player layout and the six variables a subclass binds to
 * them, each with an abstract setter. MiniPlayerBinding, the containing binding, calls these
 * setters from its executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.appui.model.Transmissions;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

public abstract class MiniPlayerCollapsedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextView subtitle;

  public MiniPlayerViewModel mViewModel;

  public View.OnClickListener mExpandListener;

  public View.OnClickListener mCloseListener;

  /**
   * Taken from the current transmissions flow, and null when the view model or the flow is absent.
   */
  public Transmissions mTransmissions;

  /**
   * Primitive, so it is never null. MiniPlayerBinding passes 0 when the duration value is missing.
   */
  public int mStatusIndex;

  /**
   * Boxed and nullable, unlike mStatusIndex. MiniPlayerBinding passes an autoboxed boolean, so
   * values from that caller are never null.
   */
  public Boolean mLiveVisible;

  public MiniPlayerCollapsedBinding(Object _bindingComponent, View _root,
      FrameLayout container, ConstraintLayout rootLayout, AspectRatioImageView image,
      TextView title, ImageView logo, ProgressBar progressBar, ProgressBar progressIndicator,
      TextView subtitle) {
    // Reserves seven local observer slots for a subclass to register observables in.
    super(_bindingComponent, _root, 7);
    this.container = container;
    this.rootLayout = rootLayout;
    this.image = image;
    this.title = title;
    this.logo = logo;
    this.progressBar = progressBar;
    this.progressIndicator = progressIndicator;
    this.subtitle = subtitle;
  }

  public abstract void setLiveVisible(@Nullable Boolean liveVisible);

  public abstract void setTransmissions(@Nullable Transmissions transmissions);

  public abstract void setViewModel(@Nullable MiniPlayerViewModel viewModel);

  public abstract void setExpandListener(@Nullable View.OnClickListener expandListener);

  public abstract void setCloseListener(@Nullable View.OnClickListener closeListener);

  public abstract void setStatusIndex(int statusIndex);
}
