/*
 * Base binding for a player layout that exposes the player view and its container, with no
 * observable slots since it passes 0 to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

public abstract class PlayerBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final PlayerView playerView;
    public final RelativeLayout playerContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    public PlayerBinding2(Object obj, View view, PlayerView playerView2, RelativeLayout relativeLayout) {
        super(obj, view, 0);
        this.playerView = playerView2;
        this.playerContainer = relativeLayout;
    }
}
