package fi.melrivia.areena.areenacore.util

import android.content.Context
import fi.melrivia.analytics.IdProvider
import java.util.UUID

/**
 * Identifiers of this installation for analytics: a random id created once and kept in the app's
 * preferences.
 */
class CommonIdProvider(context: Context) : IdProvider {

    private val preferences = context.getSharedPreferences("id_provider", Context.MODE_PRIVATE)

    override val deviceId: String
        get() = preferences.getString("device_id", null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString("device_id", it).apply()
        }

    override val yleDid: String
        get() = deviceId
}
