/*
 * Runs notification work on Android O and later through JobScheduler. Scheduler.schedule enqueues
 * a job keyed by the notification id, and its Bundle travels as transient extras. onStartJob reads
 * the "service_command" ordinal from those extras and either records an expiration timestamp or
 * sends analytics through NotificationServiceHelper. All work finishes synchronously inside
 * onStartJob.
 */
package fi.melrivia.areena.notification

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Bundle
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.notification.NotificationServiceHelper.ServiceCommand
import app.notification.inject.InjectableJobService
import java.io.Serializable
import java.util.Random
import javax.inject.Inject
import timber.log.Timber
class NotificationJobService : InjectableJobService() {

    @Inject lateinit var notificationServiceHelper: NotificationServiceHelper

    companion object {
        @JvmField
        val random = Random()
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        Timber.tag("notification service").i("Starting notification job")
        // Missing params or extras yield ordinal 0. An ordinal outside ServiceCommand.values()
        // throws.
        val command = ServiceCommand.values()[params?.transientExtras?.getInt("service_command", 0) ?: 0]
        when(command) {
            ServiceCommand.SET_EXPIRATION -> {
                Timber.tag("notification service").i("Starting expiration service")
                val extras = params?.transientExtras
                // If extras are missing, the id becomes 0 and the timestamp becomes 0L.
                val notificationId = extras?.getInt("notification_id") ?: 0
                val expireTimeStamp = extras?.getLong("notification_expire_timestamp") ?: 0L
                notificationServiceHelper.setNotificationIdExpiration(notificationId, expireTimeStamp)
            }
            ServiceCommand.SEND_ANALYTICS -> {
                val analyticsBundle = params?.transientExtras?.let {
                    // The typed getSerializable is used from API 33; earlier releases use the
                    // deprecated untyped call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable("analytics_object", Serializable::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getSerializable("analytics_object")
                    }
                }
                analyticsBundle?.let {
                    notificationServiceHelper.sendAnalytics(Analytics.AnalyticsObject.deserialize(it))
                }
            }
            else -> {}
        }
        // Returning false marks the job done, since nothing continues on another thread.
        return false
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // Returning false means a stopped job is not rescheduled.
        return false
    }

    object Scheduler {
        @JvmStatic
        fun schedule(context: Context, notificationId: Int, extras: Bundle) {
            // Reusing the notification id as the job id makes a newer schedule replace a pending
            // job with that id. The 1000 ms override deadline forces the job to run within about a
            // second.
            val builder = JobInfo.Builder(notificationId, ComponentName(context, NotificationJobService::class.java))
                    .setTransientExtras(extras)
                    .setOverrideDeadline(1000)
                    .build()
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.schedule(builder)
        }
    }

}
