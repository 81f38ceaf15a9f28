/*
 * Abstract binding over the media controller layout. It exposes the seven control views (rewind,
 * play/pause, forward, seek bar, close and two time labels) as final fields and offers static
 * helpers to inflate or bind the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlsBinding extends ViewDataBinding {
    public static final int FLAG_NONE;

    public final ImageButton rewindButton;

    public final ImageButton playPauseButton;

    public final ImageButton forwardButton;

    public final SeekBar seekBar;

    public final ImageButton closeButton;

    public final TextView currentTimeView;

    public final TextView durationView;

    public PlayerControlsBinding(final Object bindingComponent, final View root, final ImageButton rewindButton, final ImageButton playPauseButton, final ImageButton forwardButton, final SeekBar seekBar, final ImageButton closeButton, final TextView currentTimeView, final TextView durationView) {
        // Passes 0 local fields, so this binding observes no fields.
        super(bindingComponent, root, 0);
        this.rewindButton = rewindButton;
        this.playPauseButton = playPauseButton;
        this.forwardButton = forwardButton;
        this.seekBar = seekBar;
        this.closeButton = closeButton;
        this.currentTimeView = currentTimeView;
        this.durationView = durationView;
    }

    static {
        FLAG_NONE = 0;
    }

    public static PlayerControlsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates the media controller layout through DataBindingUtil and attaches it to root
        // only when attachToRoot is true.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.mediacontroller, root, attachToRoot);
    }

    public static PlayerControlsBinding bind(android.view.View view) {
        // Binds a view that was already inflated from that layout.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
