/*
 * Abstract data-binding base that holds a title and a subtitle TextView for the cast control
 * button layout, with static helpers to inflate or bind it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    // static variables
    public static final int UNSET;
    // views
    public final TextView titleView;
    public final TextView subtitleView;

    static {
        UNSET = 0;
    }

    public TextPairBinding(final Object bindingComponent, final View root, final TextView titleView, final TextView subtitleView) {
        // Zero local observable fields are declared.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static TextPairBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.cast_control_button, root, attachToRoot);
    }

    public static TextPairBinding bind(android.view.View view) {
        // Returns the binding for a view already inflated from a bound layout, cast to this type.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
