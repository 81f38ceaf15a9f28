/*
 * Bitmap drawable that fades its bitmap in over a previous drawable during the 200 ms after
 * construction. While the fade runs, alpha, bounds and color filter changes are passed on to the
 * previous drawable, so both layers stay aligned and styled alike. When the time is up, the
 * previous drawable is dropped and drawing falls back to the plain bitmap path.
 */
package app.ui.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public final class CrossfadeDrawable extends BitmapDrawable {
    /**
     * Set at construction, so the fade is timed from creation, not from the first draw. A drawable
     * first drawn late may show little or no fade.
     */
    public final long startTime;
    public boolean crossfading;
    public Drawable previousDrawable;
    /**
     * The alpha the caller requested; the fade scales it per frame instead of overwriting it.
     */
    public int alpha = 255;

    static {
        new Paint();
    }

    public CrossfadeDrawable(Context context, Bitmap bitmap, Drawable previousDrawable) {
        super(context.getResources(), bitmap);

        // get density
        float density = context.getResources().getDisplayMetrics().density;

        this.previousDrawable = previousDrawable;
        this.crossfading = true;
        this.startTime = SystemClock.uptimeMillis();
    }

    @Override
    public final void draw(Canvas canvas) {
        // Each super.setAlpha below changes the paint's alpha, which invalidates this drawable, so
        // every frame of the fade asks for the next one until it ends.
        if (!this.crossfading) {
            super.draw(canvas);
        } else {
            // crossfade lasts 200 ms
            float normalized = (float)(SystemClock.uptimeMillis() - this.startTime) / 200.0F;
            // After the full duration the fade switches off for good and releases the previous
            // drawable, so every later draw is a plain bitmap draw.
            if (normalized >= 1.0F) {
                this.crossfading = false;
                this.previousDrawable = null;
                super.draw(canvas);
            } else {
                if (this.previousDrawable != null) {
                    this.previousDrawable.draw(canvas);
                }

                // At 100 ms normalized is 0.5, so with alpha 255 the bitmap draws at 127 over the
                // fully drawn previous image.
                super.setAlpha((int)((float)this.alpha * normalized));
                super.draw(canvas);
                // Restored so the scaled value lasts only for this frame.
                super.setAlpha(this.alpha);
            }

        }
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        if (this.previousDrawable != null) {
            // Keeps the previous image covering the same area as the bitmap during the fade.
            this.previousDrawable.setBounds(rect);
        }

        super.onBoundsChange(rect);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Stored so draw can scale it, and passed on so the previous image shares the same base
        // alpha.
        this.alpha = alpha;
        if (this.previousDrawable != null) {
            this.previousDrawable.setAlpha(alpha);
        }

        super.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter filter) {
        // Passed on so the previous image is filtered the same way during the fade.
        if (this.previousDrawable != null) {
            this.previousDrawable.setColorFilter(filter);
        }

        super.setColorFilter(filter);
    }
}
