/*
 * Abstract binding for the mini player toolbar layout, exposing its playlist, send-message and
 * share buttons and the toolbar as resolved view fields. It also holds three bindable inputs: the
 * view model and two click listeners. Subclasses implement the setters, and the getters return
 * whatever was last stored. The static inflate and bind overloads all resolve to
 * R.layout.miniplayer_toolbar; the ones without a component argument use DataBindingUtil's default
 * component.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MiniplayerToolbarBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonPlaylist;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonSendMessageToStudio;
    @NonNull
    public final android.widget.ImageButton buttonShare;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Written by the subclass setters and read during binding; null means nothing is bound.
     */
    @Bindable
    protected fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel mMiniPlayerViewModel;
    @Bindable
    protected android.view.View.OnClickListener mOnSendMessageButtonClickListener;
    @Bindable
    protected android.view.View.OnClickListener mOnPlaylistButtonClickListener;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks; the
     * views arrive already resolved from the layout.
     */
    protected MiniplayerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatButton buttonPlaylist,
        androidx.appcompat.widget.AppCompatButton buttonSendMessageToStudio,
        android.widget.ImageButton buttonShare,
        androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPlaylist = buttonPlaylist;
        this.buttonSendMessageToStudio = buttonSendMessageToStudio;
        this.buttonShare = buttonShare;
        this.toolbar = toolbar;
    }

    public abstract void setMiniPlayerViewModel(@Nullable fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel miniPlayerViewModel);
    @Nullable
    public fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel getMiniPlayerViewModel() {
        return mMiniPlayerViewModel;
    }

    public abstract void setOnSendMessageButtonClickListener(@Nullable android.view.View.OnClickListener onSendMessageButtonClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnSendMessageButtonClickListener() {
        return mOnSendMessageButtonClickListener;
    }

    public abstract void setOnPlaylistButtonClickListener(@Nullable android.view.View.OnClickListener onPlaylistButtonClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnPlaylistButtonClickListener() {
        return mOnPlaylistButtonClickListener;
    }

    /**
     * Inflates with an explicit binding component; the cast holds because the binding is created
     * for this layout id.
     */
    @NonNull
    @Deprecated
    public static fi.melrivia.areena.databinding.MiniplayerToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (fi.melrivia.areena.databinding.MiniplayerToolbarBinding) ViewDataBinding.inflateInternal(inflater, fi.melrivia.areena.R.layout.miniplayer_toolbar, root, attachToRoot, component);
    }
    @NonNull
    public static fi.melrivia.areena.databinding.MiniplayerToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static fi.melrivia.areena.databinding.MiniplayerToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates to the component overload below, which inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static fi.melrivia.areena.databinding.MiniplayerToolbarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (fi.melrivia.areena.databinding.MiniplayerToolbarBinding) ViewDataBinding.inflateInternal(inflater, fi.melrivia.areena.R.layout.miniplayer_toolbar, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static fi.melrivia.areena.databinding.MiniplayerToolbarBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static fi.melrivia.areena.databinding.MiniplayerToolbarBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding for this layout id through the base class and casts it to this
        // type.
        return (fi.melrivia.areena.databinding.MiniplayerToolbarBinding)bind(component, view, fi.melrivia.areena.R.layout.miniplayer_toolbar);
    }
}
