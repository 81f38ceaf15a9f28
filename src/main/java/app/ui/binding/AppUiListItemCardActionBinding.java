/*
 * Base binding for the card-action layout: the constructor keeps the title, image and subtitle
 * views that the subclass's mapBindings found, and the subclasses fill them from mCard and
 * mImageListener in executeBindings. inflate and bind go through DataBindingUtil with this
 * layout's id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

/**
 * Holds the title, image and subtitle views for a card, plus a DominantSide listener for the
 * image.
 */
public abstract class AppUiListItemCardActionBinding extends ViewDataBinding {
    /**
     * Subclasses put the card's description here, not its title.
     */
    public final TextView titleView;
    public final AspectRatioImageView imageView;
    /**
     * Receives the card's title and is set gone when the title is null.
     */
    public final TextView subtitleView;
    /**
     * Subclasses assign this through setVariable id 9 and also set dirty bit 0x4, so writing the
     * field directly schedules no rebind.
     */
    public ViewModelCard mCard;
    public AspectRatioImageView.DominantSide mImageListener;

    public static final int ZERO_INT = 0;

    public AppUiListItemCardActionBinding(Object bindingComponent, View root, TextView titleView, AspectRatioImageView imageView, TextView subtitleView) {
        // Reserves one observable slot for subclasses.
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
    }

    public static AppUiListItemCardActionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_card_action, root, attachToRoot);
    }

    public static AppUiListItemCardActionBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
