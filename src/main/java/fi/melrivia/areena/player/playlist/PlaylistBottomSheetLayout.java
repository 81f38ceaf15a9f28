/*
 * FrameLayout tagged through CoordinatorLayout.d_2 with BottomShaderBehavior; it adds no behaviour
 * of its own beyond its constructors.
 */
package fi.melrivia.areena.player.playlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

@CoordinatorLayout.d_2(BottomShaderBehavior.class)
public final class PlaylistBottomSheetLayout extends FrameLayout {

    /**
     * This constructor is protected and passes FrameLayout no Context.
     */
    protected PlaylistBottomSheetLayout() {
        super(null);
    }

    public PlaylistBottomSheetLayout(Context context) {
        super(context);
    }

    /**
     * Constructor used by XML inflation, which supplies the layout attributes.
     */
    public PlaylistBottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
