/*
 * Abstract base for the poster strip card binding. It holds the frame container, an image binding
 * and public variable fields for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

import java.util.List;

public abstract class AppUiListItemCardPosterStripBinding extends ViewDataBinding {

    public AppUiListItemCardPosterStripBinding(View view, FrameLayout container, ItemImageBinding itemImage, Object bindingComponent) {
        // The 1 tells ViewDataBinding to track one observed local field.
        super(bindingComponent, view, 1);
        this.itemImage = itemImage;
        this.container = container;
    }

    public static final int BINDING_ID;

    static {
        BINDING_ID = 0;
    }

    public View.OnClickListener clickListener;
    public View.OnClickListener imageClickListener;
    public List<View.OnClickListener> clickListeners;
    public ViewModelCard card;
    public String title;
    public final ItemImageBinding itemImage;
    public final FrameLayout container;
}
