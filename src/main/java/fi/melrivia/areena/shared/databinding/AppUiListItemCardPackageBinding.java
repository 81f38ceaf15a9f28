/*
 * Declares the view references and bindable values for bindings of the package card layout, and
 * leaves the setters abstract for a concrete binding to fill in. The getters return the protected
 * fields that those setters store. Every static inflate and bind method resolves to
 * R.layout.app_ui_list_item_card_package. The overloads without a component supply
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class AppUiListItemCardPackageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final View imageGuide;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected View.OnClickListener mOnCardClickListener;

  /**
   * Kept alongside the card and listener so that a layout variable of this name can be set through
   * setVariable.
   */
  @Bindable
  protected int mHostRecyclerOrientation;

  @Bindable
  protected ViewModelCard mCard;

  /**
   * Stores the views that a subclass found in the inflated layout. _localFieldCount goes to
   * ViewDataBinding as the number of observable fields it tracks.
   */
  protected AppUiListItemCardPackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, View imageGuide, TextView textView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageGuide = imageGuide;
    this.textView = textView;
    this.titleText = titleText;
  }

  public abstract void setOnCardClickListener(@Nullable View.OnClickListener onCardClickListener);

  @Nullable
  public View.OnClickListener getOnCardClickListener() {
    return mOnCardClickListener;
  }

  public abstract void setHostRecyclerOrientation(int hostRecyclerOrientation);

  public int getHostRecyclerOrientation() {
    return mHostRecyclerOrientation;
  }

  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  @NonNull
  public static AppUiListItemCardPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppUiListItemCardPackageBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_package, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiListItemCardPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied and the view is not attached
    // anywhere.
    return ViewDataBinding.<AppUiListItemCardPackageBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_package, null, false, component);
  }

  public static AppUiListItemCardPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiListItemCardPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast assumes the view's binding is for this
    // layout id.
    return (AppUiListItemCardPackageBinding)bind(component, view, R.layout.app_ui_list_item_card_package);
  }
}
