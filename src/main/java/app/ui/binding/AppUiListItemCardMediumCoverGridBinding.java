/*
 * Declares the binding type for the medium cover grid card. Three text views are fixed by the
 * constructor, while the card, text and two click-listener fields are plain fields that callers
 * assign directly. Static helpers inflate or bind the layout through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

/**
 * Abstract base for a card with title, body and caption text views, plus primary and secondary
 * click variables.
 */
public abstract class AppUiListItemCardMediumCoverGridBinding extends ViewDataBinding {

    public View.OnClickListener onClick;

    public ViewModelCard card;

    public final TextView titleView;
    public final TextView bodyView;
    public final TextView captionView;
    public AppUiListItemCardMediumCoverGridBinding(Object _bindingComponent, View _root, TextView titleView, TextView bodyView, TextView captionView) {
        // The zero local-field count reserves no observable slots, so a subclass of this base
        // tracks no field changes through onFieldChange.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.captionView = captionView;
    }
    public String text;
    public View.OnClickListener onSecondaryClick;
    public static final int sLayoutId = 0;

    public static AppUiListItemCardMediumCoverGridBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to this type, so the layout resource must map to a subclass
        // of this binding, or the call site throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_card_medium_cover_grid, root, attachToRoot);
    }

    public static AppUiListItemCardMediumCoverGridBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
