package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.ui.fragment.SelectionDialogFragment;

/**
 * Abstract binding for an icon-and-label row showing a SelectionDialogFragment.Item2. Concrete
 * subclasses must implement both setters.
 */
public abstract class IconTextBinding extends ViewDataBinding {

    public static final int FLAG_NONE = 0;

    public View.OnClickListener clickListener;

    public SelectionDialogFragment.Item2 item;

    public final ImageView icon;

    public final TextView label;

    public IconTextBinding(View root, ImageView icon, TextView label, Object component) {
        super(0, root, component);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setItem(SelectionDialogFragment.Item2 item);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
