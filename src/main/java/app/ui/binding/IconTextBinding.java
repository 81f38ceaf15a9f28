/*
 * Holds the icon and label views of one selection-list row and the item and listener that a
 * subclass binds into them; inflate() creates the row from its layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.ui.fragment.SelectionDialogFragment;

/**
 * Abstract binding for an icon-and-label row showing a SelectionDialogFragment.Item. Concrete
 * subclasses must implement both setters.
 */
public abstract class IconTextBinding extends ViewDataBinding {

    public static final int FLAG_NONE = 0;

    public View.OnClickListener clickListener;

    public SelectionDialogFragment.Item item;

    public final ImageView icon;

    public final TextView label;

    public IconTextBinding(View root, ImageView icon, TextView label, Object component) {
        // Passes 0 as the number of observable fields this binding may register.
        super(component, root, 0);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setItem(SelectionDialogFragment.Item item);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static IconTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate() returns the binding generated for this layout, cast to
        // IconTextBinding through the generic return type. With attachToRoot false, the row is not
        // added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.dialog_fullscreen_blur_list_item, root, attachToRoot);
    }
}
