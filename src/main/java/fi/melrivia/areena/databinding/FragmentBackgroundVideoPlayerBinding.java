/*
 * Declares the typed view references for the background video player layout, plus static factories
 * that inflate or bind it. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_background_video_player, and the concrete binding that comes back is cast to
 * this type.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import fi.melrivia.areena.R;

/**
 * The two final view fields are assigned once in the constructor and keep pointing at the views of
 * the root passed there.
 */
public abstract class FragmentBackgroundVideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final PlayerView exoPlayerView;
    @NonNull
    public final RelativeLayout playerWrapper;

    protected FragmentBackgroundVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PlayerView exoPlayerView, RelativeLayout playerWrapper) {
        // _localFieldCount tells the base class how many observable slots the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.exoPlayerView = exoPlayerView;
        this.playerWrapper = playerWrapper;
    }

    @NonNull
    public static FragmentBackgroundVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, using the default binding component from
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBackgroundVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBackgroundVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentBackgroundVideoPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_background_video_player, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentBackgroundVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The null parent and false attach flag leave the returned root view detached.
        return (FragmentBackgroundVideoPlayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_background_video_player, null, false, component);
    }

    public static FragmentBackgroundVideoPlayerBinding bind(@NonNull View view) {
        // Binds an already inflated view; the layout id passed along means the view has to come
        // from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBackgroundVideoPlayerBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentBackgroundVideoPlayerBinding)bind(component, view, R.layout.fragment_background_video_player);
    }
}
