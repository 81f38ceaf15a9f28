/*
 * Lets the user choose the channel for a home-screen widget that has just been placed. onCreate
 * first records a canceled result and then draws the configuration screen from the widget view
 * model's state. While the activity is started, it collects pointer-activated events from the
 * config view model. The first activated card has its id saved under the widget id. An update job
 * is then queued and the activity returns OK to the widget host.
 */
package fi.melrivia.areena.widgets.liveradio

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import dagger.hilt.android.AndroidEntryPoint
import fi.melrivia.areena.appui.activity.WidgetViewModel
import fi.melrivia.areena.event.PointerActivatedEvent
import fi.melrivia.areena.ui.AppTheme
import fi.melrivia.areena.util.AreenaPreferences
import fi.melrivia.areena.viewmodels.StateMapper
import kotlinx.coroutines.launch
import timber.log.Timber
import widgetstate.WidgetEvent

@AndroidEntryPoint
class AreenaWidgetConfigurationActivity : AppUiPagingPresenter() {

  private val configViewModel: ConfigViewModel by viewModels()
  private val widgetViewModel: WidgetViewModel by viewModels()

  companion object {
    // Used as a result code: INVALID_APPWIDGET_ID and RESULT_CANCELED are both 0, so this reports
    // a cancel.
    const val resultCanceled = AppWidgetManager.INVALID_APPWIDGET_ID
  }

  /**
   * Wraps the dispatched function and its names in a WidgetEvent.Dispatch and feeds it into the
   * widget view model's state.
   */
  override fun dispatchEvent(function: Function1<*, *>, name: String, paramNames: List<String>) {
    widgetViewModel.updateState(WidgetEvent.Dispatch(function, name, paramNames))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Set before anything else, so backing out or being destroyed leaves the host with a canceled
    // result and the widget is not added.
    setResult(resultCanceled)

    enableEdgeToEdge()

    setContent() {
      // The collected value is null until the mapped flow first emits, so the screen must handle a
      // null state.
      val state = StateMapper(1, widgetViewModel.state)
        .collectAsStateWithLifecycle(null)
        .value

      AppTheme {
        WidgetConfigurationScreen(this, state)
      }
    }

    lifecycleScope.launch {
      // Collection is suspended whenever the activity drops below STARTED, so events are not
      // handled while it is in the background.
      whenStarted {
        configViewModel.state.pointerActivatedEvents.collect(::onPointerActivatedEvent)
      }
    }

  }

  private fun onPointerActivatedEvent(event: PointerActivatedEvent) {
    Timber.d("onPointerActivatedEvent() event=${event}")

    analyticsHelper().trackEvent("widget.configuration.${event.viewModelCard?.id}")

    // A missing intent or extra gives INVALID_APPWIDGET_ID, so the channel would be saved under
    // the key "0".
    val widgetId = intent?.extras?.getInt(
      AppWidgetManager.EXTRA_APPWIDGET_ID,
      AppWidgetManager.INVALID_APPWIDGET_ID
    ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

    val key = widgetId.toString()
    val value = event.viewModelCard?.id

    // SharedPreferences treats putString with a null value as a remove, so a card without an id
    // clears the widget's saved channel.
    AreenaPreferences.sharedPreferences.get().edit().putString(key, value).apply()

    val updateService = Intent("fi.melrivia.areena.widget.action.update_widgets")
    updateService.putExtra("fi.melrivia.areena.widget.widgetIds", intArrayOf(widgetId))
    // No state extra is added here, so the job service falls back to MediaState.UNKNOWN for this
    // update.
    updateService.putExtra("fi.melrivia.areena.widget.channel.changed", true)
    AreenaWidgetJobIntentService.JobEnqueuer.enqueueWork(this, updateService)

    val resultValue: Intent = Intent()
    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
    // RESULT_OK together with the widget id tells the host to keep the newly added widget.
    setResult(RESULT_OK, resultValue)
    finish()
  }
}
