/*
 * Declares the bindable state for the broadcast deck variant of the medium grid card, built on
 * app.ui.binding.SingleCardBinding. It exposes a FrameLayout content view and a RelativeLayout
 * image frame. It also holds card, image size, three click listeners and a transmission handler
 * list. Setters are abstract and the getters return the stored fields. Static inflate and bind
 * methods create or attach the binding for app_ui_list_item_card_medium_grid_broadcast_deck, and
 * the shorter forms use DataBindingUtil's default component.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

import java.util.List;

/**
 * Unlike the plain medium grid binding, the parent here is SingleCardBinding, which also takes the
 * content view.
 */
public abstract class AppUiListItemCardMediumGridBroadcastDeckBinding extends app.ui.binding.SingleCardBinding {
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final RelativeLayout imageFrame;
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
     * Only this variant carries a deck card select listener. How it reaches the views is left to
     * the concrete subclass.
     */
    @Bindable
    protected View.OnClickListener mDeckCardSelectClickListener;
    protected AppUiListItemCardMediumGridBroadcastDeckBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout content, RelativeLayout imageFrame) {
        // content is passed to the parent constructor and is also stored in this class's own
        // field.
        super(_bindingComponent, _root, _localFieldCount, content);
        this.content = content;
        this.imageFrame = imageFrame;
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

    public abstract void setDeckCardSelectClickListener(
        @Nullable View.OnClickListener DeckCardSelectClickListener);
    @Nullable
    public View.OnClickListener getDeckCardSelectClickListener() {
        return mDeckCardSelectClickListener;
    }

    /** Inflates the view and initializes the binding.
     * For convenience, it uses the default data binding component. */
    @NonNull
    public static AppUiListItemCardMediumGridBroadcastDeckBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; root and attachToRoot are passed on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /** Inflates the view and initializes the binding. */
    @NonNull
    @Deprecated
    public static AppUiListItemCardMediumGridBroadcastDeckBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // inflateInternal returns a ViewDataBinding for the deck layout, which the cast narrows to
        // this type.
        return (AppUiListItemCardMediumGridBroadcastDeckBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.app_ui_list_item_card_medium_grid_broadcast_deck, root, attachToRoot, bindingComponent);
    }
    /** Inflates the view and initializes the binding.
     * For convenience, it uses the default data binding component.*/
    @NonNull
    public static AppUiListItemCardMediumGridBroadcastDeckBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /** Inflates the view and initializes the binding. */
    @NonNull
    @Deprecated
    public static AppUiListItemCardMediumGridBroadcastDeckBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and attachToRoot false, the inflated view is returned unattached.
        return (AppUiListItemCardMediumGridBroadcastDeckBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_ui_list_item_card_medium_grid_broadcast_deck,
            null, false, bindingComponent);
    }
    /** Binds the view and initializes the binding.
     * For convenience, it uses the default data binding component. */
    @NonNull
    public static AppUiListItemCardMediumGridBroadcastDeckBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /** Binds the view and initializes the binding. */
    @NonNull
    @Deprecated
    public static AppUiListItemCardMediumGridBroadcastDeckBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds an existing view instead of inflating one, so the view must come from the deck
        // layout for the cast to succeed.
        return (AppUiListItemCardMediumGridBroadcastDeckBinding)bind(bindingComponent, view, R.layout.app_ui_list_item_card_medium_grid_broadcast_deck);
    }
}
