/*
 * Declares typed handles for the views of the fragment_app_ui_leanback layout and a bindable card,
 * plus ways to get an instance by inflating that layout or by binding a view already inflated from
 * it. The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones, which end in ViewDataBinding.inflateInternal or bind with this layout id. The
 * subclass fills the view fields and implements setCard, and getCard returns the last card set.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class FragmentAppUiLeanbackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout customLinearLayout;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final TextView heroSubtitle;

  @NonNull
  public final TextView heroTitle;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the card last passed to setCard and stays null until then; a null card makes the
   * bindings pass null title, description and image to the views.
   */
  @Bindable
  protected ViewModelCard mCard;

  protected FragmentAppUiLeanbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout customLinearLayout, Guideline guideline3, Guideline guideline4,
      ImageView heroImage, TextView heroSubtitle, TextView heroTitle, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customLinearLayout = customLinearLayout;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.heroImage = heroImage;
    this.heroSubtitle = heroSubtitle;
    this.heroTitle = heroTitle;
    this.scrollView = scrollView;
  }

  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  @NonNull
  public static FragmentAppUiLeanbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppUiLeanbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppUiLeanbackBinding>inflateInternal(inflater, R.layout.fragment_app_ui_leanback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppUiLeanbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppUiLeanbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so no parent layout parameters are applied to
    // the inflated root.
    return ViewDataBinding.<FragmentAppUiLeanbackBinding>inflateInternal(inflater, R.layout.fragment_app_ui_leanback, null, false, component);
  }

  public static FragmentAppUiLeanbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppUiLeanbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a fragment_app_ui_leanback inflation, because the found binding is
    // cast to this type.
    return (FragmentAppUiLeanbackBinding)bind(component, view, R.layout.fragment_app_ui_leanback);
  }
}
