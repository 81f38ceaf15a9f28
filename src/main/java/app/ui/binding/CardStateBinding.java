/*
 * Abstract binding that stores a card and a highlighted flag and leaves both setters to
 * subclasses; it observes no local fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class CardStateBinding extends ViewDataBinding {

    public CardStateBinding(View view, Object bindingComponent) {
        super(bindingComponent, view, 0);
    }

    public ViewModelCard card;

    public boolean highlighted;

    public abstract void setCard(ViewModelCard viewModelCard);

    public abstract void setHighlighted(boolean z);
}
