/*
 * Abstract binding for an icon row held in a LinearLayout container. It declares setters for the
 * click listener, icon, card, menu listener and in-user-queue flag, which a concrete subclass must
 * implement. The public fields are there for the subclass to keep current values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class AppUiIconBinding extends ViewDataBinding {

    public ViewModelCard card;
    public ActionMenuView.OnMenuItemClickListener menuListener;
    public View.OnClickListener clickListener;
    public AppUiIcon icon;

    public AppUiIconBinding(Object _bindingComponent, View _root, LinearLayout container) {
        // The 1 reserves one observable local field for the subclass.
        super(_bindingComponent, _root, 1);
        this.container = container;
    }
    public final LinearLayout container;
    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setIcon(AppUiIcon icon);

    public abstract void setCard(ViewModelCard card);

    public abstract void setMenuListener(ActionMenuView.OnMenuItemClickListener menuListener);

    /**
     * Takes a boxed Boolean, so callers may pass null. No field in this class holds the value.
     */
    public abstract void setInUserQueue(Boolean inUserQueue);
}
