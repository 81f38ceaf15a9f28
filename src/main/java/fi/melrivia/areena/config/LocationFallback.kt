package fi.melrivia.areena.config

import fi.melrivia.areena.model.LocationInfo
import nh.Logger2

internal object LocationFallback : Function1<Throwable, LocationInfo> {
    override fun invoke(e: Throwable): LocationInfo {
        Logger2.notice("ARAND119 Error accessing location API, defaulting to 'Finland'")
        val defaultCountry = "fi" //default to Finland if loading fails
        // Any location error maps to this fixed location: fi, EU, both flags true. The error
        // itself is only logged.
        return LocationInfo(defaultCountry, "EU", true, true)
    }
}
