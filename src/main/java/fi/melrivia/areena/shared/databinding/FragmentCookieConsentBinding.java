/*
 * Declares the data-binding type for the cookie consent fragment layout, with eleven view
 * references and a bindable CookieConsentViewModel. The views are six buttons, a constraint-layout
 * Flow, a ConstraintLayout, two text views and a FlexboxLayout. Views are set once in the
 * constructor; the view model is read through getCookieConsentViewModel and written through the
 * abstract setter that subclasses implement. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with the fragment_cookie_consent layout id. Both bind overloads
 * reach ViewDataBinding.bind with that id, substituting DataBindingUtil's default component where
 * none is given.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.viewmodels.CookieConsentViewModel;

public abstract class FragmentCookieConsentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton acceptAllConsentButton;

  @NonNull
  public final AppCompatButton acceptConsentButton;

  @NonNull
  public final AppCompatButton acceptNecessaryCookies;

  @NonNull
  public final AppCompatButton acceptSelectedCookies;

  @NonNull
  public final Flow buttonFlow;

  @NonNull
  public final ConstraintLayout consentFragmentRoot;

  @NonNull
  public final TextView consentText;

  @NonNull
  public final TextView consentTitleText;

  @NonNull
  public final FlexboxLayout cookiePreferences;

  @NonNull
  public final AppCompatButton modifyConsentButton;

  @NonNull
  public final AppCompatButton selectConsentLanguageButton;

  /**
   * Starts null; this class only reads it through the getter and leaves writes to the subclass
   * setter.
   */
  @Bindable
  protected CookieConsentViewModel mCookieConsentViewModel;

  /**
   * Subclasses must pass views in exactly this parameter order, and several positions share the
   * AppCompatButton type, so a swapped argument would still compile.
   */
  protected FragmentCookieConsentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton acceptAllConsentButton,
      AppCompatButton acceptConsentButton, AppCompatButton acceptNecessaryCookies,
      AppCompatButton acceptSelectedCookies, Flow buttonFlow, ConstraintLayout consentFragmentRoot,
      TextView consentText, TextView consentTitleText, FlexboxLayout cookiePreferences,
      AppCompatButton modifyConsentButton, AppCompatButton selectConsentLanguageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptAllConsentButton = acceptAllConsentButton;
    this.acceptConsentButton = acceptConsentButton;
    this.acceptNecessaryCookies = acceptNecessaryCookies;
    this.acceptSelectedCookies = acceptSelectedCookies;
    this.buttonFlow = buttonFlow;
    this.consentFragmentRoot = consentFragmentRoot;
    this.consentText = consentText;
    this.consentTitleText = consentTitleText;
    this.cookiePreferences = cookiePreferences;
    this.modifyConsentButton = modifyConsentButton;
    this.selectConsentLanguageButton = selectConsentLanguageButton;
  }

  public abstract void setCookieConsentViewModel(
      @Nullable CookieConsentViewModel cookieConsentViewModel);

  /**
   * Returns null when no view model has been stored.
   */
  @Nullable
  public CookieConsentViewModel getCookieConsentViewModel() {
    return mCookieConsentViewModel;
  }

  @NonNull
  public static FragmentCookieConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so the call reaches the same inflateInternal path as the
    // overload that takes one.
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
    // Inflates detached with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<FragmentCookieConsentBinding>inflateInternal(inflater, R.layout.fragment_cookie_consent, null, false, component);
  }

  public static FragmentCookieConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCookieConsentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view, which must come from fragment_cookie_consent for the id-keyed lookup
    // to produce this type and the cast to succeed.
    return (FragmentCookieConsentBinding)bind(component, view, R.layout.fragment_cookie_consent);
  }
}
