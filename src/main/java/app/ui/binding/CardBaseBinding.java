package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

/**
 * Abstract base holding the card and click listener variables plus the image, title and subtitle
 * views of a card layout.
 */
public abstract class CardBaseBinding extends ViewDataBinding {

    public ViewModelCard card;

    public View.OnClickListener onClick;

    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public CardBaseBinding(Object _bindingComponent, View _root, ImageView imageView, TextView titleView, TextView subtitleView) {
        super(0, _root, _bindingComponent);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public static final int sLayoutId = 0;
}
