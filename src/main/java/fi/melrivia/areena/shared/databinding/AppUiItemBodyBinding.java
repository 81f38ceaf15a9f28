/*
 * Binds a ViewModelCard and two flags, isHero and isStrip, to the app_ui_item_body layout, and
 * exposes that layout's textFrame and transmissionFrame views. The setters are abstract, so a
 * concrete subclass must store each value in the protected m-field that the matching getter reads,
 * and must schedule the view update. The static inflate and bind methods build an instance for
 * R.layout.app_ui_item_body. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class AppUiItemBodyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout textFrame;

  @NonNull
  public final LinearLayout transmissionFrame;

  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected boolean mIsHero;

  @Bindable
  protected boolean mIsStrip;

  /**
   * The subclass finds the views and hands them in here; _localFieldCount is the number of
   * observable slots that ViewDataBinding tracks for this binding.
   */
  protected AppUiItemBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout textFrame, LinearLayout transmissionFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textFrame = textFrame;
    this.transmissionFrame = transmissionFrame;
  }

  /**
   * Implementations must assign mCard, or getCard keeps returning the previous card.
   */
  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  public abstract void setIsHero(boolean isHero);

  public boolean getIsHero() {
    return mIsHero;
  }

  public abstract void setIsStrip(boolean isStrip);

  public boolean getIsStrip() {
    return mIsStrip;
  }

  @NonNull
  public static AppUiItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect when root is non-null; the layout id fixes which XML is
    // inflated.
    return ViewDataBinding.<AppUiItemBodyBinding>inflateInternal(inflater, R.layout.app_ui_item_body, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiItemBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<AppUiItemBodyBinding>inflateInternal(inflater, R.layout.app_ui_item_body, null, false, component);
  }

  public static AppUiItemBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiItemBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base-class result, so the view must have been inflated from
    // app_ui_item_body.
    return (AppUiItemBodyBinding)bind(component, view, R.layout.app_ui_item_body);
  }
}
