/*
 * Declares the view fields, bindable variables and inflate/bind entry points for the large strip
 * card layout. A concrete subclass implements the five abstract setters and does the actual view
 * updates. image is the binding of an included image layout rather than a plain view, so changes
 * reach it through its own setters. Callers inflate or bind through the static methods and then
 * set the variables.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AppUiListItemCardLargeStripBinding extends ViewDataBinding {
    /**
     * Final references to the root content view, the included image binding and the text
     * container, assigned once in the constructor.
     */
    @NonNull
    public final fi.melrivia.areena.ui.view.ForegroundConstraintLayout content;
    @NonNull
    public final fi.melrivia.areena.shared.databinding.AppUiItemImageBinding image;
    @NonNull
    public final android.widget.FrameLayout textContent;
    /**
     * Backing values for the five variables. They are written by the subclass setters and read
     * back unchanged by the getters, and each is null until set.
     */
    @Nullable
    @Bindable
    protected android.view.View.OnClickListener mOnCardClickListener;
    @Nullable
    @Bindable
    protected android.view.View.OnClickListener mOnPlayClickListener;
    /**
     * The getter returns the list reference as it was set; the binding makes no copy of it.
     */
    @Nullable
    @Bindable
    protected java.util.List<android.view.View.OnClickListener> mTransmissionHandlers;
    @Nullable
    @Bindable
    protected fi.melrivia.areena.appui.model.ViewModelCard mCard;
    @Nullable
    @Bindable
    protected String mImageSize;

    protected AppUiListItemCardLargeStripBinding(Object _bindingComponent, View _root, int _localFieldCount
        , fi.melrivia.areena.ui.view.ForegroundConstraintLayout content, fi.melrivia.areena.shared.databinding.AppUiItemImageBinding image
        , android.widget.FrameLayout textContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.image = image;
        this.textContent = textContent;
    }
    /**
     * Each setter is abstract so the implementation can record which variable changed before
     * rebinding.
     */
    public abstract void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnCardClickListener() {
        return mOnCardClickListener;
    }
    public abstract void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnPlayClickListener() {
        return mOnPlayClickListener;
    }
    public abstract void setTransmissionHandlers(@Nullable java.util.List<android.view.View.OnClickListener> transmissionHandlers);
    @Nullable
    public java.util.List<android.view.View.OnClickListener> getTransmissionHandlers() {
        return mTransmissionHandlers;
    }
    public abstract void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card);
    @Nullable
    public fi.melrivia.areena.appui.model.ViewModelCard getCard() {
        return mCard;
    }
    public abstract void setImageSize(@Nullable String imageSize);
    @Nullable
    public String getImageSize() {
        return mImageSize;
    }
    /**
     * Inflates the large strip layout with the default component. When attachToRoot is false, root
     * only supplies layout parameters.
     */
    @NonNull
    public static AppUiListItemCardLargeStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AppUiListItemCardLargeStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppUiListItemCardLargeStripBinding>inflateInternal(inflater, fi.melrivia.areena.shared.R.layout.app_ui_list_item_card_large_strip, root, attachToRoot, component);
    }
    /**
     * With no parent, the inflated tree stays detached until the caller adds it to a view group.
     */
    @NonNull
    public static AppUiListItemCardLargeStripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppUiListItemCardLargeStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AppUiListItemCardLargeStripBinding>inflateInternal(inflater, fi.melrivia.areena.shared.R.layout.app_ui_list_item_card_large_strip, null, false, component);
    }
    /**
     * Binds a view already inflated from the large strip layout instead of inflating a new one.
     */
    public static AppUiListItemCardLargeStripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppUiListItemCardLargeStripBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppUiListItemCardLargeStripBinding)bind(component, view, fi.melrivia.areena.shared.R.layout.app_ui_list_item_card_large_strip);
    }
}
