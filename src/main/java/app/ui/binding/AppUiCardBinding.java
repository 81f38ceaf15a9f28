package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class AppUiCardBinding extends ViewDataBinding {

    public ViewModelCard mCard;
    public ActionMenuView.e_2 mMenuListener;

    public AppUiCardBinding(Object _bindingComponent, View _root, TextView descriptionView) {
        // The 1 matches the single observed field, card.inUserQueue, that
        // AvailabilityControlsBinding tracks as local field 0.
        super(1, _root, _bindingComponent);
        this.descriptionView = descriptionView;
    }
    public final TextView descriptionView;

    public static final int cameraMode = 0;
}
