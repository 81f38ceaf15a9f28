/*
 * Abstract binding for a one-TextView label layout: it holds the card variable and the title view,
 * observes no fields (local field count 0), and leaves setCard() and the rebind cycle to a
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class CardLabelBinding extends ViewDataBinding {

    // variables
    public ViewModelCard mCard;
    // views
    public final TextView title;

    public CardLabelBinding(Object _bindingComponent, View _root
        , TextView title
        ) {
        super(_bindingComponent, _root, 0);
        this.title = title;
    }
    public abstract void setCard(ViewModelCard Card);
}
