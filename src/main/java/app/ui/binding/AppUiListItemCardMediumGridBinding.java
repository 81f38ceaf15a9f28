/*
 * Declares the base binding for the medium grid card. A root FrameLayout container and an included
 * ItemImageBinding are fixed by the constructor. Card, title and listener fields sit beside them
 * and are read by AppUiListItemCardMediumGridBindingImpl when it binds. Inflate and bind resolve
 * the concrete class through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

import java.util.List;

/**
 * Base for a card-actions layout with a container and an included buttonWrapper; subclasses hold
 * the binding logic.
 */
public abstract class AppUiListItemCardMediumGridBinding extends ViewDataBinding {

    public static final int EMPTY_ID;

    /**
     * In the Impl, clickListener is set on the container view, while innerClickListener is passed
     * to the included buttonWrapper.
     */
    public View.OnClickListener clickListener;

    public View.OnClickListener innerClickListener;

    public List<View.OnClickListener> clickListeners;

    public ViewModelCard card;

    public String title;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ItemImageBinding buttonWrapper;

    static {
        EMPTY_ID = 0;
    }

    public AppUiListItemCardMediumGridBinding(View _root, FrameLayout container
            , ItemImageBinding buttonWrapper
            , Object _bindingComponent
        ) {
        // One observable slot, so subclasses can register local field 0 only.
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.buttonWrapper = buttonWrapper;
    }

    public static AppUiListItemCardMediumGridBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding from the layout resource and returns it as
        // this base type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_card_medium_grid, root, attachToRoot);
    }

    public static AppUiListItemCardMediumGridBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
