/*
 * Declares the binding for the app_ui_recycler layout, exposing its frame, a
 * PaginatingRecyclerView and a SwipeRefreshLayout, plus one bindable string, tag. The inflate and
 * bind overloads mirror one another. Those without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it. Those in turn inflate or bind
 * the app_ui_recycler layout and return the binding typed as this class.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.ui.view.PaginatingRecyclerView;

/**
 * The bindable tag value is read through getTag, while the subclass setter is what pushes it onto
 * a view.
 */
public abstract class AppUiRecyclerBinding extends ViewDataBinding {
  /**
   * All three view fields are assigned once in the constructor and are marked non-null.
   */
  @NonNull
  public final FrameLayout packageContent;

  @NonNull
  public final PaginatingRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected String mTag;

  /**
   * The subclass passes 1 for _localFieldCount because it observes one field.
   */
  protected AppUiRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout packageContent, PaginatingRecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packageContent = packageContent;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setTag(@Nullable String tag);

  @Nullable
  public String getTag() {
    return mTag;
  }

  @NonNull
  public static AppUiRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater; with attachToRoot false the result is not
    // added to root.
    return ViewDataBinding.<AppUiRecyclerBinding>inflateInternal(inflater, R.layout.app_ui_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<AppUiRecyclerBinding>inflateInternal(inflater, R.layout.app_ui_recycler, null, false, component);
  }

  public static AppUiRecyclerBinding bind(@NonNull View view) {
    // Binds a view tree of this layout that already exists instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppUiRecyclerBinding)bind(component, view, R.layout.app_ui_recycler);
  }
}
