package fi.melrivia.areena.util

import android.graphics.Bitmap

/**
 * Transforms images so that the source aspect ratio is the same as the target aspect ratio.
 */
class AspectRatioTransformation : ImageTransformation("AspectRatioTransformation-1.0") {

    /**
     * 1f gives square output.
     */
    val aspectRatio = 1f

    override fun transformImage(bitmap: Bitmap): Bitmap? {
        return BitmapResizer.toAspectRatio(bitmap = bitmap, targetAspectRatio = aspectRatio)
    }

    override fun transform(source: Bitmap): Bitmap? {
        val destination = BitmapResizer.toAspectRatio(source, targetAspectRatio = aspectRatio)
        // Source is recycled only when the result differs, so the returned bitmap is never
        // recycled.
        return if (!source.sameAs(destination)) {
            source.recycle()
            destination
        } else {
            source
        }
    }
}
