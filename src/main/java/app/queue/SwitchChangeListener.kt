package app.queue

import android.widget.CompoundButton

/**
 * Forwards only the checked state; the button view is ignored.
 */
class SwitchChangeListener(private val listener: RecommendationsHeader.SwitchListener) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            listener.onSwitchChanged(isChecked)
        }
    }
