/*
 * Saves and restores lastDuration, startPositionMillis and isPipSelected of the fragment in a
 * Bundle, leaving the parent's fields to AreenaPlayerFragment$$Icepick.
 */
package fi.melrivia.areena.ui.playerfragment

import android.os.Bundle
import icepick.Bundler
import icepick.Injector

// Generated code from Icepick. Do not modify!
open class `AreenaVideoPlayerFragment$$Icepick`<T : AreenaVideoPlayerFragment> : `AreenaPlayerFragment$$Icepick`<T>() {
    companion object {
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
        private val H = Injector.Helper("fi.melrivia.areena.ui.playerfragment.AreenaVideoPlayerFragment\$\$Icepick.", BUNDLERS)
    }

    override fun restore(target: T, state: Bundle?) {
        // A null bundle returns before super, so parent fields are not restored either.
        if (state == null) return
        target.lastDuration = H.getLong(state, "lastDuration")
        target.startPositionMillis = H.getInt(state, "startPositionMillis")
        target.isPipSelected = H.getBoolean(state, "isPipSelected")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        // Keys equal the field names and restore reads them back with the same types.
        super.save(target, state)
        H.putLong(state, "lastDuration", target.lastDuration)
        H.putInt(state, "startPositionMillis", target.startPositionMillis)
        H.putBoolean(state, "isPipSelected", target.isPipSelected)
    }
}
