package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout holding only a button. It tracks no observable fields.
 */
public abstract class SingleButtonBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final Button button;

    public SingleButtonBinding(@NonNull final Object component, @NonNull final View root,
                   @NonNull final Button button) {
        super(0, root, component);
        this.button = button;
    }
}
