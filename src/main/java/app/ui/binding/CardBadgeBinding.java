/*
 * Abstract data-binding base for a badge card layout: it keeps the bound child views as final
 * fields, and the card, label and two click listeners as mutable variables for a subclass to bind.
 * The constructor passes 4 to ViewDataBinding as the number of observable-field slots a subclass
 * may register.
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

/**
 * Provides binding for badge card
 */
public abstract class CardBadgeBinding extends ViewDataBinding {

    /**
     * Arguments are stored by position, not by name: imageBadge becomes footerView, imageTime
     * descriptionView, imageClosed imageView, imageView aspectImage and seriesIndicator titleView.
     */
    public CardBadgeBinding(Object bindingComponent, View root, TextView imageBadge, TextView imageTime, HighlightLabelBadgeView availabilityBadge,
                            ImageView imageClosed, AspectRatioImageView imageView, TextView durationBadge, ProgressBar progressBar,
                            TextView seriesIndicator) {
        // Four local observable slots are reserved here, though this class registers none itself.
        super(bindingComponent, root, 4);
        this.footerView = imageBadge;
        this.descriptionView = imageTime;
        this.highlightLabelBadgeView = availabilityBadge;
        this.imageView = imageClosed;
        this.aspectImage = imageView;
        this.durationView = durationBadge;
        this.progressBar = progressBar;
        this.titleView = seriesIndicator;
    }

    /**
     * This class never assigns label, the listeners or card, so they stay null until they are set
     * from outside.
     */
    public String label;
    public final TextView footerView;
    public final TextView descriptionView;
    public final HighlightLabelBadgeView highlightLabelBadgeView;
    public final ImageView imageView;
    public final AspectRatioImageView aspectImage;
    public final TextView durationView;
    public final ProgressBar progressBar;
    public final TextView titleView;

    public View.OnClickListener clickListener;

    public View.OnClickListener actionClickListener;

    public ViewModelCard card;

    public static final int sBindingIndex;

    static {
        sBindingIndex = 0;
    }
}
