/*
 * Data-binding adapters that resolve a direct URL, an app UI icon or an Image model into an image
 * URL and load it into an ImageView with Picasso. Each public loadImage overload builds its URL
 * through ImageService and then calls loadImageUrl. loadImageUrl clears the view when there is no
 * URL, applies an optional transformation, and sets placeholder and error drawables. It also waits
 * for layout when the view has no size yet. AspectRatioImageView is handled specially: it stores
 * the transformation and callback and is loaded as a Picasso Target.
 */
package fi.melrivia.areena.appui.bindingadapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import fi.melrivia.areena.apiservices.service.ImageService
import fi.melrivia.areena.appui.model.AppUiIcon
import fi.melrivia.areena.model.Image
import fi.melrivia.areena.shared.R
import fi.melrivia.areena.ui.view.AspectRatioImageView
import fi.melrivia.areena.util.ImageUtil
import fi.melrivia.areena.util.Transformations.ImageTransformation

object CloudinaryAdapter {

    @JvmStatic
    @BindingAdapter(
        value = ["imageUrl", "transformation", "picassoCallback"],
        requireAll = false
    )
    fun loadImage(
        view: ImageView?,
        imageUrl: String?,
        transformation: ImageTransformation?,
        picassoCallback: Callback?
    ) {
        loadImageUrl(view, imageUrl, transformation, picassoCallback)
    }

    @JvmStatic
    @BindingAdapter(
        value = ["appUiIcon", "imageSize", "transformation", "picassoCallback"],
        requireAll = false
    )
    fun loadImage(
        view: ImageView,
        appUiIcon: AppUiIcon?,
        imageSize: Float?,
        transformation: ImageTransformation?,
        picassoCallback: Callback?
    ) {
        // When no imageSize is bound, the icon URL is built with a size of 1f.
        val url = ImageService.getIconUrl(appUiIcon, imageSize ?: 1f)
        loadImageUrl(view, url, transformation, picassoCallback)
    }

    /**
     * Unlike the other overloads, requireAll keeps its default of true, so this adapter only
     * applies when all five attributes are bound.
     */
    @JvmStatic
    @BindingAdapter(
        value = ["image", "imageSize", "aiPad", "transformation", "aspectRatio"]
    )
    fun loadImage(
        aspectRatioImageView: AspectRatioImageView,
        image: Image?,
        imageSize: String?,
        aiPad: Boolean?,
        transformation: ImageTransformation?,
        aspectRatio: Float?
    ) {
        val context = aspectRatioImageView.context
        val options = ImageService.createOptionsMapWithImageSize(context, imageSize).toMutableMap()

        // A bound aspectRatio is written back to the view so its layout uses the same ratio as the
        // URL options; otherwise the view's current ratio is used.
        val ratio = if (aspectRatio == null) {
            aspectRatioImageView.aspectRatio
        } else {
            aspectRatioImageView.aspectRatio = aspectRatio
            aspectRatio
        }

        // In pad mode a missing height is derived from the width and the ratio, for example "w" =
        // "640" with ratio 16/9 gives 640 / 1.777… = 360, so "h" = "360".
        if (aiPad == true) {
            options["c"] = "pad"
            options["b"] = "auto"
            options["h"] = options["h"]
                ?: options["w"]?.toFloat()?.div(ratio)?.toInt().toString()
        }

        val url = ImageService.getImageUrlFromImage(image, options)
        // This overload has no callback attribute, so nothing is notified when loading finishes.
        loadImageUrl(aspectRatioImageView, url, transformation, null)
    }

    @JvmStatic
    @BindingAdapter(
        value = ["image", "imageSize", "transformation", "picassoCallback"],
        requireAll = false
    )
    fun loadImage(
        view: ImageView,
        image: Image?,
        imageSize: String?,
        transformation: ImageTransformation?,
        picassoCallback: Callback?
    ) {
        val context = view.context
        val options = ImageService.createOptionsMapWithImageSize(context, imageSize)
        val url = ImageService.getImageUrlFromImage(image, options)
        loadImageUrl(view, url, transformation, picassoCallback)
    }

    private fun loadImageUrl(
        view: ImageView?,
        imageUrl: String?,
        transformation: ImageTransformation?,
        callback: Callback?
    ) {
        if (view == null) return
        // A null URL clears any earlier image so a reused view does not keep showing old content.
        if (imageUrl == null) {
            view.setImageDrawable(null)
            return
        }

        val doLoad = Runnable {
            val aspectRatioImageView = view as? AspectRatioImageView

            aspectRatioImageView?.clear()

            val requestCreator = Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.placeholder_16_9)
            var errorDrawable: Drawable?

            if (transformation != null) {
                // The transformation is sized from the view's current dimensions, which is why
                // loading waits for layout when both are zero.
                transformation.init(view.context, view.width, view.height)
                requestCreator.transform(transformation)

                if (aspectRatioImageView != null) {
                    aspectRatioImageView.transformation = transformation
                }
            }

            // A transformation on a plain ImageView also shapes the error image, wrapped back into
            // a Drawable; otherwise the placeholder resource is used as is.
            errorDrawable = if (transformation != null && aspectRatioImageView == null) {
                ImageUtil.bitmapToDrawable(
                    view.context,
                    transformation.getErrorDrawable(R.drawable.yle_areena_placeholder_image)
                )
            } else {
                ContextCompat.getDrawable(
                    view.context,
                    R.drawable.yle_areena_placeholder_image
                )
            }

            // ContextCompat.getDrawable can return null, so an error image is only set when one
            // was resolved.
            errorDrawable?.let {
                requestCreator.error(it)
            }

            // Picasso's into(Target) takes no Callback, so the callback is handed to the
            // AspectRatioImageView itself before it is used as the target.
            if (transformation != null && aspectRatioImageView != null) {
                aspectRatioImageView.callback = callback
                requestCreator.into(aspectRatioImageView as Target)
            } else {
                requestCreator.into(view, callback)
            }
        }

        // If only one dimension is zero, the load runs immediately.
        if (view.width == 0 && view.height == 0) {
            // Defer loading until the view has been laid out
            view.post(doLoad)
        } else {
            doLoad.run()
        }
    }
}
