package fi.melrivia.areena.ui.activity

import android.content.DialogInterface

/**
 * A simple DialogInterface.OnClickListener that finishes a given activity
 */
class FinishOnClickListener(private val activity: AbstractSplashActivity) : DialogInterface.OnClickListener {

    /**
     * The pressed button is ignored; any click finishes the activity.
     */
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        activity.finish()
    }
}
