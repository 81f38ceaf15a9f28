/*
 * Styles control buttons: a color string chooses and tints the background, and an icon is placed
 * at the button's start, either from the bundled play drawable or through Picasso, with every icon
 * going through setIconDrawable for uniform sizing.
 */
package fi.melrivia.areena.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.squareup.picasso.Picasso
import com.yle.webtv.R
import fi.melrivia.areena.apiservices.service.buildDefaultIconUrl
import fi.melrivia.areena.appui.model.AppUiIcon
import fi.melrivia.areena.util.ImageTargetAdapter
import timber.log.Timber
@Suppress("TooGenericExceptionCaught")
fun applyBackgroundColor(button: Button, colorString: String?) {
    try {
        // A null or blank string throws here and lands in the outer catch, which leaves the
        // untinted primary background.
        require(!colorString.isNullOrBlank()) { "colorString was null" }

        val color = try {
            Color.parseColor(colorString)
        } catch (e: Exception) {
            Timber.e(e, "parseColor() Could not parse color $colorString")
            // White is fully opaque, so an unparseable color ends up on the primary background
            // tinted white.
            Color.WHITE
        }

        // Alpha decides the drawable: "#FF0000" parses with alpha 0xff and takes the primary
        // background, while "#80FF0000" has alpha 0x80 and takes the secondary one.
        val backgroundDrawable = if (Color.alpha(color) == 0xff) {
            ContextCompat.getDrawable(button.context, R.drawable.button_primary_background)
        } else {
            // colors that are not fully opaque use the secondary background
            ContextCompat.getDrawable(button.context, R.drawable.button_secondary_background)
        }

        button.background = backgroundDrawable
        // The filter is set on the view's background after assignment; if the resource lookup
        // returned null, no filter is set.
        button.background?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_OVER)
    } catch (ignored: IllegalArgumentException) {
        button.background = ContextCompat.getDrawable(button.context, R.drawable.button_primary_background)
    }
}

fun loadIcon(button: Button, icon: AppUiIcon, tint: Int?) {
    val url = icon.buildDefaultIconUrl()

    // Without a URL the button keeps whatever icon it already had.
    if (url == null || url.isEmpty()) {
        return
    }

    if (icon.id == "icon-play") {
        val drawable = ContextCompat.getDrawable(button.context, R.drawable.ic_ds_play_sm)
        if (drawable != null) {
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            if (tint != null) drawable.mutate().setTint(tint)
            setIconDrawable(button, drawable)
        }
        return
    }

    val target = object : ImageTargetAdapter() {
        override fun onPrepareLoad(src: Drawable?) {
            setIconDrawable(button, src)
        }

        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            Timber.w(e, "Failed to load control icon: ${icon.id}")
            setIconDrawable(button, errorDrawable)
        }

        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            var drawable: Drawable = BitmapDrawable(button.context.resources, bitmap)
            if (tint != null) DrawableCompat.setTint(drawable, tint)
            setIconDrawable(button, drawable)
        }
    }
    // The transparent square shows while loading and on error, and reaches setIconDrawable through
    // onPrepareLoad and onBitmapFailed.
    Picasso.get().load(url)
        .also { requestCreator ->
            requestCreator.placeholder(R.drawable.transparent_square)
            requestCreator.error(R.drawable.transparent_square)
            requestCreator.tag(target)
        }
        .into(target)
}

fun setIconDrawable(
    button: Button,
    drawable: Drawable?,
) {
    val size = button.context.resources
        .getDimensionPixelSize(R.dimen.action_button_icon_size_sm)
    // setCompoundDrawables draws using the bounds already set on the drawable, so each icon is
    // forced to a square of this size; a null drawable clears the start icon.
    drawable?.bounds = Rect(0, 0, size, size)
    button.setCompoundDrawables(drawable, null, null, null)
}
