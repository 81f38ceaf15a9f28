/*
 * Blurs a reduced copy of a bitmap inside a Callable, so the work can run on an executor thread;
 * the caller keeps ownership of the source bitmap.
 */
package fi.melrivia.areena.util

import android.graphics.Bitmap
import com.google.android.renderscript.Toolkit
import java.util.concurrent.Callable
import kotlin.math.roundToInt

class BitmapScaleTask(
    private val source: Bitmap
) : Callable<Bitmap> {

    override fun call(): Bitmap? {
        // Scale the image down before blurring it
        val scaledBitmapWidth = (source.width * 0.4f).roundToInt()
        val scaledBitmapHeight = (source.height * 0.4f).roundToInt()

        // A 1000x500 source becomes 400x200, scaled without filtering.
        val sourceScaled =
            Bitmap.createScaledBitmap(source, scaledBitmapWidth, scaledBitmapHeight, false)

        val blurredBitmap = Toolkit.blur(sourceScaled)

        sourceScaled.recycle()

        return blurredBitmap
    }
}
