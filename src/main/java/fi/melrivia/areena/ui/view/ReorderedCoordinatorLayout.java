/*
 * A coordinator layout that draws its second child first, then the first, then the third and any
 * others in order, and shows child press state at once.
 */
package fi.melrivia.areena.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ReorderedCoordinatorLayout extends CoordinatorLayout {

	public static final int[] CHILD_DRAW_ORDER = { 1, 0, 2 };

	public ReorderedCoordinatorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Without this, the framework never calls getChildDrawingOrder.
		setChildrenDrawingOrderEnabled(true);
	}

	@Override
	public int getChildDrawingOrder(int childCount, int i) {
		// With children A, B and C the draw order is B, A, C, and any later child keeps its own
		// index. The table needs at least two children, since with one child it returns index 1.
		return i < 3 ? CHILD_DRAW_ORDER[i] : i;
	}

	@Override
	public boolean shouldDelayChildPressedState() {
		return false;
	}
}
