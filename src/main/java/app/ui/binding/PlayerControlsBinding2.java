/*
 * Base for a player-controls binding, holding a control button and a Media3 PlayerView for
 * subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

public abstract class PlayerControlsBinding2 extends ViewDataBinding {

    public static final int FLAG_NONE = 0;

    public final ImageButton controlButton;

    public final PlayerView playerView;

    public PlayerControlsBinding2(Object component, View root, ImageButton controlButton, PlayerView playerView) {
        // Passes 0, so no observable field slots are reserved.
        super(component, root, 0);
        this.controlButton = controlButton;
        this.playerView = playerView;
    }

    public boolean pending;
}
