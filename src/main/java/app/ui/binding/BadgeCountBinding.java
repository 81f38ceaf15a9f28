package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the badge_count layout: the badge container and its text (variable 6, the
 * formatted badge count). The container is hidden while the text is empty.
 */
public abstract class BadgeCountBinding extends ViewDataBinding {

    public final FrameLayout container;

    public String text;

    public BadgeCountBinding(Object bindingComponent, View root, FrameLayout container) {
        super(bindingComponent, root, 0);
        this.container = container;
    }

    public abstract void setText(String text);
}
