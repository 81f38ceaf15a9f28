/*
 * Shared base for card bindings: it holds two views fixed at construction, plus a card and a click
 * listener that subclasses store and bind through the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class CardBinding extends ViewDataBinding
{

    public android.view.View.OnClickListener clickListener;
    public ViewModelCard card;
    public final ImageView imageView;
    public final TextView titleView;

    public CardBinding(View view, ImageView imageview, TextView textview, Object bindingComponent)
    {
        // Reserves zero observable-field slots.
        super(bindingComponent, view, 0);
        titleView = textview;
        imageView = imageview;
    }

    public abstract void setCard(ViewModelCard viewmodelcard);

    public abstract void setClickListener(android.view.View.OnClickListener onclicklistener);
}
