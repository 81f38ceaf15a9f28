/*
 * Provides data-binding adapters that turn an Image and a size name into a URL and load it into an
 * ImageView. The aspect-ratio variant can pad the image and derive its height from the width and
 * ratio. Both routes end in loadImage, which clears the view on a null URL and defers loading
 * until layout when the view has no size yet.
 */
package fi.melrivia.areena.appui.bindingadapter

import android.widget.ImageView
import fi.melrivia.areena.apiservices.service.buildImageUrl
import fi.melrivia.areena.apiservices.service.buildTransformedImageUrl
import fi.melrivia.areena.apiservices.service.providerForSize
import fi.melrivia.areena.appui.model.ViewModelCardImageSize
import fi.melrivia.areena.model.Image
import fi.melrivia.areena.ui.view.AspectRatioImageView
import fi.melrivia.areena.util.Transformations.ImageTransformation

/**
 * Binding adapter for displaying Areena images.
 */
object ImageBindingAdapter {

    @JvmStatic
    fun bindImage(view: ImageView, image: Image?, size: String?, options: ImageTransformation?) {
        val resultSize = ViewModelCardImageSize.fromString(size)
        val imageUrl = image.buildImageUrl(resultSize)
        loadImage(view, imageUrl, options)
    }

    @JvmStatic
    fun bindAspectRatioImage(view: AspectRatioImageView, image: Image?, size: String?,
            useOverlayFavoriteMask: Boolean?,
            options: ImageTransformation?,
            ratio: Float?) {
        val propSize = ViewModelCardImageSize.fromString(size)
        val imageProvider = providerForSize(propSize)
        val ratioUsed: Float
        // A given ratio is also applied to the view; otherwise the view's current ratio is used
        // for the height.
        if (ratio == null) {
            ratioUsed = view.aspectRatio
        } else {
            view.setAspectRatio(ratio)
            ratioUsed = ratio
        }

        if (useOverlayFavoriteMask == true) {
            imageProvider["c"] = "pad"
            imageProvider["b"] = "auto"
            // calculate with the aspect ratio
            val imageHeight = imageProvider["h"]
            // An explicit h wins; otherwise h is width over ratio, so w 640 at ratio 1.777 gives
            // 360.
            val heightUsed = imageHeight ?: run {
                val imageWidth = imageProvider["w"]
                val num = imageWidth?.let{
                    (it.toFloat() / ratioUsed).toInt()
                }
                num.toString()
            }
            imageProvider["h"] = heightUsed
        }
        loadImage(view, buildTransformedImageUrl(image, imageProvider), options)
    }

    @JvmStatic
    fun loadImage(view: ImageView?, imageUrl: String?, options: ImageTransformation?) {
        if (view == null) return
        if (imageUrl == null) {
            view.setImageDrawable(null)
            return
        }
        val r = ImageLoadRunnable(view, imageUrl, options, null)
        // A view with zero width and height has not been laid out, so loading is posted to run
        // after layout, when the transformation can read real sizes.
        if (view.width == 0 && view.height == 0) {
            view.post(r)
        } else {
            r.run()
        }
    }

}
