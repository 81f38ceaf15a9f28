/*
 * Holds a registration flag; the setter logs each change before storing it.
 */
package fi.melrivia.areena.util

import timber.log.Timber

class BusHelper {
    var isRegistered = false

    fun setIsRegistered(isRegistered: Boolean) {
        Timber.d("setIsRegistered(): %s", isRegistered)
        this.isRegistered = isRegistered
    }
}
