/*
 * Base type for the large grid card binding. It holds two FrameLayout views and the bindable card,
 * image-size and listener fields, and provides factories that inflate or bind the
 * app_ui_list_item_card_large_grid layout. Setters are abstract, so a subclass decides how a new
 * value marks views for rebinding; getters only return the stored field.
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

public abstract class AppUiListItemCardLargeGridBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final FrameLayout imageFrame;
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
     * _localFieldCount is the number of observed local fields in the subclass. The two views are
     * supplied by the subclass after mapping.
     */
    protected AppUiListItemCardLargeGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                FrameLayout content, FrameLayout imageFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.imageFrame = imageFrame;
    }

    public abstract void setOnCardClickListener(@Nullable View.OnClickListener onCardClickListener);

    public View.OnClickListener getOnCardClickListener() {
        return mOnCardClickListener;
    }

    public abstract void setOnPlayClickListener(@Nullable View.OnClickListener onPlayClickListener);

    public View.OnClickListener getOnPlayClickListener() {
        return mOnPlayClickListener;
    }

    public abstract void setTransmissionHandlers(@Nullable List<View.OnClickListener> transmissionHandlers);

    public List<View.OnClickListener> getTransmissionHandlers() {
        return mTransmissionHandlers;
    }

    public abstract void setCard(@Nullable ViewModelCard card);

    public ViewModelCard getCard() {
        return mCard;
    }

    public abstract void setImageSize(@Nullable String imageSize);

    public String getImageSize() {
        return mImageSize;
    }

    /**
     * Delegates to the four-argument overload with the default component set through
     * DataBindingUtil.
     */
    @NonNull
    public static AppUiListItemCardLargeGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppUiListItemCardLargeGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding registered for it, which is
        // cast to this type.
        return (AppUiListItemCardLargeGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_ui_list_item_card_large_grid,
            root, attachToRoot, component);
    }

    @NonNull
    public static AppUiListItemCardLargeGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppUiListItemCardLargeGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout parameters are
        // applied.
        return (AppUiListItemCardLargeGridBinding) ViewDataBinding.inflateInternal(inflater, R.layout.app_ui_list_item_card_large_grid,
            null, false, component);
    }

    /**
     * Binds an already-inflated view of this layout instead of inflating a new one.
     */
    public static AppUiListItemCardLargeGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppUiListItemCardLargeGridBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the given view, which is expected to be that
        // layout's root.
        return (AppUiListItemCardLargeGridBinding) bind(component, view, R.layout.app_ui_list_item_card_large_grid);
    }
}
