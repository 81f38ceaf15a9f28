package fi.melrivia.areena.notification

import android.content.Context
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.model.PushNotification
import fi.melrivia.areena.util.Utils

/**
 * The application context the notification code builds its intents and pending intents with.
 */
fun AreenaApplication.Companion.getAppContext(): Context = Utils.appContext

fun AreenaApplication.Companion.appContext(): Context = Utils.appContext

/**
 * The push's id as an int: the request code, notification id and expiration job id.
 */
val PushNotification.idInt: Int
    get() = getIdInt()
