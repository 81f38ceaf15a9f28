/*
 * Abstract binding that holds two text views, with static helpers that either inflate the playback
 * speed button layout or bind an already inflated view through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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
        super(_bindingComponent, _root, 0);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public static TextPairBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The layout is fixed here, and attachToRoot decides whether the inflated view is added to
        // root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.playback_speed_button_layout, root, attachToRoot);
    }

    public static TextPairBaseBinding bind(android.view.View view) {
        // The result type is inferred from the declared return, so the view must belong to a
        // layout whose generated binding is this class or a subclass.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
