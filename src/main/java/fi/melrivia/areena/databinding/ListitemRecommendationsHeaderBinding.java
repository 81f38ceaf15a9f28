/*
 * Declares the recommendations header binding. It exposes three views directly (a description
 * TextView, a SwitchCompat and a title TextView) next to one bindable header title string whose
 * setter the implementation supplies. Static factories inflate
 * R.layout.listitem_recommendations_header or bind an existing view. The overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated ones. The view fields
 * are set once in the constructor and never change.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

public abstract class ListitemRecommendationsHeaderBinding extends ViewDataBinding {
  /**
   * Exposed for direct use; the binding's own title variable is never written to it.
   */
  @NonNull
  public final TextView descriptionText;

  /**
   * Public so callers can read the switch or attach listeners to it; no bound variable drives it.
   */
  @NonNull
  public final SwitchCompat recommendationsSwitch;

  @NonNull
  public final TextView title;

  @Bindable
  protected String mHeaderTitleText;

  protected ListitemRecommendationsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionText, SwitchCompat recommendationsSwitch,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // The three views come from the implementation's bindings array, from slots 2, 3 and 1.
    this.descriptionText = descriptionText;
    this.recommendationsSwitch = recommendationsSwitch;
    this.title = title;
  }

  public abstract void setHeaderTitleText(@Nullable String headerTitleText);

  @Nullable
  public String getHeaderTitleText() {
    // Returns the last title passed to the setter, or null if none was set yet.
    return mHeaderTitleText;
  }

  @NonNull
  public static ListitemRecommendationsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to the parent; the parent otherwise
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemRecommendationsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemRecommendationsHeaderBinding>inflateInternal(inflater, R.layout.listitem_recommendations_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemRecommendationsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemRecommendationsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and is not attached; the caller places it.
    return ViewDataBinding.<ListitemRecommendationsHeaderBinding>inflateInternal(inflater, R.layout.listitem_recommendations_header, null, false, component);
  }

  public static ListitemRecommendationsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemRecommendationsHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding the library creates for the view.
    return (ListitemRecommendationsHeaderBinding)bind(component, view, R.layout.listitem_recommendations_header);
  }
}
