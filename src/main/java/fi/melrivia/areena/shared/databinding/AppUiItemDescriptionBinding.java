/*
 * Binds a ViewModelCard and the isHero and isStrip flags to the app_ui_item_description layout,
 * and exposes its title and description auto-sizing text views. The setters are abstract, so a
 * concrete subclass must store each value in the protected m-field that the matching getter reads,
 * and must schedule the update. The static inflate and bind methods build an instance for
 * R.layout.app_ui_item_description, using DataBindingUtil.getDefaultComponent() when no component
 * is given. The item body binding holds one of these for its included description and feeds it the
 * same three values.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class AppUiItemDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final fi.melrivia.areena.ui.view.CustomAutoSizingTextView description;

  @NonNull
  public final fi.melrivia.areena.ui.view.CustomAutoSizingTextView title;

  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected boolean mIsHero;

  @Bindable
  protected boolean mIsStrip;

  /**
   * The subclass passes in the description and title views it located; _localFieldCount is the
   * number of observable slots tracked.
   */
  protected AppUiItemDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      fi.melrivia.areena.ui.view.CustomAutoSizingTextView description,
      fi.melrivia.areena.ui.view.CustomAutoSizingTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.title = title;
  }

  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  /**
   * Implementations must assign mIsHero, or getIsHero keeps returning the old flag.
   */
  public abstract void setIsHero(boolean isHero);

  public boolean getIsHero() {
    return mIsHero;
  }

  public abstract void setIsStrip(boolean isStrip);

  public boolean getIsStrip() {
    return mIsStrip;
  }

  @NonNull
  public static AppUiItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect with a non-null root.
    return ViewDataBinding.<AppUiItemDescriptionBinding>inflateInternal(inflater, R.layout.app_ui_item_description, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiItemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root view itself.
    return ViewDataBinding.<AppUiItemDescriptionBinding>inflateInternal(inflater, R.layout.app_ui_item_description, null, false, component);
  }

  public static AppUiItemDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiItemDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from app_ui_item_description for the cast to hold.
    return (AppUiItemDescriptionBinding)bind(component, view, R.layout.app_ui_item_description);
  }
}
