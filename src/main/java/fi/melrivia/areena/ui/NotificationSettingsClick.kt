/*
 * Click handler for a notification control. When the app's notifications are enabled, it lets the
 * binder bind the activator once completed. Otherwise it sends the user to the system notification
 * settings screen for this app, and shows a toast if no activity can handle that request.
 */
package fi.melrivia.areena.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.Toast
import com.yle.webtv.R
import fi.melrivia.areena.appui.model.AppUiMenuChildActivator
import fi.melrivia.areena.util.AppUtils

class NotificationSettingsClick(
    private val context: Context,
    private val binder: ControlBinder,
    private val activator: AppUiMenuChildActivator,
) : (Button) -> Unit {
    override fun invoke(button: Button) {
        @Suppress("DEPRECATION")
        if (AppUtils.areNotificationsEnabled(context)) {
            binder.bindWhenCompleted(button, activator)
        } else {
            try {
                // open the system notification settings of this app
                val intent = Intent()
                intent.action="android.settings.APP_NOTIFICATION_SETTINGS"

                // The app_package and app_uid extras are the keys older Android releases read for
                // this screen, while android.provider.extra.APP_PACKAGE is the value of
                // Settings.EXTRA_APP_PACKAGE used by newer ones.
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)

                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)

                context.startActivity(intent)
            } catch(e: ActivityNotFoundException) {
                // The toast uses the application context rather than the handler's context.
                Toast.makeText(
                    AppUtils.appContext,
                    R.string.no_app_installed_that_can_open_link,
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}
