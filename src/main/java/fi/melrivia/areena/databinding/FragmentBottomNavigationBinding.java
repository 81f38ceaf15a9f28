/*
 * Declares the binding type for the fragment_bottom_navigation layout and exposes its
 * BottomNavigationView as a field. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. When the caller gives no component, the factory fills
 * in DataBindingUtil's default one. FragmentBottomNavigationBindingImpl extends this type, looks
 * the view up and passes it to the constructor.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import fi.melrivia.areena.R;

public abstract class FragmentBottomNavigationBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * The subclass has already found the view before calling this. _localFieldCount is the number of
   * observable fields the subclass tracks; FragmentBottomNavigationBindingImpl passes 0.
   */
  protected FragmentBottomNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
  }

  @NonNull
  public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged. With attachToRoot false, the returned
    // root view is not yet added to root.
    return ViewDataBinding.<FragmentBottomNavigationBinding>inflateInternal(inflater, R.layout.fragment_bottom_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentBottomNavigationBinding>inflateInternal(inflater, R.layout.fragment_bottom_navigation, null, false, component);
  }

  public static FragmentBottomNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomNavigationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from fragment_bottom_navigation instead of inflating
    // a new one. The cast assumes the view belongs to that layout.
    return (FragmentBottomNavigationBinding)bind(component, view, R.layout.fragment_bottom_navigation);
  }
}
