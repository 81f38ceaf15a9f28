/*
 * Abstract base for the `fragment_external_episode_non_player` layout. It holds a card model and a
 * click listener as bindable values, with getters here and abstract setters for a subclass to
 * apply to the views. The static `inflate` and `bind` methods inflate or wrap that layout through
 * `ViewDataBinding` and cast the result to this type.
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

import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class FragmentExternalEpisodeNonPlayerBinding extends ViewDataBinding {
    /**
     * Listener for card taps, stored for the subclass to attach; it may be null.
     */
    @Bindable
    protected View.OnClickListener mOnCardClickListener;
    /**
     * The card whose data the layout displays; it may be null.
     */
    @Bindable
    protected ViewModelCard mCard;

    /**
     * No view fields are exposed, so the constructor only forwards the component, root and
     * observed-field count.
     */
    protected FragmentExternalEpisodeNonPlayerBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract so the subclass can flag the change and request a rebind as it stores the value.
     */
    public abstract void setOnCardClickListener(@Nullable View.OnClickListener onCardClickListener);
    @Nullable
    public View.OnClickListener getOnCardClickListener() {
        return mOnCardClickListener;
    }

    public abstract void setCard(@Nullable ViewModelCard card);
    @Nullable
    public ViewModelCard getCard() {
        return mCard;
    }

    @NonNull
    public static FragmentExternalEpisodeNonPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the global default component from `DataBindingUtil`.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentExternalEpisodeNonPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates `R.layout.fragment_external_episode_non_player` into `root`, attaching it only
        // when `attachToRoot` is true.
        return (FragmentExternalEpisodeNonPlayerBinding)ViewDataBinding.<FragmentExternalEpisodeNonPlayerBinding>inflateInternal(inflater, fi.melrivia.areena.R.layout.fragment_external_episode_non_player, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentExternalEpisodeNonPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentExternalEpisodeNonPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and nothing is attached; the caller must add the returned root view.
        return (FragmentExternalEpisodeNonPlayerBinding)ViewDataBinding.<FragmentExternalEpisodeNonPlayerBinding>inflateInternal(inflater, fi.melrivia.areena.R.layout.fragment_external_episode_non_player, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentExternalEpisodeNonPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentExternalEpisodeNonPlayerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Creates the binding for an already inflated view, which must come from this layout for
        // the cast to hold.
        return (FragmentExternalEpisodeNonPlayerBinding)bind(bindingComponent, view, fi.melrivia.areena.R.layout.fragment_external_episode_non_player);
    }
}
