/*
 * Declares the view fields and bindable values shared by bindings of a card layout that has tags,
 * a title, an image, an icon, an included buttons binding and a view stub. It also offers static
 * helpers that inflate that layout or bind an existing view through DataBindingUtil.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.flexbox.FlexboxLayout;

import fi.melrivia.areena.appui.model.ViewModelCard;

import java.util.List;

public abstract class CardActionsBinding extends ViewDataBinding {

    public View.OnClickListener onClick;

    public ViewModelCard card;

    public final FlexboxLayout tagsLayout;
    public final ConstraintLayout rootLayout;
    public final CardButtonsBinding includedBinding;
    public final TextView titleView;
    public final ImageView imageView;
    public final ImageView iconView;
    public final ViewStubProxy viewStub;
    public CardActionsBinding(Object _bindingComponent, View _root, FlexboxLayout tagsLayout, ConstraintLayout rootLayout, CardButtonsBinding includedBinding, TextView titleView, ImageView imageView, ImageView iconView, ViewStubProxy viewStub) {
        // The third argument reserves one local field slot for an observed object.
        super(_bindingComponent, _root, 1);
        this.tagsLayout = tagsLayout;
        this.rootLayout = rootLayout;
        this.includedBinding = includedBinding;
        this.titleView = titleView;
        this.imageView = imageView;
        this.iconView = iconView;
        this.viewStub = viewStub;
    }
    public List<View.OnClickListener> onClickListeners;
    public boolean hasSecondaryAction;
    public boolean hasPrimaryAction;
    public static final int sLayoutId = 0;

    /**
     * Inflates app_ui_list_item_card_hero_link and returns the binding that DataBindingUtil
     * creates for that layout.
     */
    public static CardActionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_card_hero_link, root, attachToRoot);
    }

    /**
     * Returns the binding for a view that was already inflated from a layout with bindings.
     */
    public static CardActionsBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
