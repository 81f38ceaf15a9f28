/*
 * Abstract binding for a card item layout. It keeps references to two text views, a highlight
 * badge, a play icon, a card image, a progress bar and a label view, plus the card, title and two
 * click listener variables that a concrete subclass binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.AspectRatioImageView;
import fi.melrivia.areena.ui.view.HighlightLabelBadgeView;

public abstract class CardItemBinding extends ViewDataBinding {
    public ViewModelCard card;
    public String title;
    public View.OnClickListener cardClickListener;
    public View.OnClickListener itemClickListener;

    public CardItemBinding(Object _bindingComponent, View _root
        , TextView titleView, TextView subtitleView, HighlightLabelBadgeView highlightBadge, ImageView imageView
        , AspectRatioImageView cardImage, ProgressBar progressBar, TextView labelView) {
        // One observable local field is reserved for the subclass.
        super(_bindingComponent, _root, 1);
        // Parameters are stored under different names: titleView becomes descriptionView,
        // subtitleView becomes titleView, imageView becomes playIconView and labelView becomes
        // broadcastServiceView. Callers must pass the views by position, not by the parameter
        // names.
        this.descriptionView = titleView;
        this.titleView = subtitleView;
        this.highlightBadgeView = highlightBadge;
        this.playIconView = imageView;
        this.cardImageView = cardImage;
        this.progressBar = progressBar;
        this.broadcastServiceView = labelView;
    }
    public final TextView descriptionView;
    public final TextView titleView;
    public final HighlightLabelBadgeView highlightBadgeView;
    public final ImageView playIconView;
    public final AspectRatioImageView cardImageView;
    public final ProgressBar progressBar;
    public final TextView broadcastServiceView;

    public static final int cameraMode = 0;
}
