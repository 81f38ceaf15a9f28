/*
 * Declares the binding type for the dummy live card layout. It holds one card variable and one
 * title TextView, and it offers static inflate and bind factories that return the layout-specific
 * implementation. The setter is abstract; the subclass stores the card, marks it dirty and
 * schedules the view update.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class AppUiListItemCardLiveDummyBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ViewModelCard mCard;

  // views
  @NonNull
  public final android.widget.TextView broadcastTitle;

  /**
   * Receives the title view already found by the subclass; localFieldCount sets how many
   * observable slots the base class reserves.
   */
  protected AppUiListItemCardLiveDummyBinding(@NonNull Object bindingComponent,
      @NonNull View root, int localFieldCount, @NonNull TextView broadcastTitle) {
    super(bindingComponent, root, localFieldCount);
    this.broadcastTitle = broadcastTitle;
  }
  /**
   * Implementations store the card in mCard, which getCard returns; null is allowed.
   */
  public abstract void setCard(@Nullable ViewModelCard Card);
  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  @NonNull
  public static AppUiListItemCardLiveDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the result is attached to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static AppUiListItemCardLiveDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because inflateInternal builds the binding that is registered for this layout
    // id.
    return (AppUiListItemCardLiveDummyBinding)inflateInternal(inflater, R.layout.app_ui_list_item_card_live_dummy, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static AppUiListItemCardLiveDummyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static AppUiListItemCardLiveDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy.
    return (AppUiListItemCardLiveDummyBinding)inflateInternal(inflater, R.layout.app_ui_list_item_card_live_dummy, null, false, bindingComponent);
  }
  @NonNull
  public static AppUiListItemCardLiveDummyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static AppUiListItemCardLiveDummyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return (AppUiListItemCardLiveDummyBinding)bind(bindingComponent, view, R.layout.app_ui_list_item_card_live_dummy);
  }
}
