/*
 * Gives typed access to the views of the fragment_now_playing layout and holds one bindable
 * loading flag. The static inflate and bind methods build a concrete instance through
 * ViewDataBinding's lookup by layout id. A subclass supplies setLoading, so a new flag value
 * reaches the views on the next rebind. The public view fields are set once in the constructor and
 * annotated non-null, while mLoading is only read back through getLoading.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fi.melrivia.areena.R;

@SuppressWarnings("unchecked")
public abstract class FragmentNowPlayingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RecyclerView recyclerNowplaying;

  /**
   * Starts false and changes only through a subclass's setLoading, so getLoading returns the last
   * value set.
   */
  @Bindable
  protected boolean mLoading;

  protected FragmentNowPlayingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content, RecyclerView recyclerNowplaying) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.recyclerNowplaying = recyclerNowplaying;
  }

  /**
   * Implementations store the flag and schedule a rebind; this class never touches the views
   * itself.
   */
  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component is registered as the default with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNowPlayingBinding>inflateInternal(inflater, R.layout.fragment_now_playing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, so the layout params on its root element are
    // not resolved against any container.
    return ViewDataBinding.<FragmentNowPlayingBinding>inflateInternal(inflater, R.layout.fragment_now_playing, null, false, component);
  }

  public static FragmentNowPlayingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNowPlayingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree inflated from fragment_now_playing; the layout id tells the
    // library which binding class to build.
    return (FragmentNowPlayingBinding)bind(component, view, R.layout.fragment_now_playing);
  }
}
