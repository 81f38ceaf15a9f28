/*
 * Picasso transformations that hand a bitmap and their constructor parameters to an ImageUtil
 * helper picked by each subclass. The same helper is used from both transform and
 * getErrorDrawable, so a placeholder is shaped like a loaded image; the gradient variant is the
 * exception, since its placeholder goes through the plain rounded-corner helper. The shared base
 * class holds the Context and target size set by init, which must run before any method that reads
 * context, and it folds that size into the cache key. Every transform recycles the source when it
 * returns a different bitmap, as Picasso expects.
 */
package fi.melrivia.areena.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.squareup.picasso.Transformation

/**
 * Holds no state and only groups the transformation classes as nested types.
 */
class Transformations {
    /**
     * Base for all nested transformations. It keeps the key Picasso uses to tell cached results
     * apart, plus the context and size that subclasses read.
     */
    abstract class ImageTransformation(private val originalKey: String) : Transformation {

        /**
         * Starts as the constructor key and is replaced in init. For example,
         * RoundedCornersTransformation(8) after init(ctx, 300, 0) reports
         * "RoundedCornersTransformation-8-300-0", so the same shape at different sizes is cached
         * separately.
         */
        private var key = originalKey
        /**
         * Set only by init. Reading it earlier, as getErrorDrawable(Int) and several subclasses
         * do, throws UninitializedPropertyAccessException.
         */
        protected lateinit var context: Context
        /**
         * Zero until init. Subclasses that need a single size take the width when it is positive
         * and otherwise take the height.
         */
        protected var destinationWidth: Int = 0
        protected var destinationHeight: Int = 0

        override fun key(): String {
            return key
        }

        abstract fun getErrorDrawable(bitmap: Bitmap): Bitmap
        /**
         * Loads the resource through ImageUtil, so init must already have set context, then shapes
         * the bitmap with the subclass's overload.
         */
        fun getErrorDrawable(drawableId: Int): Bitmap {
            val bitmap = ImageUtil.getBitmapFromResources(context.resources, drawableId)
            return getErrorDrawable(bitmap)
        }

        /**
         * Returns null when ImageUtil yields no bitmap for the drawable, and in that case the
         * subclass shaping is skipped.
         */
        fun getErrorDrawable(drawable: Drawable): Bitmap? =
            ImageUtil.getBitmapFromBitmapDrawable(drawable)?.let {
                getErrorDrawable(it)
            }

        /**
         * Must be called before the transformation is used. Calling it again replaces the size and
         * rebuilds the key from originalKey, so size suffixes never pile up.
         */
        fun init(context: Context, destinationWidth: Int, destinationHeight: Int) {
            this.context = context
            this.destinationWidth = destinationWidth
            this.destinationHeight = destinationHeight

            key = "$originalKey-$destinationWidth-$destinationHeight"
        }
    }

    class AspectRatioTransformation(private val aspectRatio: Float) : ImageTransformation("AspectRatioTransformation-$aspectRatio") {

        companion object {
            @JvmStatic
            fun create(aspectRatio: Float): AspectRatioTransformation {
                return AspectRatioTransformation(aspectRatio)
            }
        }

        override fun getErrorDrawable(bitmap: Bitmap): Bitmap {
            return ImageUtil.createAspectRatioBitmap(bitmap, aspectRatio)
        }

        /**
         * Returns the source itself when sameAs reports identical dimensions, config and pixels,
         * and nothing is recycled then. Otherwise the source is recycled, as Picasso requires
         * whenever a new bitmap is returned.
         */
        override fun transform(source: Bitmap): Bitmap {
            val transformedBitmap: Bitmap = ImageUtil.createAspectRatioBitmap(source, aspectRatio)
            if (!source.sameAs(transformedBitmap)) {
                source.recycle()
                return transformedBitmap
            }
            return source
        }
    }

    class CircleTransformation : ImageTransformation("CircleTransformation") {

        companion object {
            @JvmStatic
            fun create(): CircleTransformation {
                return CircleTransformation()
            }
        }

        override fun getErrorDrawable(bitmap: Bitmap): Bitmap {
            return ImageUtil.getCircleBitmap(bitmap)
        }

        override fun transform(source: Bitmap): Bitmap {
            val transformedBitmap: Bitmap = ImageUtil.getCircleBitmap(source)
            if (!source.sameAs(transformedBitmap)) {
                source.recycle()
                return transformedBitmap
            }
            return source
        }
    }

    class SquaredWithRoundedCornersTransformation(private val radiusDp: Int) : ImageTransformation("SquaredWithRoundedCornersTransformation-$radiusDp") {

        companion object {
            @JvmStatic
            fun create(radiusDp: Int): SquaredWithRoundedCornersTransformation {
                return SquaredWithRoundedCornersTransformation(radiusDp)
            }
        }

        override fun getErrorDrawable(bitmap: Bitmap): Bitmap {
            // Example: after init with width 0 and height 200, the size passed is 200; with width
            // 150 and height 200, it is 150.
            return ImageUtil.getSquareRoundedCornerBitmap(context, bitmap, radiusDp, if (destinationWidth > 0) destinationWidth else destinationHeight)
        }

        override fun transform(source: Bitmap): Bitmap {
            val transformedBitmap: Bitmap = ImageUtil.getSquareRoundedCornerBitmap(context, source, radiusDp, if (destinationWidth > 0) destinationWidth else destinationHeight)
            if (!source.sameAs(transformedBitmap)) {
                source.recycle()
                return transformedBitmap
            }
            return source
        }
    }

    class RoundedCornersTransformation(private val radiusDp: Int) : ImageTransformation("RoundedCornersTransformation-$radiusDp") {

        companion object {
            @JvmStatic
            fun create(radiusDp: Int): RoundedCornersTransformation {
                return RoundedCornersTransformation(radiusDp)
            }
        }

        override fun getErrorDrawable(bitmap: Bitmap): Bitmap {
            return ImageUtil.getRoundedCornerBitmap(context, bitmap, radiusDp, if (destinationWidth > 0) destinationWidth else destinationHeight)
        }

        override fun transform(source: Bitmap): Bitmap {
            val transformedBitmap: Bitmap = ImageUtil.getRoundedCornerBitmap(context, source, radiusDp, if (destinationWidth > 0) destinationWidth else destinationHeight)
            if (!source.sameAs(transformedBitmap)) {
                source.recycle()
                return transformedBitmap
            }
            return source
        }
    }

    /**
     * All three parameters, including the colour int, appear in the key, so transformations with
     * different borders are cached apart.
     */
    class RoundedCornersWithBorderTransformation(private val radiusDp: Int, private val borderDp: Int, private val borderColor: Int) : ImageTransformation("RoundedCornersWithBorderTransformation-$radiusDp-$borderDp-$borderColor") {

        companion object {
            fun create(radiusDp: Int, borderDp: Int, borderColor: Int): RoundedCornersWithBorderTransformation {
                return RoundedCornersWithBorderTransformation(radiusDp, borderDp, borderColor)
            }
        }

        override fun getErrorDrawable(bitmap: Bitmap): Bitmap {
            return ImageUtil.getRoundedCornerWithBorderBitmap(context, bitmap, radiusDp, if (destinationWidth > 0) destinationWidth else destinationHeight, borderDp, borderColor)
        }

        override fun transform(source: Bitmap): Bitmap {
            val transformedBitmap: Bitmap = ImageUtil.getRoundedCornerWithBorderBitmap(context, source, radiusDp, if (destinationWidth > 0) destinationWidth else destinationHeight, borderDp, borderColor)
            if (!source.sameAs(transformedBitmap)) {
                source.recycle()
                return transformedBitmap
            }
            return source
        }
    }

    class RoundedCornersWithGradientTransformation(private val radiusDp: Int) : ImageTransformation("RoundedCornersWithGradientTransformation-$radiusDp") {

        companion object {
            @JvmStatic
            fun create(radiusDp: Int): RoundedCornersWithGradientTransformation {
                return RoundedCornersWithGradientTransformation(radiusDp)
            }
        }

        /**
         * The placeholder goes through the plain rounded-corner helper with the target size, while
         * transform below uses the gradient helper, which takes no size.
         */
        override fun getErrorDrawable(bitmap: Bitmap): Bitmap {
            return ImageUtil.getRoundedCornerBitmap(context, bitmap, radiusDp, if (destinationWidth > 0) destinationWidth else destinationHeight)
        }

        override fun transform(source: Bitmap): Bitmap {
            val transformedBitmap: Bitmap = ImageUtil.getRoundedCornerWithGradientBitmap(context, source, radiusDp)
            if (!source.sameAs(transformedBitmap)) {
                source.recycle()
                return transformedBitmap
            }
            return source
        }
    }

    class LandscapeHeroWithGradientTransformation : ImageTransformation("LandscapeHeroWithGradientTransformation") {

        companion object {
            fun create(): LandscapeHeroWithGradientTransformation {
                return LandscapeHeroWithGradientTransformation()
            }
        }

        override fun getErrorDrawable(bitmap: Bitmap): Bitmap {
            return ImageUtil.getLandscapeHeroWithGradientTransformation(bitmap)
        }

        override fun transform(source: Bitmap): Bitmap {
            val transformedBitmap: Bitmap = ImageUtil.getLandscapeHeroWithGradientTransformation(source)
            if (!source.sameAs(transformedBitmap)) {
                source.recycle()
                return transformedBitmap
            }
            return source
        }
    }

    class BlurTransformation : ImageTransformation("BlurTransformation") {

        companion object {
            @JvmStatic
            fun create(): BlurTransformation {
                return BlurTransformation()
            }
        }

        /**
         * Passes context to the blur helper, so init must have run before a placeholder or image
         * is blurred.
         */
        override fun getErrorDrawable(bitmap: Bitmap): Bitmap {
            return ImageUtil.blurImage(context, bitmap)
        }

        override fun transform(source: Bitmap): Bitmap {
            val transformedBitmap: Bitmap = ImageUtil.blurImage(context, source)
            if (!source.sameAs(transformedBitmap)) {
                source.recycle()
                return transformedBitmap
            }
            return source
        }
    }
}
