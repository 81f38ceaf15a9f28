/*
 * Turns a loaded bitmap into the start compound drawable of a button, sized as a square of
 * action_button_icon_size pixels. As a plain function object, it can be passed wherever a (Bitmap)
 * -> Unit callback is expected.
 */
package fi.melrivia.areena.appui.bindingadapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.widget.Button

import com.yle.webtv.R

import timber.log.Timber
class ButtonIconBitmapCallback(private val button: Button) : Function1<Bitmap, Unit> {
    private val color = Color.WHITE

    override operator fun invoke(bitmap: Bitmap) {
        Timber.d("setupButtonIcon onBitmapLoaded bitmap %s", bitmap)

        val drawable = BitmapDrawable(button.context.resources, bitmap)
        if (color != Color.WHITE) {
            drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        val iconSize = button.context.resources.getDimensionPixelSize(R.dimen.action_button_icon_size)
        // setCompoundDrawables draws the drawable at the bounds it already has, so the bounds must
        // be set here.
        drawable.bounds = Rect(0, 0, iconSize, iconSize)
        button.setCompoundDrawables(drawable, null, null, null)
    }
}
