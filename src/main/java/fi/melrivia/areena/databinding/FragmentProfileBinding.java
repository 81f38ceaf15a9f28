/*
 * Gives typed access to the views of the fragment_profile layout and holds four bindable values:
 * initials, a logged-in flag, a mode string and a username. Callers get an instance through the
 * static inflate or bind methods, then push values through the abstract setters. A subclass turns
 * those values into view updates on the next rebind. The getters only return the last value stored
 * in the protected fields.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fi.melrivia.areena.R;
import fi.melrivia.areena.ui.view.InitialsCircleView;

@SuppressWarnings("unchecked")
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final InitialsCircleView initialsCircle;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView profileEmailText;

  @NonNull
  public final RecyclerView profileRecyclerView;

  /**
   * The three strings start null and mIsLoggedIn starts false until a setter runs; the getters
   * return them unchanged.
   */
  @Bindable
  protected String mInitials;

  @Bindable
  protected boolean mIsLoggedIn;

  @Bindable
  protected String mMode;

  @Bindable
  protected String mUsername;

  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InitialsCircleView initialsCircle, Button loginButton, TextView logoutText,
      TextView profileEmailText, RecyclerView profileRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.initialsCircle = initialsCircle;
    this.loginButton = loginButton;
    this.logoutText = logoutText;
    this.profileEmailText = profileEmailText;
    this.profileRecyclerView = profileRecyclerView;
  }

  /**
   * Each setter is implemented by a subclass that stores the value and schedules a rebind; the
   * base class never updates views itself.
   */
  public abstract void setInitials(String initials);

  public abstract void setIsLoggedIn(boolean isLoggedIn);

  public abstract void setMode(String mode);

  public abstract void setUsername(String username);

  public boolean getIsLoggedIn() {
    return mIsLoggedIn;
  }

  public String getUsername() {
    return mUsername;
  }

  public String getInitials() {
    return mInitials;
  }

  public String getMode() {
    return mMode;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the component registered as the default with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_profile with root as parent; when attachToRoot is false, root only
    // supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back unattached and the layout params on its root
    // element are not applied.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_profile view tree; the layout id selects the binding
    // class.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
