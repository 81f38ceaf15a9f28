/*
 * Produces a blurred copy of a view. The view is first drawn into an ARGB bitmap on the calling
 * thread. When the returned Observable is subscribed, that bitmap is scaled down and blurred with
 * a RenderScript intrinsic. A view with no size yields an error Observable instead.
 */
package fi.melrivia.areena.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import kotlin.math.roundToInt
import rx.Observable

object BlurBuilder {
    // smaller value cause blur to be well visible but details are lost
    private const val BITMAP_SCALE = 0.4f
    /**
     * 25 is the largest radius ScriptIntrinsicBlur accepts.
     */
    private const val BLUR_RADIUS = 25f

    fun blur(v: View): Observable<Bitmap> {
        val image = getScreenshot(v)
        return if (image != null) {
            // Only the scale and blur run lazily on subscription; the screenshot was already taken
            // above.
            Observable.fromCallable { blur(v.context, image) }
        } else {
            Observable.error(Exception("unable to obtain screenshot"))
        }
    }

    fun blur(context: Context, image: Bitmap): Bitmap {
        // At scale 0.4, a 1080x1920 image becomes 432x768 before blurring, so the returned bitmap
        // is smaller than the input.
        val width = (image.width * BITMAP_SCALE).roundToInt()
        val height = (image.height * BITMAP_SCALE).roundToInt()
        val inputBitmap = Bitmap.createScaledBitmap(image, width, height, false)
        // Copies the scaled input so the blur writes into a separate bitmap of the same size and
        // config.
        val outputBitmap = Bitmap.createBitmap(inputBitmap)
        val rs = RenderScript.create(context)
        val intrinsicBlur = ScriptIntrinsicBlur.create(
            rs, Element.U8_4(rs))
        val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
        val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)
        intrinsicBlur.setRadius(BLUR_RADIUS)
        intrinsicBlur.setInput(tmpIn)
        intrinsicBlur.forEach(tmpOut)
        tmpOut.copyTo(outputBitmap)
        // Releases the native RenderScript objects and the scaled input; the caller's original
        // image is left untouched.
        tmpIn.destroy()
        tmpOut.destroy()
        intrinsicBlur.destroy()
        rs.destroy()
        inputBitmap.recycle()
        return outputBitmap
    }

    private fun getScreenshot(view: View): Bitmap? {
        // A view that has not been laid out has zero size, and createBitmap would throw on it.
        if (view.width == 0 || view.height == 0) return null

        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap ?: return null)
        view.draw(canvas)

        return returnedBitmap
    }
}
