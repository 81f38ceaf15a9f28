/*
 * Abstract data binding for the card details list item layout. It holds the card and menu listener
 * variables and the description TextView. Its static inflate() and bind() go through
 * DataBindingUtil, which returns the concrete subclass for that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class AppUiCardBinding extends ViewDataBinding {

    public ViewModelCard mCard;
    public ActionMenuView.OnMenuItemClickListener mMenuListener;

    public AppUiCardBinding(Object _bindingComponent, View _root, TextView descriptionView) {
        // The 1 reserves one observable local field. The subclass AvailabilityControlsBinding
        // registers the card's inUserQueue in it.
        super(_bindingComponent, _root, 1);
        this.descriptionView = descriptionView;
    }
    public final TextView descriptionView;

    public static final int cameraMode = 0;

    public static AppUiCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_card_details, root, attachToRoot);
    }

    public static AppUiCardBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
