package fi.melrivia.areena.appui.bindingadapter

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.yle.webtv.R
import fi.melrivia.areena.ui.view.AspectRatioImageView
import fi.melrivia.areena.util.Transformations.ImageTransformation

/**
 * Image loading implementation.
 */
class ImageLoadRunnable(
        private val imageView: ImageView,
        private val imageUrl: String,
        private val options: ImageTransformation?,
        private val callback: Callback?) : Runnable {

    /**
     * The transformation reads the view's width and height. loadImage posts this runnable when the
     * view has no size yet.
     */
    override fun run() {
        val isCustomImageView = imageView is AspectRatioImageView
        val customImageView: AspectRatioImageView? = if (isCustomImageView) imageView as? AspectRatioImageView else null
        customImageView?.let { img ->
            // Detach the previous load of a reused view
            img.subscription?.unsubscribe()
            // Clearing the drawable and callback keeps the previous image and callback off a
            // reused view until the new load arrives.
            img.setImageDrawable(null)
            img.setCallback(null)
        }
        val request = Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.placeholder_16_9)

        options?.let { imgOptions ->
            val width = imageView.width
            val height = imageView.height
            // init also puts the size into the key, so one image transformed for different view
            // sizes is cached separately.
            imgOptions.init(imageView.context, width, height)
            request.transform(imgOptions)
            // Give transformation for the custom image view
            if (isCustomImageView) {
                customImageView?.setTransformation(imgOptions)
            }
        }

        // Custom image views apply the transformation themselves. Only plain views get a
        // pre-transformed fallback image.
        val errorDrawable: Drawable? = if (options != null && !isCustomImageView) {
            // Transform the fallback image the same way as the loaded image
            val placeholderBitmap = BitmapFactory.decodeResource(imageView.context.resources, R.drawable.yle_areena_placeholder_image)
            BitmapDrawable(imageView.context.resources, options.transform(placeholderBitmap))
        } else {
            ContextCompat.getDrawable(imageView.context, R.drawable.yle_areena_placeholder_image)
        }
        if (errorDrawable != null) {
            request.error(errorDrawable)
        }

        if (options != null && isCustomImageView) {
            // The custom view receives the bitmap as a Picasso target
            customImageView?.setCallback(callback)
            // The cast requires AspectRatioImageView to be a Picasso Target.
            request.into(imageView as Target)
        } else {
            request.into(imageView, callback)
        }
    }

}
