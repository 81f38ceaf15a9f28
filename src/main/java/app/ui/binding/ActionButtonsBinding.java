/*
 * Abstract view binding that holds an action button, an action icon and a public click listener
 * field, for a subclass to fill in and bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    public View.OnClickListener clickListener;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView actionIcon;

    public ActionButtonsBinding(Object _bindingComponent, View _root, Button actionButton
            , ImageView actionIcon
        ) {
        // Zero tells ViewDataBinding that this binding observes no fields of its own.
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.actionIcon = actionIcon;
    }
}
