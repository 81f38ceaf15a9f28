package fi.melrivia.areena.dagger

import fi.melrivia.analytics.IdProvider
import fi.melrivia.areena.analytics.AnalyticsField

/**
 * The device id analytics field ("yle_did"), read from the id provider on each access.
 */
class DeviceIdField(private val idProvider: IdProvider) : AnalyticsField {
    override fun getName(): String = "yle_did"

    override fun getValue(): String = idProvider.yleDid
}
