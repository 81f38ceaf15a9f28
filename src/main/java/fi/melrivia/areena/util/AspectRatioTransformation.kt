package fi.melrivia.areena.util

import android.graphics.Bitmap
import fi.melrivia.areena.util.Transformations.ImageTransformation

/**
 * Transforms images so that the source aspect ratio is the same as the target aspect ratio.
 */
class AspectRatioTransformation : ImageTransformation("AspectRatioTransformation-1.0") {

    /**
     * 1f gives square output.
     */
    val aspectRatio = 1f

    override fun getErrorDrawable(bitmap: Bitmap): Bitmap {
        return ImageUtil.createAspectRatioBitmap(bitmap, aspectRatio)
    }

    override fun transform(source: Bitmap): Bitmap {
        val destination = ImageUtil.createAspectRatioBitmap(source, aspectRatio)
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
