/*
 * Abstract binding holding the overlay RelativeLayout and its title TextView, with mutable click
 * listener and card fields that the constructor leaves null; passing 0 to ViewDataBinding means it
 * registers no observable slots.
 */
package app.ui.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class CardOverlayBinding extends ViewDataBinding {
    public OnClickListener clickListener;
    public ViewModelCard card;
    public final RelativeLayout overlayLayout;
    public final TextView titleView;

    public CardOverlayBinding(Object obj, View view, RelativeLayout overlayLayout, TextView titleView) {
        super(obj, view, 0);
        this.overlayLayout = overlayLayout;
        this.titleView = titleView;
    }
}
