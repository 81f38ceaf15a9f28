/*
 * Abstract binding for a layout with one button. It has static helpers that inflate the
 * video-player control button layout or bind an existing view through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final Button button;

    public SingleButtonBinding(@NonNull final Object component, @NonNull final View root,
                   @NonNull final Button button) {
        // Zero observable slots are reserved, since nothing here is watched.
        super(component, root, 0);
        this.button = button;
    }

    public static SingleButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result is typed by generic inference, so the generated binding for this layout must
        // be a SingleButtonBinding or the assignment fails at runtime.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.view_video_player_control_button, root, attachToRoot);
    }

    public static SingleButtonBinding bind(android.view.View view) {
        // DataBindingUtil returns a binding already attached to the view, or creates one for it.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
