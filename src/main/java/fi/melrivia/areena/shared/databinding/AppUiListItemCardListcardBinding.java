package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

/**
 * Typed handle for the app_ui_list_item_card_listcard layout, holding the content container and
 * the title. Bindable values are stored in the protected m-fields and written only through the
 * abstract setters.
 */
public abstract class AppUiListItemCardListcardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView title;

  /**
   * Both the click listener and the card start null.
   */
  @Bindable
  protected View.OnClickListener mOnCardClickListener;

  @Bindable
  protected ViewModelCard mCard;

  protected AppUiListItemCardListcardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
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

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout params.
   */
  @NonNull
  public static AppUiListItemCardListcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppUiListItemCardListcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppUiListItemCardListcardBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_listcard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params are applied.
   */
  @NonNull
  public static AppUiListItemCardListcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppUiListItemCardListcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppUiListItemCardListcardBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_listcard, null, false, component);
  }

  /**
   * The view must be the root of this same layout for the cast to this type to hold.
   */
  @NonNull
  public static AppUiListItemCardListcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppUiListItemCardListcardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AppUiListItemCardListcardBinding)bind(component, view, R.layout.app_ui_list_item_card_listcard);
  }
}
