/*
 * Picks one ARGB background color for audio content by trying sources in a fixed order: a
 * non-blank color string, then a palette taken from the image, then the caller's default. The
 * whole call runs on the IO dispatcher because the Picasso get() call blocks while it fetches the
 * image. Every failure path logs and returns defaultColor, so the method never throws to its
 * caller.
 */
package fi.melrivia.areena.util

import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import android.graphics.Color
import com.squareup.picasso.Picasso
import fi.melrivia.areena.appui.model.ViewModelCardImageSize
import fi.melrivia.areena.apiservices.service.buildImageUrl
import fi.melrivia.areena.model.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AudioBackgroundGenerator {
    /** Set by the graph (AreenaInjector.inject(AudioBackgroundGenerator)). */
    lateinit var picassoAttributesProvider: fi.melrivia.areena.provider.PicassoAttributesProvider
    lateinit var context: android.content.Context

    suspend fun loadAudioBackground(color: String?, defaultColor: Int, image: Image?): Int = withContext(Dispatchers.IO) {
        // A blank string such as "  " counts as missing, so the image is tried next. A value like
        // "#102030" parses to 0xFF102030.
        if (!color.isNullOrBlank()) {
            try {
                Color.parseColor(color)
            } catch (iae: IllegalArgumentException) {
                timber.log.Timber.e("Illegal color argument")
                defaultColor
            }
        } else if (image != null) {
            try {
                // The image is fetched at the small card size, which is enough for color
                // extraction.
                val bitmap = Picasso.get().load(image.buildImageUrl(ViewModelCardImageSize.Small)).get()
                val builder = Palette.Builder(bitmap)
                // Caps the palette at 24 colors, which bounds how many swatches the targets below
                // can choose from.
                builder.maximumColorCount(24)
                val palette = builder.generate()
                //Try if any of the color swatches are useful, otherwise use default color
                val swatch = palette.getSwatchForTarget(Target.DARK_MUTED)
                        ?: palette.getSwatchForTarget(Target.DARK_VIBRANT)
                        ?: palette.getSwatchForTarget(Target.MUTED)
                        ?: palette.dominantSwatch
                // Any swatch is null when the palette found nothing usable for it, and then the
                // default is returned.
                swatch?.rgb ?: defaultColor
            } catch (e: Exception){
                timber.log.Timber.e(e, "loadAudioBackground failed")
                defaultColor
            }
        } else {
            timber.log.Timber.d("Color and Image is null")
            defaultColor
        }
    }
}
