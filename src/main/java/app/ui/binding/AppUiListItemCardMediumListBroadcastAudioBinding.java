/*
 * Declares the base binding for the broadcast-audio list card. Plain views and three included
 * bindings are handed in once by the constructor and kept as final fields. Six variable fields
 * (card, title and four listeners or handlers) are left for subclasses to read when they bind.
 * Instances come from inflate or bind, which look up the concrete binding for the layout through
 * DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

/**
 * Base for card control layouts. It holds six variables and three included bindings (info, image
 * and footer) next to the plain views.
 */
public abstract class AppUiListItemCardMediumListBroadcastAudioBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // variables
    public View.OnClickListener mClickListener;
    public ViewModelCard mCard;
    public String mTitle;
    public View.OnClickListener mShareListener;
    public ActionMenuView.OnMenuItemClickListener mMenuHandler;
    public View.OnClickListener mMenuClickListener;
    // views
    public final TextView titleView;
    public final ImageView imageView;
    /**
     * Go by the types, not the names, for the included bindings: titleBinding holds a
     * ControlsBinding, textBinding an ItemImageBinding and videoBinding a
     * ProgressTransmissionBinding.
     */
    public final ControlsBinding titleBinding;
    public final LinearLayout controlsLayout;
    public final ItemImageBinding textBinding;
    public final ProgressTransmissionBinding videoBinding;

    static {
        DEFAULT_VALUE = 0;
    }

    public AppUiListItemCardMediumListBroadcastAudioBinding(Object _bindingComponent, View _root
        , TextView titleView
        , ImageView imageView
        , ControlsBinding titleBinding
        , LinearLayout controlsLayout
        , ItemImageBinding textBinding
        , ProgressTransmissionBinding videoBinding
        ) {
        // Six observable local-field slots are reserved, so subclasses may register ids 0 to 5 in
        // onFieldChange.
        super(_bindingComponent, _root, 6);
        this.titleView = titleView;
        this.imageView = imageView;
        this.titleBinding = titleBinding;
        this.controlsLayout = controlsLayout;
        this.textBinding = textBinding;
        this.videoBinding = videoBinding;
    }

    public static AppUiListItemCardMediumListBroadcastAudioBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_card_medium_list_broadcast_audio, root, attachToRoot);
    }

    public static AppUiListItemCardMediumListBroadcastAudioBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
