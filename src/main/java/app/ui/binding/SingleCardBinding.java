/*
 * Base binding for the medium grid broadcast deck card layout, holding a FrameLayout and the card,
 * title and listeners that a subclass binds. inflate() and bind() obtain it from the layout or
 * from an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

import java.util.List;

public abstract class SingleCardBinding extends ViewDataBinding {

    public static final int FLAG_NONE = 0;

    public View.OnClickListener clickListener;

    public View.OnClickListener imageClickListener;

    public List<View.OnClickListener> clickListeners;

    public ViewModelCard card;

    public String title;

    public View.OnClickListener actionListener;

    public final FrameLayout layout;

    public SingleCardBinding(Object component, View root, FrameLayout layout) {
        // Fixes the observable field count at 0.
        super(component, root, 0);
        this.layout = layout;
    }

    // The generated-named base of the same layout passes its own count of observed fields.
    protected SingleCardBinding(Object component, View root, int localFieldCount, FrameLayout layout) {
        super(component, root, localFieldCount);
        this.layout = layout;
    }

    public static SingleCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Returns the binding class generated for this layout, cast through the generic return
        // type.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_card_medium_grid_broadcast_deck, root, attachToRoot);
    }

    public static SingleCardBinding bind(android.view.View view) {
        // Returns the binding already attached to view, or creates one for it.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
