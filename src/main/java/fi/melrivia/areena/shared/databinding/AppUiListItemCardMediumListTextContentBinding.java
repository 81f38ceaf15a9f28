/*
 * Declares the binding for the medium list card text layout. It exposes the progress bar and the
 * LinearLayout root as fields, keeps the bound card in mCard and leaves setCard to the
 * implementing class. Every static inflate and bind method ends in ViewDataBinding with the
 * app_ui_list_item_card_medium_list_text_content layout; the shorter overloads pass the default
 * binding component.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class AppUiListItemCardMediumListTextContentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout textContent;

  /**
   * Bound card returned by getCard; null until a card is set, or after setCard(null).
   */
  @Bindable
  protected ViewModelCard mCard;

  /**
   * The implementation passes how many observable fields it watches and the views it located in
   * the inflated layout.
   */
  protected AppUiListItemCardMediumListTextContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progress, LinearLayout textContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.textContent = textContent;
  }

  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  /**
   * root supplies layout parameters and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static AppUiListItemCardMediumListTextContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardMediumListTextContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AppUiListItemCardMediumListTextContentBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_medium_list_text_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent layout parameters.
   */
  @NonNull
  public static AppUiListItemCardMediumListTextContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardMediumListTextContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AppUiListItemCardMediumListTextContentBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_medium_list_text_content, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout in a binding instead of inflating a new one.
   */
  public static AppUiListItemCardMediumListTextContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiListItemCardMediumListTextContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AppUiListItemCardMediumListTextContentBinding)bind(component, view, R.layout.app_ui_list_item_card_medium_list_text_content);
  }
}
