/*
 * Declares an abstract binding base for a framed card. It holds visible and highlighted flags, the
 * card model, and the frame and content container views, and subclasses implement setCard.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

public   abstract class FrameCardBinding extends ViewDataBinding {

    public boolean visible;
    public boolean highlighted;
    public ViewModelCard card;

    public final FrameLayout frame;
    public final LinearLayout contentContainer;

    public abstract void setCard(ViewModelCard card);

    public FrameCardBinding(Object bindingComponent, View root, FrameLayout frame, LinearLayout contentContainer) {
        // Two observable field slots are reserved for subclass registrations.
        super(bindingComponent, root, 2);
        this.frame = frame;
        this.contentContainer = contentContainer;
    }

}
