package fi.melrivia.areena.provider

import android.content.Context
import fi.melrivia.areena.sharedCommon.R
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Provides a suitable picasso attributes map for the given context
 * A picasso params map looks like this (for w, and h can be added separately):
 * ```
 * mapOf(
 *   "fl" to "lossy",
 *   "f" to "webp",
 *   "c" to "fill",
 *   "q" to "auto:eco",
 *   "format" to "jpg"
 * )
 * ```
 */
@Singleton
class PicassoAttributesProvider @Inject constructor(
    @Named("sharedContext") private val context: Context
) {
    /**
     * Attributes map used to load an image from yle images
     */
    val map = linkedMapOf(
        "fl" to "lossy",
        "f" to "webp",
        "c" to "fill",
        "q" to "auto:eco",
        "format" to "jpg"
    )

    /**
     * Each getter builds a new map and reads the width resource on every access; nothing is
     * cached.
     */
    val xHugeAttributesMap get() = getAttributesMapWithWidthAndHeight(getXHugeWidth(), null)
    val hugeAttributesMap get() = getAttributesMapWithWidthAndHeight(getHugeWidth(), null)
    val largeAttributesMap get() = getAttributesMapWithWidthAndHeight(getLargeWidth(), null)
    val mediumAttributesMap get() = getAttributesMapWithWidthAndHeight(getMediumWidth(), null)
    val smallAttributesMap get() = getAttributesMapWithWidthAndHeight(getSmallWidth(), null)

    /**
     * A null width or height leaves that key out. With width 640 and height null, the result is
     * the five base entries followed by "w" to "640".
     */
    fun getAttributesMapWithWidthAndHeight(width: Int?, height: Int?): Map<String, String> {
        // Copy first so the shared base map is never changed. The linked map keeps the base key
        // order, and "w" and "h" come last.
        val attrs = LinkedHashMap(map)
        if (width != null) {
            attrs["w"] = width.toString()
        }
        if (height != null) {
            attrs["h"] = height.toString()
        }
        return attrs
    }

    fun getMediumWidth() = context.resources.getInteger(R.integer.image_width_medium)
    fun getXHugeWidth() = context.resources.getInteger(R.integer.image_width_xhuge)
    fun getHugeWidth() = context.resources.getInteger(R.integer.image_width_huge)
    fun getLargeWidth() = context.resources.getInteger(R.integer.image_width_large)
    fun getSmallWidth() = context.resources.getInteger(R.integer.image_width_small)
}
