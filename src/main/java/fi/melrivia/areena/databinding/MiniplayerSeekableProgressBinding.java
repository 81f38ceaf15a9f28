/*
 * Declares the typed binding for the miniplayer_seekable_progress layout: two text views and a
 * seek bar, plus bindable visible, loading and view model values. Setters are abstract and
 * implemented by a subclass, while the getters return the protected fields. The static inflate and
 * bind methods create instances for that layout through ViewDataBinding.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;

public abstract class MiniplayerSeekableProgressBinding extends ViewDataBinding {
    @NonNull
    public final TextView seekEndText;
    @NonNull
    public final TextView seekStartText;
    @NonNull
    public final SeekBar seekbar;
    /**
     * Written by the subclass's setters and returned unchanged by the getters.
     */
    @Bindable
    protected boolean mVisible;
    @Bindable
    protected boolean mIsLoading;
    @Bindable
    protected MiniPlayerViewModel mMiniPlayerViewModel;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observer slots the subclass
     * uses.
     */
    protected MiniplayerSeekableProgressBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView seekEndText, TextView seekStartText, SeekBar seekbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekEndText = seekEndText;
        this.seekStartText = seekStartText;
        this.seekbar = seekbar;
    }

    public abstract void setVisible(boolean visible);

    public boolean getVisible() {
        return mVisible;
    }

    public abstract void setIsLoading(boolean isLoading);

    public boolean getIsLoading() {
        return mIsLoading;
    }

    public abstract void setMiniPlayerViewModel(@Nullable MiniPlayerViewModel miniPlayerViewModel);

    @Nullable
    public MiniPlayerViewModel getMiniPlayerViewModel() {
        return mMiniPlayerViewModel;
    }

    @NonNull
    public static MiniplayerSeekableProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MiniplayerSeekableProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MiniplayerSeekableProgressBinding>inflateInternal(inflater, R.layout.miniplayer_seekable_progress, root, attachToRoot, component);
    }

    @NonNull
    public static MiniplayerSeekableProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view without a parent and without attaching it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MiniplayerSeekableProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<MiniplayerSeekableProgressBinding>inflateInternal(inflater, R.layout.miniplayer_seekable_progress, null, false, component);
    }

    @NonNull
    public static MiniplayerSeekableProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MiniplayerSeekableProgressBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result is cast to this type; it comes from binding the given view as the
        // miniplayer_seekable_progress layout.
        return (MiniplayerSeekableProgressBinding)bind(component, view, R.layout.miniplayer_seekable_progress);
    }
}
