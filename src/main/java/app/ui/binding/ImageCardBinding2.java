/*
 * Base for a card binding with one image view, holding the card and click listener that a subclass
 * binds into it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class ImageCardBinding2 extends ViewDataBinding {

    public View.OnClickListener clickListener;

    public ViewModelCard card;

    public final ImageView imageView;

    public ImageCardBinding2(Object component, View root, ImageView imageView) {
        // Reserves one observable field slot.
        super(component, root, 1);
        this.imageView = imageView;
    }
}
