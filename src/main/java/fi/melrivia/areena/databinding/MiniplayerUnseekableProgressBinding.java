/*
 * Abstract binding for the unseekable progress layout, exposing its single ProgressBar and three
 * bindable inputs: visible, isLoading and the view model. Subclasses implement the setters, which
 * must update these fields; the getters only return them. The static inflate and bind overloads
 * resolve to R.layout.miniplayer_unseekable_progress, and the ones without a component use
 * DataBindingUtil's default.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MiniplayerUnseekableProgressBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ProgressBar liveProgress;

    /**
     * Both booleans read false until their setters run.
     */
    @Bindable
    protected boolean mVisible;
    @Bindable
    protected boolean mIsLoading;
    @Bindable
    protected fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel mMiniPlayerViewModel;

    /**
     * The view arrives already resolved; _localFieldCount is the number of observed fields the
     * subclass tracks.
     */
    protected MiniplayerUnseekableProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ProgressBar liveProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveProgress = liveProgress;
    }

    public abstract void setVisible(boolean visible);
    public boolean getVisible() {
        return mVisible;
    }

    public abstract void setIsLoading(boolean isLoading);
    public boolean getIsLoading() {
        return mIsLoading;
    }

    public abstract void setMiniPlayerViewModel(@Nullable fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel miniPlayerViewModel);
    @Nullable
    public fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel getMiniPlayerViewModel() {
        return mMiniPlayerViewModel;
    }

    /**
     * Inflates with an explicit component; the cast holds because the binding is created for this
     * layout id.
     */
    @NonNull
    @Deprecated
    public static fi.melrivia.areena.databinding.MiniplayerUnseekableProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (fi.melrivia.areena.databinding.MiniplayerUnseekableProgressBinding) ViewDataBinding.inflateInternal(inflater, fi.melrivia.areena.R.layout.miniplayer_unseekable_progress, root, attachToRoot, component);
    }
    @NonNull
    public static fi.melrivia.areena.databinding.MiniplayerUnseekableProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to the overload below, which inflates with no parent and does not attach.
     */
    @NonNull
    public static fi.melrivia.areena.databinding.MiniplayerUnseekableProgressBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static fi.melrivia.areena.databinding.MiniplayerUnseekableProgressBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave it to the caller to place the root view.
        return (fi.melrivia.areena.databinding.MiniplayerUnseekableProgressBinding) ViewDataBinding.inflateInternal(inflater, fi.melrivia.areena.R.layout.miniplayer_unseekable_progress, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    @NonNull
    public static fi.melrivia.areena.databinding.MiniplayerUnseekableProgressBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static fi.melrivia.areena.databinding.MiniplayerUnseekableProgressBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (fi.melrivia.areena.databinding.MiniplayerUnseekableProgressBinding)bind(component, view, fi.melrivia.areena.R.layout.miniplayer_unseekable_progress);
    }
}
