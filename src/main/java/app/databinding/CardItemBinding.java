/*
 * Abstract data-binding base for a layout driven by one ViewModelCard, holding the card in a
 * public field for subclasses and passing zero local observable fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class CardItemBinding extends ViewDataBinding {
    public static final int sNoId = 0;

    public ViewModelCard card;

    public CardItemBinding(final View pRoot, final Object pBindingComponent) {
        super(pBindingComponent, pRoot, 0);
    }

    public abstract void setCard(ViewModelCard value);
}
