/*
 * Typed handle over the search_history layout. It exposes a nested AppUiRecyclerBinding for an
 * inner part of the layout, plus the bubble views: a ConstraintLayout container, two FrameLayouts
 * and a TextView. Three bindable variables, a voice-search click listener, a tag string and a
 * show-bubble flag, are set through abstract setters that the subclass implements and read back
 * through plain getters. Instances come from the static inflate overloads, which build a new tree,
 * or the bind overloads, which wrap an existing one. The shorter forms pass DataBindingUtil's
 * default component.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.R;

@SuppressWarnings("unused")
public abstract class SearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppUiRecyclerBinding appUiRecycler;

  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final FrameLayout bubbleBox;

  @NonNull
  public final FrameLayout bubbleMarker;

  @NonNull
  public final TextView bubbleText;

  @Bindable
  protected View.OnClickListener mOnVoiceSearchClickListener;

  @Bindable
  protected String mTag;

  @Bindable
  protected boolean mShowBubble;

  protected SearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppUiRecyclerBinding appUiRecycler, ConstraintLayout bubble, FrameLayout bubbleBox,
      FrameLayout bubbleMarker, TextView bubbleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appUiRecycler = appUiRecycler;
    this.bubble = bubble;
    this.bubbleBox = bubbleBox;
    this.bubbleMarker = bubbleMarker;
    this.bubbleText = bubbleText;
  }

  public abstract void setOnVoiceSearchClickListener(
      @Nullable View.OnClickListener OnVoiceSearchClickListener);

  public abstract void setTag(@Nullable String Tag);

  public abstract void setShowBubble(boolean ShowBubble);

  @Nullable
  public View.OnClickListener getOnVoiceSearchClickListener() {
    return mOnVoiceSearchClickListener;
  }

  @Nullable
  public String getTag() {
    return mTag;
  }

  public boolean getShowBubble() {
    return mShowBubble;
  }

  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new tree is not
    // added to it.
    return ViewDataBinding.<SearchHistoryBinding>inflateInternal(inflater, R.layout.search_history, root, attachToRoot, component);
  }

  @NonNull
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<SearchHistoryBinding>inflateInternal(inflater, R.layout.search_history, null, false, component);
  }

  public static SearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the search_history layout for the result to be a
    // SearchHistoryBinding.
    return (SearchHistoryBinding)bind(component, view, R.layout.search_history);
  }
}
