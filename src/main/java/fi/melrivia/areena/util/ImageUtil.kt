/*
 * Turns bitmaps into cropped, circular, rounded, bordered, bottom-darkened or blurred variants,
 * and loads or wraps bitmaps and drawables. The shape functions share one pattern: they draw the
 * shape with an anti-aliased paint on an empty ARGB_8888 bitmap, then draw the source with SRC_IN
 * so only pixels inside the shape remain. The square and circle variants crop first through
 * createAspectRatioBitmap. Corner radii and border widths go through radiusPx, which scales dp to
 * the bitmap's own pixels.
 */
package fi.melrivia.areena.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

/**
 * Bitmap helpers for the image transformations and placeholders. Every function returns a new
 * bitmap and leaves its input as it is.
 */
object ImageUtil {

    private const val CROSS_FADE_MILLIS = 300

    @JvmStatic
    fun getBitmapFromResources(resources: Resources, drawableId: Int): Bitmap {
        // decodeResource returns null for resources that are not bitmaps, such as vector
        // drawables. Those are rasterized from the drawable at its intrinsic size, and the !!
        // throws when no drawable can be loaded for the id.
        return BitmapFactory.decodeResource(resources, drawableId)
            ?: ContextCompat.getDrawable(AppUtils.instance.getAppContext(), drawableId)!!.toBitmap()
    }

    @JvmStatic
    fun getBitmapFromResources(context: Context, drawableId: Int): Bitmap {
        // This is the same fallback, but the drawable is loaded with the given context, so that
        // context's theme applies to it.
        return BitmapFactory.decodeResource(context.resources, drawableId)
            ?: ContextCompat.getDrawable(context, drawableId)!!.toBitmap()
    }

    /**
     * Null unless the drawable is a BitmapDrawable holding a bitmap.
     */
    @JvmStatic
    fun getBitmapFromBitmapDrawable(drawable: Drawable): Bitmap? = (drawable as? BitmapDrawable)?.bitmap

    @JvmStatic
    fun bitmapToDrawable(context: Context, bitmap: Bitmap): Drawable = BitmapDrawable(context.resources, bitmap)

    /**
     * Crops the centre of the bitmap to width / height = aspectRatio.
     */
    @JvmStatic
    fun createAspectRatioBitmap(bitmap: Bitmap, aspectRatio: Float): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        // When the bitmap is wider than the target ratio, the full height is kept and equal strips
        // are cut from the left and right. For 400x100 at ratio 2, 4 > 2, so newWidth is 200 and
        // the crop starts at x = 100.
        return if (width.toFloat() / height > aspectRatio) {
            // The floor of 1 stops createBitmap from getting a zero width when height times ratio
            // rounds below one.
            val newWidth = (height * aspectRatio).toInt().coerceAtLeast(1)
            Bitmap.createBitmap(bitmap, (width - newWidth) / 2, 0, newWidth, height)
        } else {
            // When the bitmap is taller or exactly at the ratio, the full width is kept and the
            // top and bottom are trimmed. For 100x400 at ratio 1, newHeight is 100 and the crop
            // starts at y = 150.
            val newHeight = (width / aspectRatio).toInt().coerceAtLeast(1)
            Bitmap.createBitmap(bitmap, 0, (height - newHeight) / 2, width, newHeight)
        }
    }

    /**
     * A centre square of the bitmap, clipped to a circle.
     */
    @JvmStatic
    fun getCircleBitmap(bitmap: Bitmap): Bitmap {
        val square = createAspectRatioBitmap(bitmap, 1f)
        val size = square.width
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The circle fills the square crop, so its diameter is the shorter side of the input.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        // The mode must be set only after the circle is drawn. SRC_IN then keeps the source only
        // where the circle left opaque pixels, so the corners stay transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(square, 0f, 0f, paint)
        return output
    }

    @JvmStatic
    fun getSquareRoundedCornerBitmap(context: Context, bitmap: Bitmap, radiusDp: Int, destinationSize: Int): Bitmap {
        return getRoundedCornerBitmap(context, createAspectRatioBitmap(bitmap, 1f), radiusDp, destinationSize)
    }

    @JvmStatic
    fun getRoundedCornerBitmap(context: Context, bitmap: Bitmap, radiusDp: Int, destinationSize: Int): Bitmap {
        // The output has the input's size. The rounded rectangle is drawn first and the bitmap is
        // then masked into it, as in getCircleBitmap.
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val radius = radiusPx(context, bitmap, radiusDp, destinationSize)
        canvas.drawRoundRect(rect, radius, radius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return output
    }

    @JvmStatic
    fun getRoundedCornerWithBorderBitmap(
        context: Context,
        bitmap: Bitmap,
        radiusDp: Int,
        destinationSize: Int,
        borderDp: Int,
        borderColor: Int
    ): Bitmap {
        // The border is stroked on top of the already rounded bitmap.
        val output = getRoundedCornerBitmap(context, bitmap, radiusDp, destinationSize)
        val canvas = Canvas(output)
        // The border width is scaled the same way as the radius.
        val border = radiusPx(context, bitmap, borderDp, destinationSize)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = border
            color = borderColor
        }
        // A stroke is centred on its path, so insetting the rectangle by half the width keeps the
        // whole border inside the bitmap. An 8 px border on a path at 4 px covers pixels 0 to 8.
        val half = border / 2
        val rect = RectF(half, half, output.width - half, output.height - half)
        val radius = radiusPx(context, bitmap, radiusDp, destinationSize)
        canvas.drawRoundRect(rect, radius, radius, paint)
        return output
    }

    @JvmStatic
    fun getRoundedCornerWithGradientBitmap(context: Context, bitmap: Bitmap, radiusDp: Int): Bitmap {
        // A destinationSize of 0 makes radiusPx use a plain dp-to-px conversion, without scaling
        // to the bitmap.
        return getRoundedCornerBitmap(context, drawBottomGradient(bitmap), radiusDp, 0)
    }

    @JvmStatic
    fun getLandscapeHeroWithGradientTransformation(bitmap: Bitmap): Bitmap = drawBottomGradient(bitmap)

    @JvmStatic
    fun blurImage(context: Context, bitmap: Bitmap): Bitmap = BlurBuilder.blur(context, bitmap)

    /**
     * Shows [to] in the image view, fading over from [from] when there is one.
     */
    @JvmStatic
    fun crossFadeDrawableIntoImageView(imageView: ImageView, from: Drawable?, to: Drawable) {
        if (from == null) {
            imageView.setImageDrawable(to)
            return
        }
        val transition = TransitionDrawable(arrayOf(from, to))
        // With cross-fade enabled, the old image fades out while the new one fades in. Otherwise
        // the old image would stay drawn under the new one and show through its transparent parts.
        transition.isCrossFadeEnabled = true
        imageView.setImageDrawable(transition)
        transition.startTransition(CROSS_FADE_MILLIS)
    }

    // The radius is given in dp of the view the bitmap is shown in; a bitmap larger than that view
    // gets a proportionally larger radius.
    private fun radiusPx(context: Context, bitmap: Bitmap, dp: Int, destinationSize: Int): Float {
        val px = dp * context.resources.displayMetrics.density
        // For example, 8 dp at density 2 is 16 px, and a 600 px wide bitmap shown at
        // destinationSize 300 gets 16 * 600 / 300 = 32 px. A destinationSize of zero or less skips
        // the scaling.
        return if (destinationSize > 0) px * bitmap.width / destinationSize else px
    }

    // Darkens the lower half towards the bottom edge, so text drawn over the image stays readable.
    private fun drawBottomGradient(bitmap: Bitmap): Bitmap {
        // copy returns a mutable ARGB_8888 bitmap, so the canvas can draw on it without changing
        // the input.
        val output = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(output)
        val top = output.height / 2f
        val paint = Paint().apply {
            // The alpha rises from 0 at half height to 204 of 255 at the bottom edge. CLAMP holds
            // the end colours outside that span.
            shader = LinearGradient(0f, top, 0f, output.height.toFloat(), Color.TRANSPARENT,
                Color.argb(204, 0, 0, 0), Shader.TileMode.CLAMP)
        }
        canvas.drawRect(Rect(0, top.toInt(), output.width, output.height), paint)
        return output
    }
}
