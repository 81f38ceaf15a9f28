package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

import java.util.List;

/**
 * Abstract binding with one FrameLayout container. Assigning its public card, title and listener
 * fields marks nothing dirty in this class.
 */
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
        super(component, root, 0);
        this.layout = layout;
    }
}
