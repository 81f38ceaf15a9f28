/*
 * Abstract base for the large strip card binding. It holds the three views that a subclass passes
 * in and the public variables that the subclass's setters write and its executeBindings() reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.ForegroundConstraintLayout;

import java.util.List;

public abstract class AppUiListItemCardLargeStripBinding extends ViewDataBinding {
    public final ForegroundConstraintLayout foregroundLayout;
    public final ItemImageBinding imageItem;
    public final FrameLayout bodyFrame;
    public View.OnClickListener clickListener;
    public ViewModelCard card;
    public String imageUrl;
    public View.OnClickListener secondaryClickListener;
    public List<View.OnClickListener> clickListeners;

    public static final int ZERO_INT = 0;

    public AppUiListItemCardLargeStripBinding(Object bindingComponent, View root, ForegroundConstraintLayout foregroundLayout, ItemImageBinding imageItem, FrameLayout bodyFrame) {
        // Declares one observable local field. That is the slot 0 the subclass's onFieldChange
        // handles.
        super(bindingComponent, root, 1);
        this.foregroundLayout = foregroundLayout;
        this.imageItem = imageItem;
        this.bodyFrame = bodyFrame;
    }
}
