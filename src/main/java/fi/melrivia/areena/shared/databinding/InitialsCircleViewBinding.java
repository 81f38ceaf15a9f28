/*
 * Typed handle over the initials_circle_view layout. It exposes no views directly and carries
 * three bindable variables: a circle size, a text size and the initials string. Callers set them
 * through abstract setters, which the subclass turns into view updates, and read them back through
 * the getters. The ints start at 0 and the string at null until set. The inflate and bind
 * overloads mirror each other: the shorter forms supply DataBindingUtil's default component and
 * delegate to the longer ones, which name this layout.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.R;

@SuppressWarnings("unused")
public abstract class InitialsCircleViewBinding extends ViewDataBinding {
  @Bindable
  protected int mCircleSize;

  @Bindable
  protected int mTextSize;

  @Bindable
  protected String mInitials;

  protected InitialsCircleViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCircleSize(int CircleSize);

  public abstract void setTextSize(int TextSize);

  public abstract void setInitials(@Nullable String Initials);

  public int getCircleSize() {
    return mCircleSize;
  }

  public int getTextSize() {
    return mTextSize;
  }

  @Nullable
  public String getInitials() {
    return mInitials;
  }

  @NonNull
  public static InitialsCircleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InitialsCircleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new tree is not
    // added to it.
    return ViewDataBinding.<InitialsCircleViewBinding>inflateInternal(inflater, R.layout.initials_circle_view, root, attachToRoot, component);
  }

  @NonNull
  public static InitialsCircleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InitialsCircleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InitialsCircleViewBinding>inflateInternal(inflater, R.layout.initials_circle_view, null, false, component);
  }

  public static InitialsCircleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InitialsCircleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the initials_circle_view layout for the result to be this binding
    // type.
    return (InitialsCircleViewBinding)bind(component, view, R.layout.initials_circle_view);
  }
}
