/*
 * Abstract binding for an episode card layout. It holds text views, an action button, two progress
 * bars, a guideline and an included image binding, plus listener and card fields for a subclass to
 * fill. Its inflate and bind helpers go through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class CardProgressBinding extends ViewDataBinding {

    public final TextView descriptionView;

    public final TextView subtitleView;

    public final AppCompatImageButton actionButton;

    public final ProgressBar progressBar;

    public final ProgressBar secondaryProgressBar;

    public final TextView titleView;

    public final Guideline guideline;

    public final ItemImageBinding innerBinding;

    public View.OnClickListener mPrimaryClickListener;

    public View.OnClickListener mOnMenuClick;

    public View.OnClickListener mOnActionClick;

    public View.OnLongClickListener mOnCardLongClick;

    public ViewModelCard mCard;

    public CardProgressBinding(Object bindingComponent, View root, TextView title,
                               TextView subtitle, AppCompatImageButton action, ProgressBar progress,
                               ProgressBar secondaryProgress, TextView count, Guideline ending,
                               ItemImageBinding inner) {
        // The 5 is the count of observable local fields that a subclass may register.
        super(bindingComponent, root, 5);
        // Parameters land in fields with different names: title goes to descriptionView and count
        // goes to titleView. The constructor's argument order decides the mapping, not the names.
        this.descriptionView = title;
        this.subtitleView = subtitle;
        this.actionButton = action;
        this.progressBar = progress;
        this.secondaryProgressBar = secondaryProgress;
        this.titleView = count;
        this.guideline = ending;
        this.innerBinding = inner;
    }

    public static final int layoutId = 0;

    public static CardProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates app_ui_list_item_card_episode. DataBindingUtil returns that layout's binding,
        // which is cast to this type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_card_episode, root, attachToRoot);
    }

    public static CardProgressBinding bind(android.view.View view) {
        // Returns the binding for a view of that layout that is already inflated.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
