package fi.melrivia.areena

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.SearchManager
import android.appwidget.AppWidgetManager
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import android.view.View
import android.widget.TextView
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.concurrent.Executors
import org.joda.time.DateTimeUtils
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSystemClock

/**
 * The device's part in the start command (StartApp): what the system and other apps do around the app, each as one
 * command, done the way the platform does it. After every step it runs what the system would (alarms that are due,
 * jobs that are ready) and prints what the app handed to the system since the last step: notifications shown or
 * removed, alarms set, jobs scheduled, intents to other apps (a share chooser with its text, a browser, settings), the
 * clipboard and the home-screen widget's texts.
 */
class DeviceHost(val host: AppHost) {
    val bg = BackgroundHost(host)
    val pb = PlaybackHost(host)
    private val app get() = bg.app
    private val notificationManager get() = app.getSystemService(NotificationManager::class.java)!!
    private val alarmManager get() = app.getSystemService(AlarmManager::class.java)!!
    private val time = SimpleDateFormat("d.M. HH.mm")

    init {
        // Other apps on the device: a browser and a messaging app (a share target). They only receive.
        device("com.android.chrome", IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("http"); addDataScheme("https"); addCategory(Intent.CATEGORY_BROWSABLE) })
        device("com.android.messaging", IntentFilter(Intent.ACTION_SEND, "text/plain"))
    }

    private fun device(pkg: String, filter: IntentFilter) {
        val component = ComponentName(pkg, "$pkg.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(component, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /** Runs [cmd] if it is one of the device's; false if not. */
    fun run(cmd: String, arg: String): Boolean {
        val words = arg.split(" ").filter { it.isNotEmpty() }
        when (cmd) {
            "push" -> bg.push(pairs(words))
            "token" -> bg.newToken(arg)
            "time" -> pass(duration(arg))
            "reboot" -> reboot()
            "network" -> network(arg != "off")
            "notification" -> if (words.firstOrNull() == "swipe") swipe(arg.substringAfter(" ")) else tap(arg)
            "widget" -> if (arg == "add") addWidget() else if (arg.isNotEmpty()) pressWidget(arg)
            "car" -> car(words.firstOrNull() ?: "", arg.substringAfter(" ", ""))
            "choose" -> choose(arg)
            "allow" -> allow()
            "suggest" -> if (words.firstOrNull() == "pick") pick(arg.substringAfter(" ")) else suggest(arg)
            else -> return false
        }
        return true
    }

    /** `key=value ...`; a word without `=` goes on with the value before it (values may hold spaces). */
    private fun pairs(words: List<String>): Map<String, String> {
        val data = LinkedHashMap<String, String>()
        var key = ""
        for (w in words) {
            if (Regex("^[\\w.-]+=").containsMatchIn(w)) { key = w.substringBefore("="); data[key] = w.substringAfter("=") }
            else if (key.isNotEmpty()) data[key] = data[key] + " " + w
        }
        return data
    }

    /**
     * The device's wall clock. The app reads it through Joda-Time, which the host can move on (the JVM's own clock it
     * can't); the uptime and elapsed clocks are Robolectric's and move on with it.
     */
    private val clock get() = DateTimeUtils.currentTimeMillis()

    /** On through each alarm due in [d], so that it fires at its time, then to the end. */
    private fun pass(d: Duration) {
        val end = clock + d.toMillis()
        do {
            val to = (shadowOf(alarmManager).scheduledAlarms.filter { it.operation != null }.map { at(it) } + end).min().coerceAtLeast(clock)
            ShadowSystemClock.advanceBy(Duration.ofMillis(to - clock))
            DateTimeUtils.setCurrentMillisOffset(to - System.currentTimeMillis())
            if (to < end) fireDue()
        } while (to < end)
        println("clock: ${time.format(Date(clock))}")
    }

    /** An alarm's time on the wall clock (an elapsed-time alarm's too). */
    private fun at(a: ShadowAlarmManager.ScheduledAlarm) = if (a.type == AlarmManager.RTC || a.type == AlarmManager.RTC_WAKEUP) a.triggerAtMs
        else a.triggerAtMs - SystemClock.elapsedRealtime() + clock

    /** `90`, `90m`, `2h`, `1d`: minutes unless said. */
    private fun duration(arg: String): Duration {
        val n = arg.trimEnd('m', 'h', 'd').toLong()
        return when (arg.lastOrNull()) { 'h' -> Duration.ofHours(n); 'd' -> Duration.ofDays(n); else -> Duration.ofMinutes(n) }
    }

    // ---- reboot: the system's state goes, BOOT_COMPLETED and the widgets' update come ----

    private fun reboot() {
        host.finishAll()
        shadowOf(alarmManager).scheduledAlarms.forEach { a -> a.operation?.let { alarmManager.cancel(it) } }
        notificationManager.cancelAll()
        alarms = emptySet() // what the app sets again after boot prints anew
        bg.jobScheduler.allPendingJobs.filter { !it.isPersisted }.forEach { bg.jobScheduler.cancel(it.id) }
        // Only to the receivers that take it (an app enables its boot receiver when it needs it).
        app.packageManager.queryBroadcastReceivers(Intent(Intent.ACTION_BOOT_COMPLETED), 0).forEach {
            app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClassName(it.activityInfo.packageName, it.activityInfo.name))
        }
        widgetProviders().forEach { (provider, _) ->
            val ids = AppWidgetManager.getInstance(app).getAppWidgetIds(provider)
            if (ids.isNotEmpty()) app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
        }
    }

    // ---- connectivity ----

    @Suppress("DEPRECATION")
    private fun network(on: Boolean) {
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java)!!)
        connectivity.setActiveNetworkInfo(if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !on))
    }

    // ---- notifications: the user taps one or swipes it away ----

    private fun notification(what: String) = notificationManager.activeNotifications.firstOrNull { n ->
        describe(n.notification).contains(what) || n.id.toString() == what
    }.also { if (it == null) println("no notification '$what'") }

    private fun tap(what: String) {
        val n = notification(what) ?: return
        n.notification.contentIntent?.let { bg.fire(it) } ?: println("the notification does nothing when tapped")
        if (n.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) notificationManager.cancel(n.tag, n.id)
    }

    private fun swipe(what: String) {
        val n = notification(what) ?: return
        notificationManager.cancel(n.tag, n.id)
        n.notification.deleteIntent?.let { bg.fire(it) }
    }

    private fun describe(n: Notification) = listOfNotNull(n.extras.getCharSequence(Notification.EXTRA_TITLE),
        n.extras.getCharSequence(Notification.EXTRA_TEXT)).joinToString(": ")

    // ---- the live radio widget: the launcher's part ----

    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    /** The app's widget providers and their provider info (the receiver's meta-data), as the launcher lists them. */
    private fun widgetProviders() = app.packageManager.queryBroadcastReceivers(
        Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName), PackageManager.GET_META_DATA)
        .map { ComponentName(it.activityInfo.packageName, it.activityInfo.name) to it.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER) }

    /** Places the widget (the system binds it: APPWIDGET_ENABLED, APPWIDGET_UPDATE) and starts its configuration for result. */
    private fun addWidget() {
        val (provider, info) = widgetProviders().first()
        val xml = app.resources.getXml(info)
        while (xml.next() != org.xmlpull.v1.XmlPullParser.START_TAG) continue
        val ns = "http://schemas.android.com/apk/res/android"
        @Suppress("UNCHECKED_CAST")
        val id = widgets.createWidget(Class.forName(provider.className) as Class<android.appwidget.AppWidgetProvider>,
            xml.getAttributeResourceValue(ns, "initialLayout", 0))
        xml.getAttributeValue(ns, "configure")?.let {
            host.start(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(app, it).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        }
    }

    private fun widgetViews() = AppWidgetManager.getInstance(app).getAppWidgetIds(widgetProviders().first().first).associateWith { widgets.getViewFor(it) }

    private fun pressWidget(what: String) {
        val v = widgetViews().values.flatMap { host.views(it).toList() }.firstOrNull { v ->
            v.hasOnClickListeners() && ((v as? TextView)?.text?.toString() == what || idName(v)?.contains(what) == true)
        } ?: return println("no widget button '$what'")
        v.performClick()
    }

    private fun idName(v: View) = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null

    private fun widgetTexts() = widgetViews().map { (id, root) ->
        "widget $id: " + host.views(root).mapNotNull { v ->
            ((v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() } ?: "").let { t ->
                if (v.hasOnClickListeners()) "[${t.ifEmpty { idName(v) }}]" else t.ifEmpty { null }
            }
        }.joinToString(" ").ifEmpty { "(blank)" }
    }

    // ---- the car: Android Auto's media browser and controller ----

    private var browser: MediaBrowserCompat? = null
    private var listed = emptyList<MediaBrowserCompat.MediaItem>()
    private var controller: MediaControllerCompat? = null
    private var shownPlaying = ""

    private fun car(sub: String, rest: String) {
        // The car browses the root as soon as it has connected.
        val browser = browser ?: pb.connectCar().also {
            browser = it
            controller = MediaControllerCompat(pb.carContext, it.sessionToken)
            listed = pb.children(it, it.root)
        }
        when (sub) {
            "", "browse" -> show(pb.children(browser, rest.ifEmpty { browser.root }))
            "search" -> show(pb.search(browser, rest))
            "play" -> {
                val item = listed.firstOrNull { it.mediaId == rest || it.description.title.toString() == rest }
                controller!!.transportControls
                    .playFromMediaId(item?.mediaId ?: rest, item?.description?.extras ?: Bundle())
            }
            else -> println("car: browse <id> | search <text> | play <id or title>")
        }
    }

    private fun show(items: List<MediaBrowserCompat.MediaItem>) {
        listed = items
        items.forEach { println("car: ${it.description.title} · ${it.description.subtitle ?: ""} (${it.mediaId}${if (it.isPlayable) ", playable" else ""})") }
        if (items.isEmpty()) println("car: (nothing)")
    }

    // ---- share chooser: the user picks a target ----

    private var chooser: Intent? = null

    /**
     * The chooser's targets, each the intent it starts by its label: the app's own initial intents (explicit, started
     * as the app would start them) first, then the activities that take the shared intent.
     */
    private fun targets(chooser: Intent): Map<String, Intent> {
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val initial = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS, Intent::class.java).orEmpty().map { it to app.packageManager.resolveActivity(it, 0)!! }
        val others = app.packageManager.queryIntentActivities(send, PackageManager.MATCH_DEFAULT_ONLY).map { r ->
            Intent(send).setComponent(ComponentName(r.activityInfo.packageName, r.activityInfo.name)) to r }
        return (initial + others).associate { (intent, r) -> "${r.loadLabel(app.packageManager)} (${r.activityInfo.packageName})" to intent }
    }

    private fun choose(what: String) {
        val chooser = chooser ?: return println("no chooser open")
        val target = targets(chooser).entries.firstOrNull { (label, intent) -> intent.component!!.packageName == what || label.substringBefore(" (") == what }?.value
            ?: return println("no target '$what'")
        val component = target.component!!
        this.chooser = null
        host.start(target) ?: println("to ${component.packageName}: ${describe(target)}")
        // The system tells the app which target was picked (Android 15 names the callback by a feature flag).
        (chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER, IntentSender::class.java)
            ?: chooser.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER, IntentSender::class.java))
            ?.sendIntent(app, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, component), null, null)
    }

    private fun describe(intent: Intent): String = listOfNotNull(intent.action, intent.dataString, intent.type,
        intent.extras?.let { e -> e.keySet().joinToString(" ") { "${it.substringAfterLast('.')}=${e.get(it)}" } }).joinToString(" ")

    // ---- system settings: the user turns on the permission on the settings page the app opened ----

    private var settings: Intent? = null

    private fun allow() {
        when (settings?.action) {
            Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM -> {
                ShadowAlarmManager.setCanScheduleExactAlarms(true)
                app.sendBroadcast(Intent(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED).setPackage(app.packageName))
            }
            Settings.ACTION_APP_NOTIFICATION_SETTINGS, Settings.ACTION_APPLICATION_DETAILS_SETTINGS -> {
                shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
                shadowOf(notificationManager).setNotificationsEnabled(true)
            }
            else -> return println("no settings page open")
        }
        settings = null
    }

    // ---- the platform's search dialog (the activity's onSearchRequested): the searchable's suggestions, a picked one ----

    private var searchable: Pair<ComponentName, (String) -> String?>? = null
    private var typed = ""
    var suggestions = emptyList<Map<String, String?>>()
        private set

    /** As SearchManager.getSuggestions asks the provider of the screen's searchable config (its meta-data), off the main thread. */
    private fun suggest(text: String) {
        val activity = host.top?.componentName ?: return println("no activity")
        val xml = app.packageManager.getActivityInfo(activity, PackageManager.GET_META_DATA).metaData?.getInt("android.app.searchable")
            ?.takeIf { it != 0 }?.let { app.resources.getXml(it) } ?: return println("no search on this screen")
        while (xml.next() != org.xmlpull.v1.XmlPullParser.START_TAG) continue
        val attrs = (0 until xml.attributeCount).associate { xml.getAttributeName(it) to xml.getAttributeValue(it) }
        val attr = { name: String -> attrs[name] }
        searchable = activity to attr
        typed = text
        val selection = attr("searchSuggestSelection")
        val uri = Uri.Builder().scheme("content").authority(attr("searchSuggestAuthority")).apply {
            attr("searchSuggestPath")?.let { appendEncodedPath(it) }
            appendPath(SearchManager.SUGGEST_URI_PATH_QUERY)
            if (selection == null) appendPath(text)
        }.appendQueryParameter(SearchManager.SUGGEST_PARAMETER_LIMIT, "50").build()
        val rows = Executors.newSingleThreadExecutor().submit<List<Map<String, String?>>> {
            app.contentResolver.query(uri, null, selection, selection?.let { arrayOf(text) }, null)?.use { c ->
                generateSequence { if (c.moveToNext()) c.columnNames.associateWith { c.getString(c.getColumnIndex(it)) } else null }.toList()
            }.orEmpty()
        }
        host.until { rows.isDone }
        suggestions = rows.get()
        suggestions.forEach { r -> println("suggestion: " + listOfNotNull(r[SearchManager.SUGGEST_COLUMN_TEXT_1], r[SearchManager.SUGGEST_COLUMN_TEXT_2]).joinToString(" · ")) }
        if (suggestions.isEmpty()) println("suggestion: (none)")
    }

    /** The intent the search UI builds from the picked row (SearchView.createIntentFromSuggestion) to the searchable activity. */
    private fun pick(title: String) {
        val (activity, attr) = searchable ?: return println("no suggestions shown")
        val row = suggestions.firstOrNull { it[SearchManager.SUGGEST_COLUMN_TEXT_1] == title } ?: return println("no suggestion '$title'")
        val data = (row[SearchManager.SUGGEST_COLUMN_INTENT_DATA] ?: attr("searchSuggestIntentData"))
            ?.let { d -> row[SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID]?.let { "$d/${Uri.encode(it)}" } ?: d }
        val intent = Intent(row[SearchManager.SUGGEST_COLUMN_INTENT_ACTION] ?: attr("searchSuggestIntentAction") ?: Intent.ACTION_SEARCH)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setComponent(activity).putExtra(SearchManager.USER_QUERY, typed)
        data?.let { intent.data = Uri.parse(it) }
        row[SearchManager.SUGGEST_COLUMN_QUERY]?.let { intent.putExtra(SearchManager.QUERY, it) }
        row[SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA]?.let { intent.putExtra(SearchManager.EXTRA_DATA_KEY, it) }
        suggestions = emptyList()
        host.start(intent)
    }

    // ---- after each step ----

    private var notes = mapOf<Int, String>()
    private var alarms = setOf<String>()
    private var jobs = setOf<Int>()
    private val jobSeen = HashMap<Int, Long>()
    private var shownWidgets = listOf<String>()
    private val clipboard get() = app.getSystemService(ClipboardManager::class.java)!!
    private var shownClip: String? = null

    /** Fires due alarms, runs ready jobs, and prints what the app handed to the system since the last call. */
    fun step() {
        fireDue()
        for (job in bg.jobScheduler.allPendingJobs) {
            val seen = jobSeen.getOrPut(job.id) { SystemClock.uptimeMillis() }
            if (SystemClock.uptimeMillis() - seen < job.minLatencyMillis) continue
            println("job runs: ${job.service.shortClassName} (id ${job.id})")
            jobSeen.remove(job.id)
            // It runs on in the background, as a device's job does: the user's step doesn't wait for its end (the app's
            // clock, its playback too, would run on meanwhile).
            bg.runJob(job.id, 0)
        }
        host.settle(200)
        report()
    }

    private fun fireDue() {
        for (a in shadowOf(alarmManager).scheduledAlarms) {
            val op = a.operation ?: continue
            if (at(a) > clock) continue
            alarmManager.cancel(op)
            println("alarm fires: ${target(op)} at ${time.format(Date(clock))}")
            bg.fire(op)
        }
    }

    private fun target(op: PendingIntent): String = shadowOf(op).savedIntent.let { it.component?.shortClassName ?: it.action ?: "?" }

    private fun report() {
        val now = notificationManager.activeNotifications.associate { it.id to describe(it.notification) }
        now.filter { notes[it.key] != it.value }.forEach { println("notification shown: ${it.value}") }
        notes.filter { it.key !in now }.forEach { println("notification removed: ${it.value}") }
        notes = now
        val set = shadowOf(alarmManager).scheduledAlarms.associate { a ->
            "at ${time.format(Date(at(a)))}: ${a.operation?.let { target(it) }}" to (at(a) - clock) / 60_000
        }
        (set.keys - alarms).forEach { println("alarm set ${it.replaceFirst(":", " (in ${set[it]} min):")}") }
        alarms = set.keys
        val pending = bg.jobScheduler.allPendingJobs.associateBy { it.id }
        (pending.keys - jobs).forEach { println("job scheduled: ${pending[it]!!.service.shortClassName} (id $it)") }
        jobs = pending.keys
        for (intent in host.outside) {
            if (intent.action == Intent.ACTION_CHOOSER) {
                var inner = intent
                while (inner.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.action == Intent.ACTION_CHOOSER)
                    inner = inner.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
                chooser = inner
                println("chooser: ${describe(inner.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!)}")
                println("chooser targets: " + targets(inner).keys.joinToString { "[$it]" })
            } else println("to another app: ${describe(intent)}")
            if (intent.action?.startsWith("android.settings.") == true) settings = intent
        }
        host.outside.clear()
        val clip = clipboard.primaryClip?.getItemAt(0)?.text?.toString()
        if (clip != shownClip) println("clipboard: $clip")
        shownClip = clip
        controller?.let { c ->
            val state = c.playbackState?.state ?: 0
            val playing = listOf("none", "stopped", "paused", "playing", "", "", "buffering", "error").getOrElse(state) { "state $state" }
            if (playing != shownPlaying) println("car: $playing")
            shownPlaying = playing
        }
        val texts = widgetTexts()
        texts.filter { it !in shownWidgets }.forEach { println(it) }
        shownWidgets = texts
    }
}
