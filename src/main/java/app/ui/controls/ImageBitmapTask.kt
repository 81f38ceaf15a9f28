/*
 * Produces a bitmap for an image view on whatever thread runs this Callable, passing it through
 * the view's transformation.getErrorDrawable.
 */
package app.ui.controls

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import fi.melrivia.areena.ui.view.AspectRatioImageView
import java.util.concurrent.Callable

/**
 * Post processes the bitmap of a drawable resource or of a drawable.
 */
internal class ImageBitmapTask(private val imageView: AspectRatioImageView, private val drawableId: Int, private val drawable: Drawable) : Callable<Bitmap> {
    override fun call(): Bitmap? {
        with(imageView) {
            // A nonzero id is decoded from the view's resources. A zero id uses the given drawable
            // instead, which yields null unless that drawable is a BitmapDrawable.
            return if (this@ImageBitmapTask.drawableId != 0) {
                val resources = imageView.resources
                transformation.getErrorDrawable(BitmapFactory.decodeResource(resources, this@ImageBitmapTask.drawableId))
            } else (this@ImageBitmapTask.drawable as? BitmapDrawable)?.bitmap?.let { transformation.getErrorDrawable(it) }
        }
    }
}
