package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.yle.webtv.R;

/**
 * Base binding of the trailer player layout (app_ui_item_trailer_view): the mute button and the
 * player view, and the muted state (variable 52) the subclasses bind to the button.
 */
public abstract class PlayerControlsBinding extends ViewDataBinding {

    public final ImageButton controlButton;

    public final PlayerView playerView;

    public boolean pending;

    public PlayerControlsBinding(Object bindingComponent, View root, ImageButton controlButton, PlayerView playerView) {
        super(bindingComponent, root, 0);
        this.controlButton = controlButton;
        this.playerView = playerView;
    }

    public static PlayerControlsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.app_ui_item_trailer_view, root, attachToRoot);
    }

    public static PlayerControlsBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
