/*
 * Exposes the views and bindable values of the expandable checkbox layout. It holds three view
 * references fixed at construction and five nullable values that a subclass's setters store and
 * the getters read back. Static factories inflate R.layout.expandable_checkbox or bind an existing
 * view. Callers get an instance through inflate or bind and then push values with the setters, and
 * a concrete subclass turns those values into view updates.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

public abstract class ExpandableCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox expandableCheckboxCheckbox;

  @NonNull
  public final ImageView expandableCheckboxImage;

  @NonNull
  public final TextView expandebleCheckboxTitleText;

  /**
   * Nullable: getExpanded returns null until a setter has stored a value, so readers must not
   * unbox it without a null check.
   */
  @Bindable
  protected Boolean mExpanded;

  @Bindable
  protected String mCheckBoxText;

  @Bindable
  protected String mExpandedText;

  @Bindable
  protected String mMoreInfoLabel;

  @Bindable
  protected String mLessInfoLabel;

  /**
   * The three views arrive already resolved from the inflated hierarchy and are final, so they
   * stay tied to this layout instance for the binding's whole life.
   */
  protected ExpandableCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox expandableCheckboxCheckbox, ImageView expandableCheckboxImage,
      TextView expandebleCheckboxTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableCheckboxCheckbox = expandableCheckboxCheckbox;
    this.expandableCheckboxImage = expandableCheckboxImage;
    this.expandebleCheckboxTitleText = expandebleCheckboxTitleText;
  }

  /**
   * Abstract: the implementing subclass must write mExpanded here, because getExpanded only reads
   * that field.
   */
  public abstract void setExpanded(@Nullable Boolean expanded);

  @Nullable
  public Boolean getExpanded() {
    return mExpanded;
  }

  public abstract void setCheckBoxText(@Nullable String checkBoxText);

  @Nullable
  public String getCheckBoxText() {
    return mCheckBoxText;
  }

  public abstract void setExpandedText(@Nullable String expandedText);

  @Nullable
  public String getExpandedText() {
    return mExpandedText;
  }

  public abstract void setMoreInfoLabel(@Nullable String moreInfoLabel);

  @Nullable
  public String getMoreInfoLabel() {
    return mMoreInfoLabel;
  }

  public abstract void setLessInfoLabel(@Nullable String lessInfoLabel);

  @Nullable
  public String getLessInfoLabel() {
    return mLessInfoLabel;
  }

  /**
   * Uses the default binding component. With attachToRoot false the root only supplies layout
   * parameters, and the caller adds the view itself.
   */
  @NonNull
  public static ExpandableCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExpandableCheckboxBinding>inflateInternal(inflater, R.layout.expandable_checkbox, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no layout parameters from
   * a container.
   */
  @NonNull
  public static ExpandableCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExpandableCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ExpandableCheckboxBinding>inflateInternal(inflater, R.layout.expandable_checkbox, null, false, component);
  }

  /**
   * The view must be the root of an expandable_checkbox hierarchy, and the result is cast to this
   * binding type for that layout id.
   */
  public static ExpandableCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandableCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExpandableCheckboxBinding)bind(component, view, R.layout.expandable_checkbox);
  }
}
