/*
 * Declares the base binding for the broadcast list card. The constructor stores a frame, a
 * constraint container, a list container, a title view and two included bindings. The class also
 * exposes card, text and listener fields, plus DataBindingUtil-based inflate and bind helpers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class AppUiListItemCardMediumListBroadcastBinding extends ViewDataBinding {

    /**
     * Arguments are stored by position: toolbarSearchLayout becomes frame, toolbarSearchContainer
     * container, imageLayout innerBinding and transmission toolbarBinding.
     */
    public AppUiListItemCardMediumListBroadcastBinding(Object bindingComponent, View root, FrameLayout toolbarSearchLayout, ConstraintLayout toolbarSearchContainer,
                           LinearLayout searchListContainer, ItemImageBinding imageLayout, TextView toolbarTitle,
                           ProgressTransmissionBinding transmission) {
        // Five observable local-field slots are reserved, so subclasses may register ids 0 to 4.
        super(bindingComponent, root, 5);
        this.frame = toolbarSearchLayout;
        this.container = toolbarSearchContainer;
        // Unlike the other arguments, searchListContainer and toolbarTitle land in fields named
        // for their roles: listContainer and titleView.
        this.listContainer = searchListContainer;
        this.innerBinding = imageLayout;
        this.titleView = toolbarTitle;
        this.toolbarBinding = transmission;
    }

    public final FrameLayout frame;
    public final ConstraintLayout container;
    public final LinearLayout listContainer;
    public final ItemImageBinding innerBinding;
    public final TextView titleView;
    public final ProgressTransmissionBinding toolbarBinding;
    public static final int sBindingIndex;

    public android.view.View.OnClickListener clickListener;

    public View.OnClickListener longClickListener;

    public ViewModelCard card;

    static {
        sBindingIndex = 0;
    }

    /**
     * text, menuListener, the listeners and card are plain mutable fields; nothing here reacts
     * when they change.
     */
    public String text;

    public ActionMenuView.OnMenuItemClickListener menuListener;

    public static AppUiListItemCardMediumListBroadcastBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The layout resource decides which concrete subclass DataBindingUtil creates, and the
        // result is cast to this base type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_card_medium_list_broadcast, root, attachToRoot);
    }

    public static AppUiListItemCardMediumListBroadcastBinding bind(android.view.View view) {
        // bind attaches a binding to an already inflated view instead of inflating a new one.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
