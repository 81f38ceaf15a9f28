/*
 * Clears the login service's active dialog reference whenever the dialog is dismissed, however the
 * dismissal happens.
 */
package fi.melrivia.areena.service

import android.content.DialogInterface

internal class DismissListener(private val owner: AreenaLoginService) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        owner.activeDialog.clear()
    }
}
