/*
 * Declares an abstract binding base for a card with a progress bar. It holds menu-item, click and
 * long-click listeners plus the card model, and keeps final references to the title, close button,
 * progress bar, subtitle and label views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public   abstract class ProgressButtonBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public ActionMenuView.OnMenuItemClickListener menuListener;
    public View.OnClickListener clickListener;
    public ViewModelCard card;
    public View.OnLongClickListener longClickListener;

    public final TextView titleView;
    public final ImageButton closeButton;
    public final ProgressBar progressBar;
    public final TextView subtitleView;
    public final TextView labelView;


    public ProgressButtonBinding(Object bindingComponent, View root, TextView titleView, ImageButton closeButton, ProgressBar progressBar, TextView subtitleView, TextView labelView) {
        // One observable field slot is reserved for subclass registrations.
        super(bindingComponent, root, 1);
        this.titleView = titleView;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
    }
}
