/*
 * Holds typed references to a card body's views (thumbnail, play and action buttons, text fields,
 * progress bar and an included controls binding) plus the variable fields a subclass binds from.
 * The static inflate and bind helpers create or attach a binding through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.ui.view.ForegroundConstraintLayout;

public abstract class ItemBodyBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final android.widget.ImageView thumbnail;
    public final android.widget.Button playButton;
    public final android.widget.TextView titleText;
    public final android.widget.Button actionButton;
    public final ControlsBinding cardActions;
    public final ForegroundConstraintLayout foregroundLayout;
    public final android.widget.LinearLayout infoLayout;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView durationText;
    public final android.widget.TextView labelText;
    public fi.melrivia.areena.appui.model.ViewModelCard mCard;
    public View.OnClickListener mClickListener;
    public View.OnClickListener mEpgClickListener;
    public androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener mMenuListener;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemBodyBinding(Object _bindingComponent, View _root, android.widget.ImageView thumbnail
, android.widget.Button playButton
, android.widget.TextView titleText
, android.widget.Button actionButton
, ControlsBinding cardActions
, ForegroundConstraintLayout foregroundLayout
, android.widget.LinearLayout infoLayout
, android.widget.ProgressBar progressBar
, android.widget.TextView subtitleText
, android.widget.TextView durationText
, android.widget.TextView labelText
    ) {
        // Three observable slots are reserved for a subclass's registrations.
        super(_bindingComponent, _root, 3);
        this.thumbnail = thumbnail;
        this.playButton = playButton;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.cardActions = cardActions;
        this.foregroundLayout = foregroundLayout;
        this.infoLayout = infoLayout;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.labelText = labelText;
    }

    public static ItemBodyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates app_ui_list_item_card_schedule and casts the result to this type. That layout's
        // binding must therefore extend ItemBodyBinding, or the cast fails with a
        // ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_card_schedule, root, attachToRoot);
    }

    public static ItemBodyBinding bind(android.view.View view) {
        // Returns the binding attached to the view, creating one if needed; the view's layout must
        // be a data-binding layout whose binding is of this type.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
