/*
 * Declares the bindable state and view handles for the medium grid card layout. These are a
 * FrameLayout content view and an included image binding, plus card, image size, two click
 * listeners and a transmission handler list. Setters are abstract, so the concrete binding decides
 * how each value reaches the views, while the getters return the stored fields. The static inflate
 * and bind methods create or attach a binding for app_ui_list_item_card_medium_grid, and the
 * shorter forms delegate to the longer ones with DataBindingUtil's default component.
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

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

import java.util.List;

/**
 * Callers hold this abstract type. The shown AppUiListItemCardMediumGridBindingImpl supplies the
 * setter bodies.
 */
public abstract class AppUiListItemCardMediumGridBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final AppUiItemImageBinding image;
    @Bindable
    protected View.OnClickListener mOnCardClickListener;
    @Bindable
    protected View.OnClickListener mOnPlayClickListener;
    @Bindable
    protected List<View.OnClickListener> mTransmissionHandlers;
    @Bindable
    protected ViewModelCard mCard;
    @Bindable
    protected String mImageSize;
    /**
     * _localFieldCount goes to ViewDataBinding, while content and image arrive already resolved
     * from the subclass's bindings array.
     */
    protected AppUiListItemCardMediumGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout content, AppUiItemImageBinding image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.image = image;
    }
    public abstract void setOnCardClickListener(@Nullable View.OnClickListener OnCardClickListener);
    @Nullable
    public View.OnClickListener getOnCardClickListener() {
        return mOnCardClickListener;
    }

    public abstract void setOnPlayClickListener(@Nullable View.OnClickListener OnPlayClickListener);
    @Nullable
    public View.OnClickListener getOnPlayClickListener() {
        return mOnPlayClickListener;
    }

    public abstract void setTransmissionHandlers(@Nullable List<View.OnClickListener> TransmissionHandlers);
    @Nullable
    public List<View.OnClickListener> getTransmissionHandlers() {
        return mTransmissionHandlers;
    }

    public abstract void setCard(@Nullable ViewModelCard Card);
    @Nullable
    public ViewModelCard getCard() {
        return mCard;
    }

    public abstract void setImageSize(@Nullable String ImageSize);
    @Nullable
    public String getImageSize() {
        return mImageSize;
    }

    /** Inflates the view and initializes the binding.
     * For convenience, it uses the default data binding component. */
    @NonNull
    public static AppUiListItemCardMediumGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot are passed on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /** Inflates the view and initializes the binding. */
    @NonNull
    @Deprecated
    public static AppUiListItemCardMediumGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding as a ViewDataBinding, which
        // the cast narrows to this type.
        return (AppUiListItemCardMediumGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_ui_list_item_card_medium_grid,
                    root, attachToRoot, bindingComponent);
    }
    /** Inflates the view and initializes the binding.
     * For convenience, it uses the default data binding component.*/
    @NonNull
    public static AppUiListItemCardMediumGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /** Inflates the view and initializes the binding. */
    @NonNull
    @Deprecated
    public static AppUiListItemCardMediumGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the inflated view is returned unattached.
        return (AppUiListItemCardMediumGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_ui_list_item_card_medium_grid, null, false, bindingComponent);
    }
    /** Binds the view and initializes the binding.
     * For convenience, it uses the default data binding component. */
    @NonNull
    public static AppUiListItemCardMediumGridBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /** Binds the view and initializes the binding. */
    @NonNull
    @Deprecated
    public static AppUiListItemCardMediumGridBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view instead of creating one, so the view must come from this
        // layout for the cast to succeed.
        return (AppUiListItemCardMediumGridBinding)bind(bindingComponent, view, R.layout.app_ui_list_item_card_medium_grid);
    }
}
