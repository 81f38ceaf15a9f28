/*
 * Declares the abstract binding for the broadcast audio variant of the medium list card. Its final
 * fields hold the layout's views and included child bindings, and it stores six bindable variables
 * whose getters return the fields as they are. The setters are abstract, so writing these fields
 * falls to a concrete subclass. Every static inflate and bind method resolves to layout
 * app_ui_list_item_card_medium_list_broadcast_audio through ViewDataBinding, using
 * DataBindingUtil's default component unless one is passed.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.R;

/**
 * Callers should obtain instances through inflate or bind, since the constructor is protected and
 * the class is abstract.
 */
public abstract class AppUiListItemCardMediumListBroadcastAudioBinding extends ViewDataBinding {

    @NonNull
    public final TextView broadcastTitle;
    @NonNull
    public final ImageView buttonDeck;
    /**
     * This is a ControlsBinding, a different type from the controls child of the plain medium list
     * card.
     */
    @NonNull
    public final fi.melrivia.areena.shared.databinding.ControlsBinding controls;
    @NonNull
    public final LinearLayout controlsWrapper;
    @NonNull
    public final fi.melrivia.areena.shared.databinding.AppUiItemImageBinding image;
    @NonNull
    public final fi.melrivia.areena.shared.databinding.AppUiItemTransmissionRowBinding transmissionRow;
    @Bindable
    protected android.view.View.OnClickListener mOnCardClickListener;
    @Bindable
    protected fi.melrivia.areena.appui.model.ViewModelCard mCard;
    @Bindable
    protected String mImageSize;
    @Bindable
    protected android.view.View.OnClickListener mDeckCardSelectClickListener;
    @Bindable
    protected android.view.View.OnClickListener mOnControlIconClickListener;
    @Bindable
    protected androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener mOnControlClickListener;

    /**
     * _localFieldCount is passed straight to ViewDataBinding as the number of observed fields. The
     * view arguments arrive already cast from the mapped view array.
     */
    protected AppUiListItemCardMediumListBroadcastAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView broadcastTitle, ImageView buttonDeck, fi.melrivia.areena.shared.databinding.ControlsBinding controls, LinearLayout controlsWrapper, fi.melrivia.areena.shared.databinding.AppUiItemImageBinding image, fi.melrivia.areena.shared.databinding.AppUiItemTransmissionRowBinding transmissionRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.broadcastTitle = broadcastTitle;
        this.buttonDeck = buttonDeck;
        this.controls = controls;
        this.controlsWrapper = controlsWrapper;
        this.image = image;
        this.transmissionRow = transmissionRow;
    }

    /**
     * The subclass decides how storing this listener triggers a rebind; the getter below only
     * reads the field.
     */
    public abstract void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener);

    @Nullable
    public android.view.View.OnClickListener getOnCardClickListener() {
        return mOnCardClickListener;
    }

    public abstract void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card);

    @Nullable
    public fi.melrivia.areena.appui.model.ViewModelCard getCard() {
        return mCard;
    }

    public abstract void setImageSize(@Nullable String ImageSize);

    @Nullable
    public String getImageSize() {
        return mImageSize;
    }

    public abstract void setDeckCardSelectClickListener(@Nullable android.view.View.OnClickListener DeckCardSelectClickListener);

    @Nullable
    public android.view.View.OnClickListener getDeckCardSelectClickListener() {
        return mDeckCardSelectClickListener;
    }

    public abstract void setOnControlIconClickListener(@Nullable android.view.View.OnClickListener OnControlIconClickListener);

    @Nullable
    public android.view.View.OnClickListener getOnControlIconClickListener() {
        return mOnControlIconClickListener;
    }

    public abstract void setOnControlClickListener(@Nullable androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener OnControlClickListener);

    @Nullable
    public androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener getOnControlClickListener() {
        return mOnControlClickListener;
    }

    @NonNull
    public static AppUiListItemCardMediumListBroadcastAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component with no parent, so the view is not attached and gets no
        // layout params from a root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppUiListItemCardMediumListBroadcastAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root; root's layout params
        // apply whenever root is non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppUiListItemCardMediumListBroadcastAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding mapped to it, which is cast
        // to this type.
        return (AppUiListItemCardMediumListBroadcastAudioBinding)androidx.databinding.ViewDataBinding.<AppUiListItemCardMediumListBroadcastAudioBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_medium_list_broadcast_audio, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static AppUiListItemCardMediumListBroadcastAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is null and attachToRoot is false, so the returned view has no parent.
        return (AppUiListItemCardMediumListBroadcastAudioBinding)androidx.databinding.ViewDataBinding.<AppUiListItemCardMediumListBroadcastAudioBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_medium_list_broadcast_audio, null, false, component);
    }
    public static AppUiListItemCardMediumListBroadcastAudioBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view, which must come from this layout for the cast in the
        // two-argument form to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppUiListItemCardMediumListBroadcastAudioBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (AppUiListItemCardMediumListBroadcastAudioBinding)androidx.databinding.ViewDataBinding.<AppUiListItemCardMediumListBroadcastAudioBinding>bind(component, view, R.layout.app_ui_list_item_card_medium_list_broadcast_audio);
    }

}
