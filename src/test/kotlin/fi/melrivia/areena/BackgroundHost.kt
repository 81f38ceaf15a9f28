package fi.melrivia.areena

import android.app.PendingIntent
import android.app.Service
import android.app.job.IJobCallback
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobWorkItem
import android.app.Notification
import android.content.Intent
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean
import app.di.AreenaComponent
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler
import timber.log.Timber

/**
 * The platform's part in background work, for the tests of broadcasts, alarms, jobs and services: it delivers
 * what the app hands to the system (pending intents, started services, scheduled and enqueued jobs) the way the
 * system would, and reads the stand-in server's state.
 */
class BackgroundHost(val host: AppHost = AppHost()) {
    val app get() = RuntimeEnvironment.getApplication()
    val graph get() = ComponentHolder.getComponent() as AreenaComponent

    /** Loads the remote configuration as the splash does (a background job finds it cached on a device). */
    fun loadConfig() {
        graph.provideConfigurationLoader().loadConfigs().subscribe({ it.setLoadedDuringCurrentSession() }, { it.printStackTrace() })
        check(host.until { graph.configurationManagerProvider.get().isLoaded() }) { "configuration not loaded" }
    }

    /**
     * A push message as Play services delivers it: a broadcast to the app's Firebase receiver, which hands it on to the
     * app's messaging service.
     */
    fun push(data: Map<String, String>) {
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName)
            .putExtra("google.message_id", "0:${System.currentTimeMillis()}").putExtra("from", "sender@fcm.googleapis.com")
        data.forEach { (k, v) -> intent.putExtra(k, v) }
        app.sendBroadcast(intent)
    }

    /**
     * A new registration token, in the form firebase-messaging hands one on when it gets it from Play services (the
     * intent NEW_TOKEN with the token): to the app's Firebase receiver, which hands it to the app's messaging service.
     */
    fun newToken(token: String) {
        val receiver = app.packageManager.queryBroadcastReceivers(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.packageName), 0)[0].activityInfo
        app.sendBroadcast(Intent("com.google.firebase.messaging.NEW_TOKEN").setClassName(receiver.packageName, receiver.name).putExtra("token", token))
    }

    /** Sends a pending intent as the system does when it fires, then runs what it started. */
    fun fire(pendingIntent: PendingIntent, fillIn: Intent? = null) {
        if (fillIn == null) pendingIntent.send() else pendingIntent.send(app, 0, fillIn)
        shadowOf(Looper.getMainLooper()).idle()
        runStartedServices()
    }

    /** Runs each service the app asked the system to start with its intent, as the system does (AppHost's HostServices). */
    fun runStartedServices() {
        host.services.deliverStarts()
        shadowOf(Looper.getMainLooper()).idle()
    }

    val jobScheduler get() = app.getSystemService(JobScheduler::class.java)!!

    /** Runs the pending job [id] as JobScheduler does: its service gets onStartJob, or its enqueued work items; waits [ms] for its end. */
    fun runJob(id: Int, ms: Long = 15000): Boolean {
        val info = jobScheduler.getPendingJob(id) ?: return false
        jobScheduler.cancel(id)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.service.className) as Class<out Service>
        val service = Robolectric.buildService(type).create().get()
        val work = WorkQueueJobScheduler.queued.remove(id) ?: ArrayDeque()
        val finished = AtomicBoolean(false)
        val callback = object : IJobCallback.Stub() {
            // The system ends a job whose work queue has run empty (JobIntentService never calls jobFinished).
            override fun dequeueWork(jobId: Int): JobWorkItem? = synchronized(work) { work.removeFirstOrNull() }
                .also { if (it == null) finished.set(true) }
            override fun completeWork(jobId: Int, workId: Int) = true
            override fun jobFinished(jobId: Int, reschedule: Boolean) { finished.set(true) }
            override fun acknowledgeStartMessage(jobId: Int, ongoing: Boolean) { if (!ongoing) finished.set(true) }
            override fun acknowledgeStopMessage(jobId: Int, reschedule: Boolean) {}
            override fun acknowledgeGetTransferredDownloadBytesMessage(jobId: Int, workId: Int, bytes: Long) {}
            override fun acknowledgeGetTransferredUploadBytesMessage(jobId: Int, workId: Int, bytes: Long) {}
            override fun updateEstimatedNetworkBytes(jobId: Int, item: JobWorkItem?, down: Long, up: Long) {}
            override fun updateTransferredNetworkBytes(jobId: Int, item: JobWorkItem?, down: Long, up: Long) {}
            override fun setNotification(jobId: Int, id: Int, n: Notification?, policy: Int) {}
        }
        val params = JobParameters(callback, null, id, info.extras, info.transientExtras, null, 0, true, false, false,
            null, null, null)
        // The system binds the job's service and starts the job through its JobServiceEngine.
        android.app.job.IJobService.Stub.asInterface(service.onBind(Intent())).startJob(params)
        return host.until(ms) { finished.get() }
    }

    /** The app's log lines since this host was made (the analytics helper logs each event it hands to the SDK). */
    val log: List<String> get() = synchronized(lines) { lines.toList() }

    init {
        // Robolectric keeps the app's singleton objects from an earlier test of this JVM; in a fresh process they
        // take this test's app graph.
        ObjectGraphProvider.createObjectGraph()
        fi.melrivia.areena.util.Utils.reInject()
        synchronized(lines) { lines.clear() }
        if (Timber.forest().none { it === tree }) Timber.plant(tree)
    }

    /** The stand-in server's answer to GET [path]. */
    fun server(path: String): String =
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:8765$path").build()).execute().use { it.body!!.string() }
}

private val lines = ArrayList<String>()
private val tree = object : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        synchronized(lines) { lines += message }
    }
}

/** Robolectric's JobScheduler keeps enqueued jobs but drops their work items; this one keeps them for runJob. */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class WorkQueueJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        queued.getOrPut(job.id) { ArrayDeque() }.add(work)
        return super.enqueue(job, work)
    }

    companion object {
        val queued = HashMap<Int, ArrayDeque<JobWorkItem>>()
    }
}
