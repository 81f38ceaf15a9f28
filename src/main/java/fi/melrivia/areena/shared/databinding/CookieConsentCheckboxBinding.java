/*
 * Declares the abstract binding for the cookie consent checkbox layout, exposing its checkbox and
 * title views and holding a label and a body string. A subclass implements the setters and
 * rebinds, while the getters return the stored strings. The static methods inflate the layout or
 * bind an existing view, with the default component when none is passed.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.R;

public abstract class CookieConsentCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView title;

  /**
   * Text the subclass writes into the title view.
   */
  @Bindable
  protected String mLabel;

  /**
   * Text the subclass writes into a second text view that is not exposed as a field.
   */
  @Bindable
  protected String mBody;

  /**
   * The checkbox and title come from the located views; _localFieldCount goes to the base class.
   */
  protected CookieConsentCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.title = title;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setBody(@Nullable String body);

  @Nullable
  public String getBody() {
    return mBody;
  }

  @NonNull
  public static CookieConsentCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CookieConsentCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<CookieConsentCheckboxBinding>inflateInternal(inflater, R.layout.cookie_consent_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static CookieConsentCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CookieConsentCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<CookieConsentCheckboxBinding>inflateInternal(inflater, R.layout.cookie_consent_checkbox, null, false, component);
  }

  @NonNull
  public static CookieConsentCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CookieConsentCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a cookie consent checkbox layout.
    return (CookieConsentCheckboxBinding)bind(component, view, R.layout.cookie_consent_checkbox);
  }
}
