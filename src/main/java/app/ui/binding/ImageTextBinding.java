/*
 * Declares an abstract binding base for an image-and-text card, holding a click listener, the card
 * model and image, title and subtitle views. Static helpers inflate the menu grid card layout or
 * bind an existing view through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public  abstract class ImageTextBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public View.OnClickListener clickListener;
    public ViewModelCard card;

    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    public ImageTextBinding(Object bindingComponent, View root, ImageView imageView, TextView titleView, TextView subtitleView) {
        // No observable field slots are reserved here.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static ImageTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result is cast to ImageTextBinding, so the layout's binding must be of that type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_card_menu_grid, root, attachToRoot);
    }

    public static ImageTextBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
