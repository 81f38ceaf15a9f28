/*
 * Wraps a control's action so that each click first sets the analytics context and sends a page
 * view. It then marks any impression as clicked, timestamps it and hands it to addImpression, and
 * only after that runs the action.
 */
package fi.melrivia.areena.ui

import android.view.View
import android.widget.Button
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.util.AppUtils

class ControlClickListener(
    val owner: ControlBinder,
    val control: AppUiMenuChild,
    val action: (Button) -> Any,
    val button: Button
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val analyticsObject = control.analytics?.context

        owner.analyticsHelper.setAnalyticsContext2(analyticsObject)
        owner.analyticsHelper.sendPageViewEvent(control.analytics, false)
        control.impressionAnalytics?.run {
            this.markAsClicked()
            this.setImpressionTimestamp(AppUtils.instance.now().i())
            owner.impressionAnalyticsHandler.addImpression(this)
        }
        // The action receives the button captured at construction rather than the clicked view,
        // and its return value is dropped.
        this@ControlClickListener.action(button)
    }
}
