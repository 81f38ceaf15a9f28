/*
 * Declares the binding for the app_ui_strip_item_description layout. It exposes the title,
 * description and link texts, the link icon and a ConstraintLayout Group, plus two bindable
 * values, card and isLargeStrip. AppUiStripItemBodyBindingImpl includes this layout and sets both
 * values through the abstract setters, so they follow the body's card and flag. The static inflate
 * and bind overloads build or attach this layout, and those without a component pass
 * DataBindingUtil.getDefaultComponent() onward.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class AppUiStripItemDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView link;

  @NonNull
  public final ImageView linkIcon;

  /**
   * A Group applies its visibility to every view it references, so one call shows or hides several
   * views together.
   */
  @NonNull
  public final Group linkVisibility;

  @NonNull
  public final TextView title;

  /**
   * The body binding forwards its card here on each card change or full refresh.
   */
  @Bindable
  protected ViewModelCard mCard;

  /**
   * False until set.
   */
  @Bindable
  protected boolean mIsLargeStrip;

  /**
   * Stores each of the five views once; the fields are final and marked non-null.
   */
  protected AppUiStripItemDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, TextView link, ImageView linkIcon,
      Group linkVisibility, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.link = link;
    this.linkIcon = linkIcon;
    this.linkVisibility = linkVisibility;
    this.title = title;
  }

  /**
   * The subclass setter must store the value and schedule a rebind, since the getter only reads
   * the field.
   */
  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  public abstract void setIsLargeStrip(boolean isLargeStrip);

  public boolean getIsLargeStrip() {
    return mIsLargeStrip;
  }

  @NonNull
  public static AppUiStripItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiStripItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout standalone; inside the body layout it is created through the include
    // instead.
    return ViewDataBinding.<AppUiStripItemDescriptionBinding>inflateInternal(inflater, R.layout.app_ui_strip_item_description, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiStripItemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiStripItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the layout with no parent, leaving it detached.
    return ViewDataBinding.<AppUiStripItemDescriptionBinding>inflateInternal(inflater, R.layout.app_ui_strip_item_description, null, false, component);
  }

  public static AppUiStripItemDescriptionBinding bind(@NonNull View view) {
    // Binds a view tree of this layout that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiStripItemDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AppUiStripItemDescriptionBinding)bind(component, view, R.layout.app_ui_strip_item_description);
  }
}
