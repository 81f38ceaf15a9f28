/*
 * Typed handle over the badge_live layout. It exposes the RelativeLayout root as badgeContinueRoot
 * and holds a String variable, mText. The static inflate overloads build a new tree from the
 * layout, and the bind overloads attach to a tree already inflated from it. The overloads without
 * a component pass DataBindingUtil's default one. setText is left to the subclass, and getText
 * returns whatever was last stored, which is null before the first call.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.R;

@SuppressWarnings("unused")
public abstract class BadgeLiveBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout badgeContinueRoot;

  @Bindable
  protected String mText;

  protected BadgeLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout badgeContinueRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeContinueRoot = badgeContinueRoot;
  }

  public abstract void setText(@Nullable String Text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static BadgeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new tree is not
    // added to it.
    return ViewDataBinding.<BadgeLiveBinding>inflateInternal(inflater, R.layout.badge_live, root, attachToRoot, component);
  }

  @NonNull
  public static BadgeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BadgeLiveBinding>inflateInternal(inflater, R.layout.badge_live, null, false, component);
  }

  public static BadgeLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BadgeLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the badge_live layout for the result to be a BadgeLiveBinding.
    return (BadgeLiveBinding)bind(component, view, R.layout.badge_live);
  }
}
