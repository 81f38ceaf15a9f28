package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base with two text views and no observed fields; the 0 passed to the superclass is that slot
 * count.
 */
public abstract class TextPairBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    static {
        DEFAULT_VALUE = 0;
    }

    public TextPairBaseBinding(Object _bindingComponent, View _root, TextView firstTextView,
            TextView secondTextView) {
        super(0, _root, _bindingComponent);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
