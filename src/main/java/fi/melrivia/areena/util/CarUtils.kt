/*
 * Reports whether the device is in car UI mode by comparing the UiModeManager's current mode type
 * with UI_MODE_TYPE_CAR, logging which mode was found.
 */
package fi.melrivia.areena.util

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import timber.log.Timber

object CarUtils {
    // Returns true if application is running on an Android Car device.
    fun isInCarUIMode(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_CAR) {
            Timber.d("Android auto: Running in car mode")
            true
        } else {
            Timber.d("Android auto: Running in non-car mode")
            false
        }
    }
}
