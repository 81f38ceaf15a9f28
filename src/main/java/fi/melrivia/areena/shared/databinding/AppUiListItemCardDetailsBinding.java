/*
 * Declares the typed binding for the card-details layout, exposing its description text view and
 * two bindable variables, the card and a menu-item click listener, whose setters a subclass
 * implements. The static methods inflate the layout by id or bind an existing view, using the
 * default DataBindingComponent unless one is given.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class AppUiListItemCardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @Bindable
  protected ViewModelCard mCard;

  /**
   * Typed as the ActionMenuView menu-item listener, so a handler receives the clicked MenuItem
   * rather than a View.
   */
  @Bindable
  protected OnMenuItemClickListener mOnControlClickListener;

  /**
   * The count sets how many observable slots the subclass may register; description is the only
   * view this base type holds.
   */
  protected AppUiListItemCardDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
  }

  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  public abstract void setOnControlClickListener(
      @Nullable OnMenuItemClickListener onControlClickListener);

  @Nullable
  public OnMenuItemClickListener getOnControlClickListener() {
    return mOnControlClickListener;
  }

  @NonNull
  public static AppUiListItemCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppUiListItemCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Goes the same route as the other overloads: inflateInternal with this layout's id, passing
    // the component on as given.
    return ViewDataBinding.<AppUiListItemCardDetailsBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_details, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiListItemCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppUiListItemCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root view to a hierarchy.
    return ViewDataBinding.<AppUiListItemCardDetailsBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_details, null, false, component);
  }

  public static AppUiListItemCardDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiListItemCardDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding created for this layout id, so the view is expected to be a root inflated
    // from this layout.
    return (AppUiListItemCardDetailsBinding)bind(component, view, R.layout.app_ui_list_item_card_details);
  }
}
