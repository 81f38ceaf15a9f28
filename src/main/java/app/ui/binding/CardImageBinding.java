/*
 * Abstract base binding that keeps the image view and title view handed over by a subclass. It
 * exposes public fields for the listener, card and text state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

/**
 * Base for image cards. CardDescriptionBinding fills mClickListener, mCard and mText and reads
 * them in its executeBindings().
 */
public abstract class CardImageBinding extends ViewDataBinding {

    public final AspectRatioImageView imageView;

    public final TextView titleView;

    /**
     * These fields are public and non-final, so a subclass's setters write them directly before it
     * requests a rebind.
     */
    public View.OnClickListener mClickListener;

    public ViewModelCard mCard;

    public String mText;

    public CardImageBinding(Object bindingComponent, View root, AspectRatioImageView image,
                            TextView text) {
        // The 0 means no observable local fields.
        super(bindingComponent, root, 0);
        this.imageView = image;
        this.titleView = text;
    }

    public static final int layoutId = 0;
}
