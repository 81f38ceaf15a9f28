/*
 * Declares the data-binding type for the bottom-sheet dialog layout, exposing its ConstraintLayout
 * background, fragment container, title TextView and Toolbar as fields fixed at construction. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with the fragment_bottom_sheet_dialog
 * layout id, and bind goes through ViewDataBinding.bind with the same id. Overloads that take no
 * component pass DataBindingUtil's default component.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import fi.melrivia.areena.shared.R;

public abstract class FragmentBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomsheetBackground;

  @NonNull
  public final FragmentContainerView fragmentDialogContent;

  @NonNull
  public final TextView textModalTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views arrive already resolved from the inflated hierarchy and are stored as given, without
   * null checks here.
   */
  protected FragmentBottomSheetDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomsheetBackground,
      FragmentContainerView fragmentDialogContent, TextView textModalTitle, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomsheetBackground = bottomsheetBackground;
    this.fragmentDialogContent = fragmentDialogContent;
    this.textModalTitle = textModalTitle;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers without one reach the same inflateInternal path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, the inflater itself honours attachToRoot and uses root for layout
    // params.
    return ViewDataBinding.<FragmentBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, giving a detached root with no parent layout params.
    return ViewDataBinding.<FragmentBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_dialog, null, false, component);
  }

  public static FragmentBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout for the id-keyed lookup to yield this binding type and
    // the cast to succeed.
    return (FragmentBottomSheetDialogBinding)bind(component, view, R.layout.fragment_bottom_sheet_dialog);
  }
}
