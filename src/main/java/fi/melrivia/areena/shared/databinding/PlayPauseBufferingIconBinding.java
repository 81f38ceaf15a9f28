/*
 * Declares the data-binding contract for a play icon layout: one image view, plus a click-listener
 * variable and a card variable that are both marked @Bindable. Subclasses implement the setters
 * and push the values into the view. The static methods inflate or bind the
 * play_pause_buffering_icon layout and cast the resulting binding to this type.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class PlayPauseBufferingIconBinding extends ViewDataBinding {

    @NonNull
    public final ImageView playerControlsPlayIcon;


    /**
     * Fields are protected so the implementation writes them directly in its setters; the getters
     * return them unchanged, null until set.
     */
    @Bindable
    protected View.OnClickListener mOnPlayClickListener;
    @Bindable
    protected ViewModelCard mCard;


    /**
     * _localFieldCount tells the base class how many observable slots the implementation may
     * register.
     */
    protected PlayPauseBufferingIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView playerControlsPlayIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerControlsPlayIcon = playerControlsPlayIcon;
    }
    public abstract void setOnPlayClickListener(@Nullable View.OnClickListener onPlayClickListener);
    @Nullable
    public View.OnClickListener getOnPlayClickListener() {
        return mOnPlayClickListener;
    }

    public abstract void setCard(@Nullable ViewModelCard card);
    @Nullable
    public ViewModelCard getCard() {
        return mCard;
    }


    /**
     * Uses the default binding component; the deprecated component overloads do the actual
     * inflation for these shorter ones.
     */
    @NonNull
    public static PlayPauseBufferingIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlayPauseBufferingIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root.
        return (PlayPauseBufferingIconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.play_pause_buffering_icon, root, attachToRoot, component);
    }
    @NonNull
    public static PlayPauseBufferingIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlayPauseBufferingIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PlayPauseBufferingIconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.play_pause_buffering_icon, null, false, component);
    }
    /**
     * Binds an already inflated play_pause_buffering_icon view instead of inflating a new one.
     */
    @NonNull
    public static PlayPauseBufferingIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PlayPauseBufferingIconBinding bind(@NonNull View view, @Nullable Object component) {
        return (PlayPauseBufferingIconBinding)bind(component, view, R.layout.play_pause_buffering_icon);
    }
}
