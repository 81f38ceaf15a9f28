package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.AspectRatioImageView;
import fi.melrivia.areena.ui.view.SquareFrameLayout;

/**
 * Base for square card layouts. It holds the click listener, position and card variables and four
 * views.
 */
public abstract class SquareCardBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // variables
    public View.OnClickListener mClickListener;
    public int mPosition;
    public ViewModelCard mCard;
    // views
    public final SquareFrameLayout layout;
    public final AspectRatioImageView imageView;
    public final TextView subtitleText;
    public final TextView title;

    static {
        DEFAULT_VALUE = 0;
    }

    public SquareCardBinding(Object _bindingComponent, View _root
        , SquareFrameLayout layout
        , AspectRatioImageView imageView
        , TextView subtitleText
        , TextView title
        ) {
        super(0, _root, _bindingComponent);
        this.layout = layout;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.title = title;
    }
}
