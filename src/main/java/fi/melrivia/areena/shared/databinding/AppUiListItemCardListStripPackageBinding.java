/*
 * Declares the view handles and bindable variables for the
 * app_ui_list_item_card_list_strip_package layout, along with static factories that either inflate
 * that layout or attach to a root that is already inflated. The getters return the protected
 * fields directly. The setters are abstract and are implemented by
 * AppUiListItemCardListStripPackageBindingImpl, which records a dirty bit per variable and pushes
 * the values into the views during its binding pass.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

public abstract class AppUiListItemCardListStripPackageBinding extends ViewDataBinding {
  /**
   * The four view fields are final and are assigned once by the constructor from the array that
   * mapBindings fills; each is annotated non-null.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final Barrier imageBarrierEnd;

  @NonNull
  public final TextView title;

  /**
   * The bindable variables stay null until their setters run, and the getters below hand back the
   * stored reference unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnCardClickListener;

  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected String mImageSize;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * AppUiListItemCardListStripPackageBindingImpl passes 0.
   */
  protected AppUiListItemCardListStripPackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, AspectRatioImageView image, Barrier imageBarrierEnd,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.imageBarrierEnd = imageBarrierEnd;
    this.title = title;
  }

  public abstract void setOnCardClickListener(@Nullable View.OnClickListener onCardClickListener);

  @Nullable
  public View.OnClickListener getOnCardClickListener() {
    return mOnCardClickListener;
  }

  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  public abstract void setImageSize(@Nullable String imageSize);

  @Nullable
  public String getImageSize() {
    return mImageSize;
  }

  @NonNull
  public static AppUiListItemCardListStripPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppUiListItemCardListStripPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, adds it to root only when attachToRoot is
    // true, and returns the binding created for the new view tree.
    return ViewDataBinding.<AppUiListItemCardListStripPackageBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_list_strip_package, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiListItemCardListStripPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the layout's root that need a parent are not applied,
    // and the caller must add the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppUiListItemCardListStripPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppUiListItemCardListStripPackageBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_list_strip_package, null, false, component);
  }

  @NonNull
  public static AppUiListItemCardListStripPackageBinding bind(@NonNull View view) {
    // The view must be the root of an inflated app_ui_list_item_card_list_strip_package layout;
    // the overload below casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppUiListItemCardListStripPackageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AppUiListItemCardListStripPackageBinding)bind(component, view, R.layout.app_ui_list_item_card_list_strip_package);
  }
}
