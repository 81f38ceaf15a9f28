/*
 * Declares the data binding for the badge_highlight_label layout. It exposes the container, icon
 * and title views, and holds two bindable variables, label and type. Their setters are abstract;
 * BadgeHighlightLabelBindingImpl stores each value, flags it dirty and requests a rebind. The
 * static inflate and bind factories go through ViewDataBinding with the badge_highlight_label
 * layout id. The overloads without a component pass DataBindingUtil's default component. The
 * getters return whatever a setter last stored, so they read null until a setter has run.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.Label;
import fi.melrivia.areena.shared.R;

public abstract class BadgeHighlightLabelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout highlightBadgeContainer;

  @NonNull
  public final ImageView highlightBadgeImage;

  @NonNull
  public final TextView highlightBadgeTitle;

  /**
   * Label last passed to setLabel. executeBindings reads it to fill the badge background tint,
   * title text, title color and icon; a null label empties all four.
   */
  @Bindable
  protected Label mLabel;

  /**
   * Size variant last passed to setType. Only a case-insensitive "tiny" changes anything; every
   * other value, null included, keeps the larger padding and text size.
   */
  @Bindable
  protected String mType;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The Impl subclass
   * passes 0 because neither variable is observed for field changes.
   */
  protected BadgeHighlightLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout highlightBadgeContainer, ImageView highlightBadgeImage, TextView highlightBadgeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.highlightBadgeContainer = highlightBadgeContainer;
    this.highlightBadgeImage = highlightBadgeImage;
    this.highlightBadgeTitle = highlightBadgeTitle;
  }

  public abstract void setLabel(@Nullable Label label);

  @Nullable
  public Label getLabel() {
    return mLabel;
  }

  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  @NonNull
  public static BadgeHighlightLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeHighlightLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. Whether the view is added to
    // root is left to the attachToRoot flag.
    return ViewDataBinding.<BadgeHighlightLabelBinding>inflateInternal(inflater, R.layout.badge_highlight_label, root, attachToRoot, component);
  }

  @NonNull
  public static BadgeHighlightLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeHighlightLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the inflated view has no parent until the caller adds it
    // somewhere.
    return ViewDataBinding.<BadgeHighlightLabelBinding>inflateInternal(inflater, R.layout.badge_highlight_label, null, false, component);
  }

  public static BadgeHighlightLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BadgeHighlightLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from badge_highlight_label, because the layout id
    // passed here selects which binding class is built.
    return (BadgeHighlightLabelBinding)bind(component, view, R.layout.badge_highlight_label);
  }
}
