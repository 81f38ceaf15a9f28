/*
 * Picasso target that makes the preparation and failure callbacks no-ops, so subclasses only
 * handle onBitmapLoaded.
 */
package fi.melrivia.areena.util

import android.graphics.drawable.Drawable
import com.squareup.picasso.Target

abstract class ImageTargetAdapter: Target {
    /**
     * Empty implementation
     */
    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

    /**
     * Empty implementation
     */
    override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {}
}
