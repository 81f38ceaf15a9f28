package app.ui.controls

import android.view.View
import fi.melrivia.areena.appui.model.INavigable
import fi.melrivia.areena.ui.view.NavigatorsView
import fi.melrivia.areena.util.NavigationHelper
import timber.log.Timber
import navigation.MenuItemListener

class NavigatorClickListener(val navigatorsView: NavigatorsView, val navigable: INavigable) : View.OnClickListener {
    override fun onClick(v: View?) {
        val view = navigatorsView
        val target = navigable
        val activity = androidx.compose.ui.a_2.m(view.context)
        // A page view is sent on every click, even for targets that are not supported.
        view.analyticsHelper.sendPageViewEvent(target.analytics, false)
        // A MenuItemListener activity handles all navigation itself. Otherwise only the two html
        // types open; the last flag is true only for external-html.
        when (activity) {
            is MenuItemListener -> {
                activity.navigate(target)
            }
            else -> when (target.destination?.type) {
                "html" -> NavigationHelper.openHtml(activity, target.title, target.destination?.uri, false)
                "external-html" -> NavigationHelper.openHtml(activity, target.title, target.destination?.uri, true)
                else -> {
                    // Any other destination type is just logged.
                    Timber.i("navigable not supported: $target")
                }
            }
        }

    }

}
