package fi.melrivia.areena.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * True when the device supports picture-in-picture (API 26 and later, with the system feature).
 */
val Context.hasPipFeature: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
