/*
 * Dialog listener that opens the store page for the configured package, first through the market
 * scheme and, when no app handles that, through the web address, then finishes the activity.
 */
package fi.melrivia.areena.ui.activity

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import fi.melrivia.areena.util.ConfigurationManager

/**
 * Opens play store version update
 */
class PlayStoreUpdateListener(
    private val activity: AbstractSplashActivity,
    private val configurationManager: ConfigurationManager
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // If the configuration or the field is null, the text null ends up in both addresses.
        val packageName = configurationManager.apiUrlConfig?.pkgNameOfNewVer
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (ex: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
        activity.finish()
    }
}
