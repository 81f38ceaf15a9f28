/*
 * Handles a click on a navigable item by first sending a page-view analytics event, then finding
 * the Activity behind the navigators view's context. An INavigator activity performs the
 * navigation itself. For any other activity, the destination type picks a web view for html or
 * external-html, and every other type is only logged.
 */
package app.ui.controls

import android.view.View
import fi.melrivia.areena.appui.model.INavigable
import fi.melrivia.areena.ui.view.NavigatorsView
import fi.melrivia.areena.util.NavigationUtil
import timber.log.Timber
import fi.melrivia.areena.interfaces.INavigator

class NavigatorClickListener(val navigatorsView: NavigatorsView, val navigable: INavigable) : View.OnClickListener {
    override fun onClick(v: View?) {
        val view = navigatorsView
        val target = navigable
        val activity = com.google.android.material.internal.ContextUtils.getActivity(view.context)
        // The analytics event is sent before navigation, even for an unsupported destination.
        view.analyticsHelper.sendPageViewEvent(target.analytics, false)
        // An INavigator activity handles all navigation itself. Otherwise only the two html
        // types open; the last flag is true only for external-html.
        when (activity) {
            is INavigator -> {
                activity.navigateTo(target)
            }
            else -> when (target.destination?.type) {
                "html" -> NavigationUtil.startWebviewActivity(activity, target.title, target.destination?.uri, false)
                "external-html" -> NavigationUtil.startWebviewActivity(activity, target.title, target.destination?.uri, true)
                else -> {
                    Timber.i("navigable not supported: $target")
                }
            }
        }

    }

}
