/*
 * Declares the data binding for the continue_button_overlay layout. It exposes continueText and
 * playIconBottomRight, and holds two bindable variables: a play click listener and a
 * ViewModelCard. Their setters are abstract, so a subclass decides how they are stored and
 * reapplied. The getters only return the last stored value, null until set. The static inflate and
 * bind factories pass the continue_button_overlay layout id to ViewDataBinding, using
 * DataBindingUtil's default component unless one is given.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class ContinueButtonOverlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView continueText;

  @NonNull
  public final ImageView playIconBottomRight;

  /**
   * Listener last passed to setOnPlayClickListener; null until a caller sets one.
   */
  @Bindable
  protected View.OnClickListener mOnPlayClickListener;

  /**
   * Card last passed to setCard; null until a caller sets one.
   */
  @Bindable
  protected ViewModelCard mCard;

  /**
   * _localFieldCount is the number of observable fields the subclass binding watches.
   */
  protected ContinueButtonOverlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView continueText, ImageView playIconBottomRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueText = continueText;
    this.playIconBottomRight = playIconBottomRight;
  }

  /**
   * Implemented by a subclass, which is expected to store the value in mOnPlayClickListener so the
   * getter below can return it.
   */
  public abstract void setOnPlayClickListener(@Nullable View.OnClickListener onPlayClickListener);

  @Nullable
  public View.OnClickListener getOnPlayClickListener() {
    return mOnPlayClickListener;
  }

  /**
   * Implemented by a subclass, which is expected to store the value in mCard so the getter below
   * can return it.
   */
  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  @NonNull
  public static ContinueButtonOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContinueButtonOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContinueButtonOverlayBinding>inflateInternal(inflater, R.layout.continue_button_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static ContinueButtonOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContinueButtonOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attaching return a detached view for the caller to place.
    return ViewDataBinding.<ContinueButtonOverlayBinding>inflateInternal(inflater, R.layout.continue_button_overlay, null, false, component);
  }

  public static ContinueButtonOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContinueButtonOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from continue_button_overlay.
    return (ContinueButtonOverlayBinding)bind(component, view, R.layout.continue_button_overlay);
  }
}
