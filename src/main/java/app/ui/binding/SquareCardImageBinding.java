/*
 * Abstract binding that holds a square frame, an aspect-ratio image and title and subtitle text
 * views. The constructor registers no observable slots and stores only the views, leaving
 * clickListener and card null and selectedIndex at 0, the same value as UNSET.
 */
package app.ui.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.AspectRatioImageView;
import fi.melrivia.areena.ui.view.SquareFrameLayout;

public abstract class SquareCardImageBinding extends ViewDataBinding {
    public static final int UNSET = 0;
    public OnClickListener clickListener;
    public ViewModelCard card;
    public int selectedIndex;
    public final SquareFrameLayout frame;
    public final AspectRatioImageView image;
    public final TextView subtitle;
    public final TextView title;

    public SquareCardImageBinding(Object obj, View view, SquareFrameLayout frame, AspectRatioImageView image, TextView title, TextView subtitle) {
        super(obj, view, 0);
        this.frame = frame;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }
}
