/*
 * Abstract binding that holds the description, service and title text views of a current-program
 * card, plus the card that a subclass binds through setCard.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class DialogCurrentProgramCardBinding extends fi.melrivia.areena.shared.databinding.DialogCurrentProgramBinding {
    public static final int FLAG_NONE;

    public final TextView descriptionView;

    public final TextView serviceView;

    public final TextView titleView;

    public ViewModelCard card;

    public DialogCurrentProgramCardBinding(final Object bindingComponent, final View root, final TextView descriptionView, final TextView serviceView, final TextView titleView) {
        super(bindingComponent, root, 1);
        this.descriptionView = descriptionView;
        this.serviceView = serviceView;
        this.titleView = titleView;
    }

    /**
     * TransmissionInfoBinding implements this by storing the card, setting a dirty bit and
     * requesting a rebind.
     */
    public abstract void setCard(final ViewModelCard card);

    static {
        FLAG_NONE = 0;
    }
}
