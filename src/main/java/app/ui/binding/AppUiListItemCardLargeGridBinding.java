/*
 * Declares the shared shape of a data binding for a large grid card: two frame containers fixed at
 * construction, plus public listener, card and title fields for subclasses to read. The static
 * inflate and bind methods leave creation to DataBindingUtil, which returns the concrete binding
 * for the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

import java.util.List;

/**
 * Abstract binding with left and right containers. Assigning its public listener, card and title
 * fields sets no dirty bit in this class.
 */
public abstract class AppUiListItemCardLargeGridBinding extends ViewDataBinding {

    public static final int FLAG_NONE = 0;

    public View.OnClickListener clickListener;

    public View.OnClickListener imageClickListener;

    public List<View.OnClickListener> clickListeners;

    public ViewModelCard card;

    public String title;

    public final FrameLayout leftLayout;

    public final FrameLayout rightLayout;

    public AppUiListItemCardLargeGridBinding(Object component, View root, FrameLayout leftLayout, FrameLayout rightLayout) {
        // The 0 sizes the observable slots, so this base observes no fields.
        super(component, root, 0);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    public static AppUiListItemCardLargeGridBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the concrete binding class for this layout. attachToRoot decides
        // whether the inflated view is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_card_large_grid, root, attachToRoot);
    }

    public static AppUiListItemCardLargeGridBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
