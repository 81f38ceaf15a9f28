package fi.melrivia.areena.appui.fragment.miniplayer

import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import java.util.concurrent.Callable

/**
 * Returns null when the palette has neither target swatch.
 */
internal class BitmapPaletteCallable(private val bitmap: Bitmap) : Callable<Int?> {
    override fun call(): Int? {
        val palette = Palette.Builder(bitmap).generate()
        // Use the light muted swatch, falling back to the light vibrant one
        val swatch = palette.getSwatchForTarget(Target.LIGHT_MUTED)
            ?: palette.getSwatchForTarget(Target.LIGHT_VIBRANT)
        return swatch?.rgb
    }
}
