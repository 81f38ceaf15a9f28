/*
 * Abstract binding for a square card layout, holding a click listener, a list position and a card
 * as variables and exposing the frame, the image and two text views. It observes no fields and
 * defines no setters, so any binding logic belongs to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.AspectRatioImageView;
import fi.melrivia.areena.ui.view.SquareFrameLayout;

public abstract class SquareCardBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // variables
    public View.OnClickListener clickListener;
    public int position;
    public ViewModelCard card;
    // views
    public final SquareFrameLayout layout;
    public final AspectRatioImageView imageView;
    public final TextView descriptionView;
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The subtitleText parameter is stored as descriptionView and title as titleView.
     */
    public SquareCardBinding(Object _bindingComponent, View _root
        , SquareFrameLayout layout
        , AspectRatioImageView imageView
        , TextView subtitleText
        , TextView title
        ) {
        super(_bindingComponent, _root, 0);
        this.layout = layout;
        this.imageView = imageView;
        this.descriptionView = subtitleText;
        this.titleView = title;
    }
}
