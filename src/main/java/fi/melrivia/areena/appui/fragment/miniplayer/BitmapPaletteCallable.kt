package fi.melrivia.areena.appui.fragment.miniplayer

import android.graphics.Bitmap
import java.util.concurrent.Callable

/**
 * Returns null when the palette has neither target swatch.
 */
internal class BitmapPaletteCallable(private val bitmap: Bitmap) : Callable<Int?> {
    override fun call(): Int? {
        val palette = v4.b_2.b_3(bitmap).a()
        val swatches = palette.c
        // Use the first target's swatch, falling back to the second one
        val r1 = swatches.getOrDefault(v4.c_2.h, null)
            ?: swatches.getOrDefault(v4.c_2.e, null)
        return r1?.d
    }
}
