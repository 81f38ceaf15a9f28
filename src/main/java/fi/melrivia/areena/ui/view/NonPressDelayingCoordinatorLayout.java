/*
 * A coordinator layout whose children show their pressed state at once.
 */
package fi.melrivia.areena.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class NonPressDelayingCoordinatorLayout extends CoordinatorLayout {

	public NonPressDelayingCoordinatorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean shouldDelayChildPressedState() {
		// False tells the framework this layout does not scroll, so taps on children are not
		// delayed before press feedback shows.
		return false;
	}
}
