/*
 * Defers notification work to the Android JobScheduler. Companion methods pack a command ordinal
 * and its payload into transient extras and schedule this service. The service turns the ordinal
 * back into a NotificationCommands value and hands the payload to NotificationServiceHelper.
 * Expiration jobs carry an id and an epoch-millisecond timestamp; analytics jobs carry a
 * serializable analytics object.
 */
package fi.melrivia.areena.service

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.Bundle

import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.dagger.AppComponentProvider

import java.util.Random

import javax.inject.Inject

import org.joda.time.DateTime

import timber.log.Timber

class NotificationJobService : JobService() {

    @Inject
    internal lateinit var notificationServiceHelper: NotificationServiceHelper


    /**
     * Injecting in the constructor fills notificationServiceHelper before the system can call
     * onStartJob, which needs it.
     */
    init {
        AppComponentProvider.getAppComponent().inject(this)
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        Timber.tag("notification service").d("Starting notification job")
        val extras = params?.transientExtras

        // A missing command or null extras give 0, which maps to the first enum constant.
        val command = extras?.getInt(NotificationServiceHelper.SERVICE_COMMAND) ?: 0
        // The ordinal is an index into values(), so the order of the enum constants must stay in
        // step with what the scheduling side writes.
        val notificationCommand = NotificationServiceHelper.NotificationCommands.values()[command]

        when (notificationCommand) {
            NotificationServiceHelper.NotificationCommands.SET_EXPIRATION -> {
                setExpiration(params)
            }
            NotificationServiceHelper.NotificationCommands.SEND_ANALYTICS -> {
                sendAnalytics(params)
            }
            else -> { }
        }

        // The work is done synchronously, nothing keeps running after this
        return false
    }

    private fun setExpiration(params: JobParameters?) {
        Timber.tag("notification service").d("Starting expiration service")
        val extras = params?.transientExtras

        // Missing keys make Bundle return 0, so a bare job passes id 0 and timestamp 0 to the
        // helper.
        val id = extras?.getInt(NotificationServiceHelper.NOTIFICATION_ID) ?: 0
        val timestamp = extras?.getLong(NotificationServiceHelper.NOTIFICATION_EXPIRE_TIMESTAMP) ?: 0L
        notificationServiceHelper.setNotificationIdExpiration(id, timestamp)
    }

    private fun sendAnalytics(params: JobParameters?) {
        val analyticObject = params?.transientExtras?.getSerializable(NotificationServiceHelper.ANALYTICS_OBJECT)

        // A missing analytics object means nothing is sent.
        analyticObject?.let {
            notificationServiceHelper.sendAnalytics(Analytics.AnalyticsObject.deserialize(analyticObject))
        }
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        // Returning false asks the system not to reschedule an interrupted job.
        return false
    }

    companion object {
        private fun scheduleNotificationJob(context: Context, notificationId: Int, extras: Bundle) {
            val jobInfo = JobInfo.Builder(notificationId, ComponentName(context, NotificationJobService::class.java))
                .setTransientExtras(extras)
                .setOverrideDeadline(1000)
                .build()

            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            scheduler.schedule(jobInfo)
        }

        fun createExpirationJob(notificationId: Int, timestamp: DateTime) {
            Timber.tag("notification service").d("Scheduling notification expiration job")
            val jobData = Bundle()
            jobData.putSerializable(
                NotificationServiceHelper.SERVICE_COMMAND,
                NotificationServiceHelper.NotificationCommands.SET_EXPIRATION.ordinal
            )
            jobData.putInt(NotificationServiceHelper.NOTIFICATION_ID, notificationId)
            // The timestamp travels as epoch milliseconds.
            jobData.putLong(NotificationServiceHelper.NOTIFICATION_EXPIRE_TIMESTAMP, timestamp.millis)
            // The notification id doubles as the job id, so scheduling again for the same
            // notification replaces its pending job.
            scheduleNotificationJob(AreenaApplication.getAppContext(), notificationId, jobData)
        }

        private val random = Random()
        fun createAnalyticsJob(analytics: Analytics.AnalyticsObject?) {
            Timber.tag("notification service").d("Scheduling notification analytics job")
            val jobData = Bundle()
            jobData.putSerializable(
                NotificationServiceHelper.SERVICE_COMMAND,
                NotificationServiceHelper.NotificationCommands.SEND_ANALYTICS.ordinal
            )
            jobData.putSerializable(NotificationServiceHelper.ANALYTICS_OBJECT, analytics)
            // With no notification id here, a random job id keeps separate analytics jobs from
            // replacing each other.
            scheduleNotificationJob(AreenaApplication.getAppContext(), random.nextInt(), jobData)
        }
    }
}
