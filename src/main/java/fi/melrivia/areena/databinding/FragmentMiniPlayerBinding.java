/*
 * Declares the binding surface for the mini player layout: an included collapsed-player binding, a
 * root frame layout, and five bindable values. The values are two click listeners, two progress
 * ints and a MiniPlayerViewModel. Each value has a getter here and an abstract setter that the
 * concrete binding implements. The static inflate and bind helpers all target the
 * fragment_mini_player layout and default to DataBindingUtil's default component.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.ui.view.ForceIgnoreInsetsFrameLayout;

public abstract class FragmentMiniPlayerBinding extends ViewDataBinding {
    /**
     * This is the binding of the included collapsed layout, not a View, and the concrete binding
     * pushes values and rebinds into it.
     */
    @NonNull
    public final MiniplayerCollapsedBinding miniplayerCollapsed;
    @NonNull
    public final ForceIgnoreInsetsFrameLayout miniplayerRoot;
    @Bindable
    protected android.view.View.OnClickListener mOnClickCollapsedMiniPlayer;
    @Bindable
    protected android.view.View.OnClickListener mOnClickCloseMiniPlayer;
    /**
     * These two are primitive ints, so they read 0 until a setter stores a value, while the
     * reference fields read null.
     */
    @Bindable
    protected int mProgressMax;
    @Bindable
    protected int mProgressProgress;
    /**
     * In the concrete binding, the collapsed view's progress max, live transmissions and
     * audio-live state are derived from this model's flows, and mProgressMax is not used for them.
     */
    @Bindable
    protected MiniPlayerViewModel mMiniPlayerViewModel;

    protected FragmentMiniPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MiniplayerCollapsedBinding miniplayerCollapsed, ForceIgnoreInsetsFrameLayout miniplayerRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.miniplayerCollapsed = miniplayerCollapsed;
        this.miniplayerRoot = miniplayerRoot;
    }
    public abstract void setOnClickCollapsedMiniPlayer(@Nullable android.view.View.OnClickListener onClickCollapsedMiniPlayer);
    @Nullable
    public android.view.View.OnClickListener getOnClickCollapsedMiniPlayer() {
        return mOnClickCollapsedMiniPlayer;
    }
    public abstract void setOnClickCloseMiniPlayer(@Nullable android.view.View.OnClickListener onClickCloseMiniPlayer);
    @Nullable
    public android.view.View.OnClickListener getOnClickCloseMiniPlayer() {
        return mOnClickCloseMiniPlayer;
    }
    public abstract void setProgressMax(int progressMax);
    public int getProgressMax() {
        return mProgressMax;
    }
    public abstract void setProgressProgress(int progressProgress);
    public int getProgressProgress() {
        return mProgressProgress;
    }
    public abstract void setMiniPlayerViewModel(@Nullable MiniPlayerViewModel miniPlayerViewModel);
    @Nullable
    public MiniPlayerViewModel getMiniPlayerViewModel() {
        return mMiniPlayerViewModel;
    }
    @NonNull
    public static FragmentMiniPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The shorter overloads pass DataBindingUtil's default component into the deprecated
        // overloads that take a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMiniPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMiniPlayerBinding>inflateInternal(inflater, fi.melrivia.areena.R.layout.fragment_mini_player, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMiniPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMiniPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root is not attached and gets no layout parameters from
        // a parent.
        return ViewDataBinding.<FragmentMiniPlayerBinding>inflateInternal(inflater, fi.melrivia.areena.R.layout.fragment_mini_player, null, false, component);
    }
    public static FragmentMiniPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMiniPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_mini_player instead of inflating a new one.
        return (FragmentMiniPlayerBinding)bind(component, view, fi.melrivia.areena.R.layout.fragment_mini_player);
    }
}
