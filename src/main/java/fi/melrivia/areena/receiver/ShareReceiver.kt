/*
 * After the base receiver runs, sends the intent's share_analytics_name extra as a development
 * event; nothing is sent when the intent or that extra is null.
 */
package fi.melrivia.areena.receiver

import android.content.Context
import android.content.Intent
import fi.melrivia.areena.util.AnalyticsHelper

class ShareReceiver : ShareReceiverBase() {

    lateinit var analyticsHelper: AnalyticsHelper

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        timber.log.Timber.d("onReceive() %s", intent)
        intent?.getStringExtra("share_analytics_name")?.let {
            analyticsHelper.sendDevelopmentEvent(it)
        }
    }

}
