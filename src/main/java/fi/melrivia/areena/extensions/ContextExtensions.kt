package fi.melrivia.areena.extensions

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import fi.melrivia.areena.util.AppUtils
import java.util.Locale
import kotlin.math.roundToInt
import timber.log.Timber
/**
 * Converts this dp value to pixels using the display metrics of the given context.
 */
fun Int.dpToPx(context: Context): Int {
  return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics)
    .roundToInt()
}

fun Context.hasPictureInPictureFeature(): Boolean {
  // FEATURE_PICTURE_IN_PICTURE exists only from API 26, so older devices always report no support.
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    packageManager?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) == true
  } else {
    false
  }
}

/**
 * Return the resources with the given locale set.
 *
 * This can be used to get locale-specific strings for languages other than the current language
 * of the app.
 */
fun Context.getLocalizedResources(locale: Locale): Resources {
  // Changes a copy, so this context's own configuration and locale stay as they are.
  val configuration = Configuration(resources.configuration)
  configuration.setLocale(locale)

  // Builds the localized resources from the app context, not from this context.
  return AppUtils.instance.getAppContext().createConfigurationContext(configuration).resources
}

/**
 * Checks if this app instance brought to foreground.
 */
fun Context.isAppInForeground(): Boolean {
  val activityManager: ActivityManager? =
    this.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
  val runningAppProcesses = activityManager?.runningAppProcesses
  if (runningAppProcesses != null) {
    // Only the first entry of the process list is checked.
    val importance = runningAppProcesses[0].importance
    // IMPORTANCE_FOREGROUND is 100 when the app is "primarily user-facing"
    Timber.d("Running app importance: $importance")
    // Lower importance numbers mean more user-facing, so anything at or below 100 counts as
    // foreground.
    return importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
  }
  // If the process list is unavailable, the app is assumed to be in foreground.
  return true
}
