/*
 * Abstract data-binding base for the card layout that its static inflate() loads. It keeps four
 * view references that a generated subclass passes to the constructor, and public variables for
 * that subclass to bind. inflate() and bind() hand the work to DataBindingUtil and return the
 * result typed as this class.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

/**
 * Holds a mCard built from three included bindings (title, image and footer), plus the listeners
 * and image URL that subclasses bind to them.
 */
public abstract class ActionBarBinding extends ViewDataBinding {
    public final AppUiIconBinding videoLayout;
    public final ItemImageBinding titleLayout;
    public final CardLoadingBinding textContent;
    public final ConstraintLayout subtitleView;
    public View.OnClickListener mSecondaryClickListener;
    public View.OnClickListener mShareClickListener;
    public ViewModelCard mCard;
    public View.OnClickListener mPlayClickListener;
    public String mTitle;
    public ActionMenuView.OnMenuItemClickListener mMenuHandler;

    public final static int ZERO_INT = 0;

    public ActionBarBinding(Object bindingComponent, View root, ConstraintLayout subtitleView, AppUiIconBinding videoLayout, ItemImageBinding titleLayout, CardLoadingBinding textContent) {
        // The 3 is the number of observable local fields the base class tracks for this layout.
        super(bindingComponent, root, 3);
        this.subtitleView = subtitleView;
        this.videoLayout = videoLayout;
        this.titleLayout = titleLayout;
        this.textContent = textContent;
    }

    public static ActionBarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding class generated for this layout; if that class is
        // not a subtype of this one, a ClassCastException follows.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_card_medium_list, root, attachToRoot);
    }

    public static ActionBarBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
