/*
 * A player overlay control that shows a cast device name as its title and the connection state as
 * its subtitle. The text pair binding is inflated and attached to this layout when the view is
 * built. Callers set the state through setCastConnectionStatus and the name through
 * setCastDeviceName; the two touch different views, so their order does not matter.
 */
package fi.melrivia.areena.cast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.gms.cast.framework.CastState
import app.ui.binding.TextPairBinding
import app.ui.controls.PlayerOverlayLayout
import com.yle.webtv.R

class CastControlButton : PlayerOverlayLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    private val binding = TextPairBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only CONNECTING, CONNECTED and NOT_CONNECTED are handled; any other CastState value, such as
     * NO_DEVICES_AVAILABLE, leaves the text, colour and activated flag as they were.
     */
    fun setCastConnectionStatus(castConnectionStatus: Int) {
        binding.apply {
            when (castConnectionStatus) {
                // connecting
                CastState.CONNECTING -> {
                    subtitleView.text = context.getString(R.string.cast_devices_connecting)
                    titleView.setTextColor(ContextCompat.getColor(context, R.color.text_white))
                    titleView.isActivated = false
                }
                // connected
                CastState.CONNECTED -> {
                    subtitleView.text = context.getString(R.string.cast_devices_connected)
                    titleView.setTextColor(ContextCompat.getColor(context, R.color.palette_v2_highlight))
                    // Only the connected state uses the highlight colour and sets the title
                    // activated; the other two states reset both, so switching back clears the
                    // highlight.
                    titleView.isActivated = true
                }
                // not connected
                CastState.NOT_CONNECTED -> {
                    subtitleView.text = context.getString(R.string.cast_devices_connect)
                    titleView.setTextColor(ContextCompat.getColor(context, R.color.text_white))
                    titleView.isActivated = false
                }
            }
        }
    }

    fun setCastDeviceName(deviceName: String?) {
        // A null name falls back to the generic cast-available text.
        binding.titleView.text = deviceName ?: context.getString(R.string.cast_chromecast_available)
    }
}
