/*
 * Abstract base binding for a card's button row: it holds the FlexboxLayout and its button, plus
 * the click listener and card that subclasses set through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class CardButtonsBinding extends ViewDataBinding {

    public final FlexboxLayout layout;

    public final Button button;

    public View.OnClickListener clickListener;

    public ViewModelCard card;

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setCard(ViewModelCard viewModelCard);

    public CardButtonsBinding(Object bindingComponent, View root, FlexboxLayout container,
                              Button first) {
        // The 0 is ViewDataBinding's count of observable local fields, so this layer registers
        // none.
        super(bindingComponent, root, 0);
        this.layout = container;
        this.button = first;
    }
}
