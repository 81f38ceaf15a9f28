/*
 * Base binding that holds a card and a single title text view, and tells ViewDataBinding to track
 * one observed field slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class CardTextBinding extends ViewDataBinding {

    public static final int ELEMENT_INDEX = 0;
    public ViewModelCard card;
    public final TextView titleView;

    public CardTextBinding(Object bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, 1);
        this.titleView = titleView;
    }
}
