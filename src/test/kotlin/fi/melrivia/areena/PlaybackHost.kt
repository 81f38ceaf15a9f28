package fi.melrivia.areena

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import app.di.AreenaComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * The host's part for the playback tests: the remote configuration loaded as the splash loads it (the player screens,
 * services and the car browser find it cached on a device), and services run as the platform runs them: created once,
 * their binder handed to whoever binds them, started intents delivered to onStartCommand.
 */
class PlaybackHost(val host: AppHost = AppHost()) {
    val app get() = RuntimeEnvironment.getApplication()
    val graph get() = ComponentHolder.getComponent() as AreenaComponent
    val services = HashMap<String, ServiceController<out Service>>()

    fun loadConfig(): PlaybackHost {
        graph.provideConfigurationLoader().loadConfigs().subscribe({ it.setLoadedDuringCurrentSession() }, { it.printStackTrace() })
        check(host.until { graph.configurationManagerProvider.get().isLoaded() }) { "configuration not loaded" }
        return this
    }

    /** Creates [type] as the platform does for the first start or bind; bindService hands out its binder. */
    fun <T : Service> serve(type: Class<T>): T {
        val intent = Intent(app, type)
        val controller = Robolectric.buildService(type, intent).create()
        services[type.name] = controller
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, type), controller.get().onBind(intent))
        return controller.get()
    }

    /** Delivers the intents the app started served services with to their onStartCommand. */
    fun deliverStarts() {
        val started = shadowOf(app).allStartedServices
        while (delivered < started.size) {
            val intent = started[delivered++]
            services[intent.component?.className]?.withIntent(intent)?.startCommand(0, delivered)
        }
    }
    private var delivered = 0

    /** Settles until [condition] holds, delivering service starts on the way. */
    fun until(ms: Long = 15000, condition: () -> Boolean) = host.until(ms) { deliverStarts(); condition() }
}
