package fi.melrivia.areena.appui.fragment

import androidx.fragment.app.Fragment
import fi.melrivia.areena.ui.ToastNotifier

/**
 * Shows a short notification with an icon in the hosting activity's toast container. Nothing is
 * shown when the fragment is detached or its activity is not a ToastNotifier.Host.
 */
fun showToastNotification(fragment: Fragment, textRes: Int, iconRes: Int) {
    (fragment.activity as? ToastNotifier.Host)?.showToastNotification(textRes, iconRes)
}
