package views

import android.view.View
import com.yle.webtv.R

/**
 * The nearest ancestor of this view that holds a card image (R.id.image), or null when no
 * ancestor does.
 */
val View.closestCardView: View?
    get() {
        var current = parent
        while (current is View) {
            if (current.findViewById<View>(R.id.image) != null) {
                return current
            }
            current = current.parent
        }
        return null
    }
