/*
 * Declares the typed view handles for a medium list card: a constraint layout, an included action
 * icon, image and loading header. It also declares public variable fields for the card, label,
 * icon and listeners; subclasses supply the binding logic that reads them.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppUiListItemCardMediumListAudioBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    public final AppUiIconBinding actionBinding;
    public final ItemImageBinding imageBinding;
    public final CardLoadingBinding headerBinding;
    /**
     * These m-prefixed fields are public and assigned directly, so writing one here sets no dirty
     * bit and schedules no rebind by itself.
     */
    public fi.melrivia.areena.appui.model.ViewModelCard mCard;
    public String mLabel;
    public fi.melrivia.areena.appui.model.AppUiIcon mIcon;
    public View.OnClickListener mClickListener;
    public View.OnClickListener mPlayListener;
    public View.OnClickListener mShareListener;
    public androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener mMenuListener;

    static {
        DEFAULT_VALUE = 0;
    }

    public AppUiListItemCardMediumListAudioBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout cardLayout
, AppUiIconBinding actionBinding
, ItemImageBinding imageBinding
, CardLoadingBinding headerBinding
    ) {
        // The 4 tells the base binding how many observable local-field slots to reserve for a
        // subclass's updateRegistration calls.
        super(_bindingComponent, _root, 4);
        this.cardLayout = cardLayout;
        this.actionBinding = actionBinding;
        this.imageBinding = imageBinding;
        this.headerBinding = headerBinding;
    }
}
