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
    public ViewModelCard mCard;
    public String mStatusText;
    public View.OnClickListener mClickListener;
    public View.OnClickListener mLongClickListener;

    /**
     * All seven views are fixed at construction. Only the m-prefixed fields change afterwards.
     */
    public CardItemBinding(Object _bindingComponent, View _root
        , TextView titleView, TextView subtitleView, HighlightLabelBadgeView highlightBadge, ImageView imageView
        , AspectRatioImageView cardImage, ProgressBar progressBar, TextView labelView) {
        // One observed local field is kept for the subclass. ThreeImageBinding and WebViewBinding
        // pass 0 instead.
        super(1, _root, _bindingComponent);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.highlightBadge = highlightBadge;
        this.imageView = imageView;
        this.cardImage = cardImage;
        this.progressBar = progressBar;
        this.labelView = labelView;
    }
    public final TextView titleView;
    public final TextView subtitleView;
    public final HighlightLabelBadgeView highlightBadge;
    public final ImageView imageView;
    public final AspectRatioImageView cardImage;
    public final ProgressBar progressBar;
    public final TextView labelView;

    public static final int cameraMode = 0;
}
