/*
 * Lays out an icon and a message side by side, vertically centred, as a view the snackbar both
 * shows and animates through ContentViewCallback. Both animation callbacks are empty, so the
 * content moves only with the snackbar itself.
 */
package snackbar

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.snackbar.ContentViewCallback

/**
 * Snackbar content: an icon followed by the message text.
 */
class IconSnackbarView(context: Context) : LinearLayout(context), ContentViewCallback {

    val image: ImageView = ImageView(context)

    val textViewMessage: TextView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The image is added before the text, so the icon sits at the start of the row.
        addView(image)
        addView(textViewMessage)
    }

    override fun animateContentIn(delay: Int, duration: Int) {
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }
}
