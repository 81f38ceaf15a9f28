/*
 * Abstract base binding for an audio list card. It holds the root ConstraintLayout and three
 * included child bindings (controls, image and text content), and declares bindable variables with
 * plain getters and abstract setters that subclasses implement. Each static inflate and bind
 * overload resolves to the app_ui_list_item_card_medium_list_audio layout; the overloads without a
 * component supply the default data-binding component.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class AppUiListItemCardMediumListAudioBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout cardContent;
    @NonNull
    public final AppUiListItemCardMediumListControlsBinding controls;
    @NonNull
    public final AppUiItemImageBinding image;
    @NonNull
    public final AppUiListItemCardMediumListTextContentBinding textContent;
    @Bindable
    protected View.OnClickListener mOnCardClickListener;
    @Bindable
    protected View.OnClickListener mOnPlayClickListener;
    @Bindable
    protected ViewModelCard mCard;
    @Bindable
    protected String mImageSize;
    @Bindable
    protected ActionMenuView.OnMenuItemClickListener mOnControlClickListener;
    @Bindable
    protected View.OnClickListener mOnControlIconClickListener;
    /**
     * Primitive flags start out false until their setters are called.
     */
    @Bindable
    protected boolean mIsCentered;
    @Bindable
    protected boolean mIsInUserQueue;
    @Bindable
    protected AppUiIcon mAppUiIcon;
    /**
     * The subclass constructor passes in the views and child bindings it has already resolved, and
     * the local field count goes unchanged to ViewDataBinding.
     */
    protected AppUiListItemCardMediumListAudioBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout cardContent,
            AppUiListItemCardMediumListControlsBinding controls, AppUiItemImageBinding image,
            AppUiListItemCardMediumListTextContentBinding textContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContent = cardContent;
        this.controls = controls;
        this.image = image;
        this.textContent = textContent;
    }

    public abstract void setOnCardClickListener(@Nullable View.OnClickListener onCardClickListener);

    public View.OnClickListener getOnCardClickListener() {
        return mOnCardClickListener;
    }

    public abstract void setOnPlayClickListener(@Nullable View.OnClickListener onPlayClickListener);

    public View.OnClickListener getOnPlayClickListener() {
        return mOnPlayClickListener;
    }

    public abstract void setCard(@Nullable ViewModelCard card);

    public ViewModelCard getCard() {
        return mCard;
    }

    public abstract void setImageSize(@Nullable String imageSize);

    public String getImageSize() {
        return mImageSize;
    }

    public abstract void setOnControlClickListener(@Nullable ActionMenuView.OnMenuItemClickListener onControlClickListener);

    public ActionMenuView.OnMenuItemClickListener getOnControlClickListener() {
        return mOnControlClickListener;
    }

    public abstract void setOnControlIconClickListener(@Nullable View.OnClickListener onControlIconClickListener);

    public View.OnClickListener getOnControlIconClickListener() {
        return mOnControlIconClickListener;
    }

    public abstract void setIsCentered(boolean isCentered);

    public boolean getIsCentered() {
        return mIsCentered;
    }

    public abstract void setIsInUserQueue(boolean isInUserQueue);

    public boolean getIsInUserQueue() {
        return mIsInUserQueue;
    }

    public abstract void setAppUiIcon(@Nullable AppUiIcon appUiIcon);

    public AppUiIcon getAppUiIcon() {
        return mAppUiIcon;
    }

    @NonNull
    public static AppUiListItemCardMediumListAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload, using the default component set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppUiListItemCardMediumListAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding. As with LayoutInflater, attachToRoot
        // decides whether the new view is added to root.
        return ViewDataBinding.<AppUiListItemCardMediumListAudioBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_medium_list_audio, root, attachToRoot, component);
    }

    @NonNull
    public static AppUiListItemCardMediumListAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppUiListItemCardMediumListAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and nothing is attached, so the layout params on the root element are
        // not resolved against any parent.
        return ViewDataBinding.<AppUiListItemCardMediumListAudioBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_medium_list_audio, null, false, component);
    }

    @NonNull
    public static AppUiListItemCardMediumListAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AppUiListItemCardMediumListAudioBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view passed in should be the root of this layout, since the result is cast to this
        // binding type.
        return (AppUiListItemCardMediumListAudioBinding)bind(component, view, R.layout.app_ui_list_item_card_medium_list_audio);
    }
}
