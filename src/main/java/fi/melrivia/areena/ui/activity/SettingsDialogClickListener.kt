package fi.melrivia.areena.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import dialogs.InfoDialogFragment

/*
Dialog clicklistener: type 0 opens the date settings from an AbstractSplashActivity, other types dismiss an InfoDialogFragment
 */

class SettingsDialogClickListener(private val context: Any, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, id: Int) {
        when (type) {
            0 -> {
                // Type 0 requires an AbstractSplashActivity whose dateSettingsLauncher is set in
                // onCreate; otherwise the cast or !! throws.
                val activity = context as AbstractSplashActivity
                // launch date settings
                val settingsActivityIntent = Intent(Settings.ACTION_DATE_SETTINGS)
                activity.dateSettingsLauncher!!.launch(settingsActivityIntent)
                dialog.dismiss()
            }
            else -> (context as InfoDialogFragment).dismiss()
        }
    }
}
