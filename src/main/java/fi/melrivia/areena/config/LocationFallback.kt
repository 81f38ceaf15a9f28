/*
 * Replaces any location API error with a fixed LocationInfo of "fi", "EU" and two true flags; the
 * error itself is never logged.
 */
package fi.melrivia.areena.config

import fi.melrivia.areena.model.LocationInfo
import timber.log.Timber
internal object LocationFallback : Function1<Throwable, LocationInfo> {
    override fun invoke(e: Throwable): LocationInfo {
        Timber.i("ARAND119 Error accessing location API, defaulting to 'Finland'")
        val defaultCountry = "fi" //default to Finland if loading fails
        return LocationInfo(defaultCountry, "EU", true, true)
    }
}
