package fi.melrivia.areena.player.playlist;

import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

@CoordinatorLayout.d_2(BottomShaderBehavior.class)
public final class PlaylistBottomSheetLayout extends FrameLayout {

    /**
     * This is the only constructor. It is protected and passes FrameLayout no Context.
     */
    protected PlaylistBottomSheetLayout() {
        super(null);
    }
}
