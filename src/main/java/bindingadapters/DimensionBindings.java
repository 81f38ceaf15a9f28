package bindingadapters;

import android.view.View;

/**
 * Dimension helpers for the binding classes: a dimension in pixels as a float becomes a pixel size
 * the way the data-binding padding adapters round it.
 */
public final class DimensionBindings {

    private DimensionBindings() {
    }

    /** Rounds a pixel dimension to the nearest pixel; a non-zero dimension is at least 1 (or -1). */
    public static int toPixelSize(float dimension) {
        final int result = (int) (dimension + 0.5f);
        if (result != 0) {
            return result;
        } else if (dimension == 0) {
            return 0;
        } else if (dimension > 0) {
            return 1;
        } else {
            return -1;
        }
    }

    /** Same rounding as {@link #toPixelSize(float)}. */
    public static int toPixels(float dimension) {
        return toPixelSize(dimension);
    }

    /** Sets the same padding on all four sides. */
    public static void setPadding(View view, float padding) {
        final int pixelSize = toPixelSize(padding);
        view.setPadding(pixelSize, pixelSize, pixelSize, pixelSize);
    }
}
