/*
 * Abstract base for bindings with a text variable, a text view and a switch. The two constructors
 * fill the fields differently. The first takes a generic switch view, while the second stores a
 * SwitchCompat in switchCompat and uses a text view as switchView. The text field holds the value
 * subclasses write into a view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class TextSwitchBinding extends ViewDataBinding {

    @Nullable
    public String text;

    @Nullable
    public final View switchView;

    @Nullable
    public final TextView descriptionView;

    /**
     * Only the second constructor sets this; with the first it stays null.
     */
    @Nullable
    public Object switchCompat;

    public TextSwitchBinding(@NonNull final Object component, @NonNull final View root,
                   @Nullable final View switchView, @Nullable final TextView descriptionView) {
        super(component, root, 0);
        this.switchView = switchView;
        this.descriptionView = descriptionView;
    }

    /**
     * DescriptionSwitchBinding uses this constructor, and there switchView is the view the text
     * variable is written to.
     */
    public TextSwitchBinding(@NonNull final Object component, @NonNull final View root,
                   @Nullable final TextView descriptionView, @Nullable final SwitchCompat toggle,
                   @Nullable final TextView switchView) {
        super(component, root, 0);
        this.descriptionView = descriptionView;
        this.switchCompat = toggle;
        this.switchView = switchView;
    }
}
