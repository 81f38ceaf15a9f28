/*
 * Lets the user choose which card a home-screen widget shows. onCreate marks the result canceled,
 * reads the widget id and fetches the radio live view, adding a list fragment for its first child.
 * While started, the activity listens on the RxBus; a PointerActivatedEvent saves the card id
 * under the widget id, queues a widget update job, returns RESULT_OK with the id and finishes.
 * Leaving without a choice keeps the canceled result.
 */
package fi.melrivia.areena.ui.activity

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import com.yle.webtv.R
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.event.PointerActivatedEvent
import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.appui.fragment.AppUiListChildFragment
import fi.melrivia.areena.service.AreenaWidgetJobIntentService
import fi.melrivia.areena.util.AppUtils
import javax.inject.Inject

class AreenaWidgetConfigurationActivity : InjectableWidgetConfigActivity() {
    companion object {
        /**
         * Only the value appWidgetId has before onCreate reads the intent.
         */
        const val DEFAULT_WIDGET_ID = 0
    }

    @Inject
    lateinit var bus: RxBus

    @Inject
    lateinit var appUiService: AppUiService

    /**
     * Used as the preferences key, in the update intent and in the returned result.
     */
    var appWidgetId = DEFAULT_WIDGET_ID

    /**
     * Bus subscription, live only between onStart and onStop.
     */
    var subscription: rx.Subscription? = null

    private var fetchSubscription: rx.Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set first so that back or any close before a choice reports cancellation, which tells
        // the widget host the widget was not configured.
        setResult(RESULT_CANCELED)
        setContentView(R.layout.activity_widget_configuration)

        // Missing extras or a missing key give INVALID_APPWIDGET_ID; the flow continues with that
        // value.
        appWidgetId = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
            ?: AppWidgetManager.INVALID_APPWIDGET_ID

        // Kept so onDestroy can cancel a fetch that is still running.
        fetchSubscription = appUiService
            .createAppUiApi()
            .fetchRadioLiveView()
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // Only the first child is shown; with no data or no children nothing is added.
                // Errors are ignored. A result that comes while the screen is stopped is still added.
                it.data?.children?.firstOrNull()?.let { view ->
                    val fragment = AppUiListChildFragment.newInstance(view, true, true, false)
                    supportFragmentManager.beginTransaction().apply {
                        add(R.id.activity_widget_configuration_fragment_container, fragment)
                        // Allowing state loss avoids an exception when the result lands after the
                        // state is saved; the added fragment may then not survive recreation.
                        commitAllowingStateLoss()
                    }
                }
            }, { })
    }

    private fun onPointerActivatedEvent(event: PointerActivatedEvent) {
        timber.log.Timber.d("onPointerActivatedEvent", "event %s", event)
        // A card with id "news" sends "widget.configuration.news"; a missing card or id gives
        // "widget.configuration.null".
        analyticsHelper.sendDevelopmentEvent("widget.configuration.${event.card?.id}")
        // Widget 42 is stored under key "42" with the card id as value; a null id stores null for
        // that key.
        AppUtils.instance.sharedPreferences.get()
            .edit()
            .putString(appWidgetId.toString(), event.card?.id)
            .apply()

        // The update request carries a one-element widget id array and marks the channel as
        // changed; the job service's Enqueuer queues it.
        Intent("fi.melrivia.areena.widget.action.update_widgets").also { intent ->
            intent.putExtra("fi.melrivia.areena.widget.widgetIds", intArrayOf(appWidgetId))
            intent.putExtra("fi.melrivia.areena.widget.channel.changed", true)
            AreenaWidgetJobIntentService.Enqueuer.enqueueWork(this, intent)
        }

        Intent().also { intent ->
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // RESULT_OK with the widget id confirms placement to the host before the screen
            // closes.
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onStart() {
        // Subscribes before super.onStart; events of other types are ignored, and none are seen
        // while stopped.
        subscription = bus.subscribeOnMainThread { event ->
            when (event) {
                is PointerActivatedEvent -> {
                    onPointerActivatedEvent(event)
                }
            }
        }
        super.onStart()
    }

    override fun onStop() {
        subscription?.unsubscribe()
        // Cleared so the next onStart makes a fresh subscription.
        subscription = null
        super.onStop()
    }

    override fun onDestroy() {
        // A fetch still running must not keep the closed screen or add to it.
        fetchSubscription?.unsubscribe()
        super.onDestroy()
    }

}
