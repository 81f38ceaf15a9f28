/*
 * Holds the image, title and subtitle views, together with the card and click listener values
 * shared by card bindings. Static helpers inflate the package card layout or bind an existing view
 * through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class CardBaseBinding extends ViewDataBinding {

    public ViewModelCard card;

    public View.OnClickListener onClick;

    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public CardBaseBinding(Object _bindingComponent, View _root, ImageView imageView, TextView titleView, TextView subtitleView) {
        // Reserves no local field slots, so nothing observable is tracked at this level.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public static final int sLayoutId = 0;

    public static CardBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_card_package, root, attachToRoot);
    }

    public static CardBaseBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
