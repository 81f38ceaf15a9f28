/*
 * Content view that InlineNotification shows. It inflates the notification layout into itself and
 * exposes the icon, message text and card root for callers to fill. Disabling clipToPadding lets
 * children draw into the padding that make() applies. Both ContentViewCallback hooks are empty, so
 * only the bar itself animates.
 */
package fi.melrivia.areena.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import fi.melrivia.areena.R

class InlineNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    val image: ImageView
    val textViewMessage: TextView
    val snackRoot: CardView
    /**
     * Each lookup is asserted non-null, so a layout missing any of these ids throws while the view
     * is being built.
     */
    init {
        inflate(context, R.layout.layout_inline_notification, this)
        clipToPadding = false
        image = findViewById(R.id.image)!!
        textViewMessage = findViewById(R.id.textViewMessage)!!
        snackRoot = findViewById(R.id.inlineNotificationRoot)!!
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        // Content is not animated
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        // Content is not animated
    }
}
