/*
 * Declares the binding for the fragment_cookie_consent layout. It holds public fields for the
 * consent buttons, the three texts, the preferences container and a guideline view, plus the
 * bindable CookieConsentViewModel that supplies their content. The constructor only stores views
 * that a subclass has already looked up. FragmentCookieConsentBindingImpl does that lookup,
 * implements the view model setter and writes the view model's values into these views. Callers
 * get an instance through the static inflate and bind methods. Each ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the fragment_cookie_consent layout
 * id, using DataBindingUtil's default component unless one is passed in.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import fi.melrivia.areena.viewmodels.CookieConsentViewModel;

public abstract class FragmentCookieConsentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton acceptConsentButton;

  @NonNull
  public final AppCompatButton acceptSelectedCookies;

  @NonNull
  public final View bottomGuideline;

  @NonNull
  public final AppCompatTextView consentLink;

  @NonNull
  public final AppCompatTextView consentText;

  @NonNull
  public final AppCompatTextView consentTitleText;

  @NonNull
  public final LinearLayout cookiePreferences;

  @NonNull
  public final AppCompatButton modifyConsentButton;

  @NonNull
  public final AppCompatButton selectConsentLanguageButton;

  /**
   * Holds the last view model given to the setter and stays null until one is set. With null,
   * FragmentCookieConsentBindingImpl reads no LiveData and writes null or false values into the
   * views.
   */
  @Bindable
  protected CookieConsentViewModel mCookieConsentViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks.
   * FragmentCookieConsentBindingImpl passes 5, one for each LiveData it observes on the view
   * model.
   */
  protected FragmentCookieConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton acceptConsentButton, AppCompatButton acceptSelectedCookies,
      View bottomGuideline, AppCompatTextView consentLink, AppCompatTextView consentText,
      AppCompatTextView consentTitleText, LinearLayout cookiePreferences,
      AppCompatButton modifyConsentButton, AppCompatButton selectConsentLanguageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptConsentButton = acceptConsentButton;
    this.acceptSelectedCookies = acceptSelectedCookies;
    this.bottomGuideline = bottomGuideline;
    this.consentLink = consentLink;
    this.consentText = consentText;
    this.consentTitleText = consentTitleText;
    this.cookiePreferences = cookiePreferences;
    this.modifyConsentButton = modifyConsentButton;
    this.selectConsentLanguageButton = selectConsentLanguageButton;
  }

  /**
   * FragmentCookieConsentBindingImpl stores the reference, sets a dirty bit that every expression
   * depends on, and requests a rebind, so all views are refreshed from the new view model.
   */
  public abstract void setCookieConsentViewModel(@Nullable CookieConsentViewModel cookieConsentViewModel);

  @Nullable
  public CookieConsentViewModel getCookieConsentViewModel() {
    return mCookieConsentViewModel;
  }

  @NonNull
  public static FragmentCookieConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component; root and attachToRoot go to the inflater
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCookieConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCookieConsentBinding>inflateInternal(inflater, R.layout.fragment_cookie_consent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCookieConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCookieConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not attached
    // anywhere until the caller adds it.
    return ViewDataBinding.<FragmentCookieConsentBinding>inflateInternal(inflater, R.layout.fragment_cookie_consent, null, false, component);
  }

  public static FragmentCookieConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCookieConsentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_cookie_consent instead of inflating a new one.
    // The cast relies on the view belonging to that layout.
    return (FragmentCookieConsentBinding)bind(component, view, R.layout.fragment_cookie_consent);
  }
}
