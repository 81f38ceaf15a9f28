/*
 * Inflates the inline notification layout into this view and keeps the image, message text and
 * card root found in it; the ContentCallback methods do nothing, so offset and status changes have
 * no effect.
 */
package app.ui.controls

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import callbacks.ContentCallback
import com.yle.webtv.R

class InlineNotificationView(context: Context?) : ConstraintLayout(context, null, 0), ContentCallback {
    val image: ImageView
    val textViewMessage: TextView
    val toastRoot: CardView

    override fun onOffsetChanged(offset: Int, total: Int) {}
    override fun onStatusChanged(status: Int) {}

    init {
        View.inflate(context, R.layout.layout_inline_notification, this)
        setClipToPadding(false)
        // These lookups must follow the inflate call, because the ids come from the inflated
        // layout.
        image = findViewById(R.id.image)
        textViewMessage = findViewById(R.id.textViewMessage)
        toastRoot = findViewById(R.id.toastNotificationRoot)
    }
}
