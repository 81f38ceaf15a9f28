/*
 * Saves the forceReload flag of an AbstractSplashActivity into a Bundle and restores it, calling
 * the parent injector's save and restore around this field.
 */
package fi.melrivia.areena.ui.activity

import android.os.Bundle
import icepick.Bundler
import icepick.Injector

// Icepick finds this class by the name "<target>$$Icepick"
class `AbstractSplashActivity$$Icepick`<T : AbstractSplashActivity> : Injector.Object<T>() {
    override fun restore(target: T, state: Bundle?) {
        // With no saved state, restore returns early, so forceReload keeps its current value.
        if (state == null) return
        target.forceReload = H.getBoolean(state, "forceReload")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putBoolean(state, "forceReload", target.forceReload)
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        /**
         * The helper keys each value under this prefix.
         */
        private val H = Injector.Helper("fi.melrivia.areena.ui.activity.AbstractSplashActivity\$\$Icepick.", BUNDLERS)
    }
}
