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
public abstract class CardImageBinding5 extends ViewDataBinding {
    public final TextView titleView;
    public final AspectRatioImageView imageView;
    public final TextView subtitleView;
    public ViewModelCard card;
    public AspectRatioImageView.DominantSide imageListener;

    public static final int ZERO_INT = 0;

    public CardImageBinding5(Object bindingComponent, View root, TextView titleView, AspectRatioImageView imageView, TextView subtitleView) {
        // Reserves one observable slot for subclasses.
        super(1, root, bindingComponent);
        this.titleView = titleView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
    }
}
