/*
 * Wraps a PackageManager permission check for microphone recording.
 */
package fi.melrivia.areena.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

object PermissionUtils {

    /**
     * Checks whether the RECORD_AUDIO permission is granted.
     */
    fun hasPermissionRecordAudio(context: Context): Boolean {
        val permission = Manifest.permission.RECORD_AUDIO
        // The check is made for the app's own package, and any result other than
        // PERMISSION_GRANTED yields false.
        val res: Int = context.packageManager.checkPermission(permission, context.packageName)
        return res == PackageManager.PERMISSION_GRANTED
    }
}
