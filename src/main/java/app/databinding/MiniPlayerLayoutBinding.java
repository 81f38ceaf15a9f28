/*
 * Declares the two views of the mini player layout, the included collapsed binding and the insets
 * frame layout. It also declares three variables whose abstract setters MiniPlayerBinding
 * implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.ui.view.ForceIgnoreInsetsFrameLayout;

public abstract class MiniPlayerLayoutBinding extends ViewDataBinding {
  public static final int NONE = 0;

  @NonNull
  public final MiniPlayerCollapsedBinding collapsedBinding;

  @NonNull
  public final ForceIgnoreInsetsFrameLayout insetsLayout;

  /**
   * Read by MiniPlayerBinding's executeBindings to reach the duration, transmissions and media
   * info flows.
   */
  public MiniPlayerViewModel mViewModel;

  public View.OnClickListener mExpandClickListener;

  public View.OnClickListener mCloseClickListener;

  public MiniPlayerLayoutBinding(Object _bindingComponent, View _root,
      MiniPlayerCollapsedBinding collapsedBinding, ForceIgnoreInsetsFrameLayout insetsLayout) {
    // The four local observer slots match the ids 0 to 3 handled in MiniPlayerBinding's B.
    super(_bindingComponent, _root, 4);
    this.collapsedBinding = collapsedBinding;
    this.insetsLayout = insetsLayout;
  }

  public abstract void setViewModel(@Nullable MiniPlayerViewModel viewModel);

  public abstract void setExpandClickListener(@Nullable View.OnClickListener expandClickListener);

  public abstract void setCloseClickListener(@Nullable View.OnClickListener closeClickListener);
}
