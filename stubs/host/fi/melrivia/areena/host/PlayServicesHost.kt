// Stand-in for the Google Play services host under Robolectric: there is no Play services app on this host, so the
// platform answer "services present" comes from here (Robolectric shadow, named in robolectric.properties).
package fi.melrivia.areena.host

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Google Play services are installed and up to date, as on a phone with the Play Store. */
@Implements(GoogleApiAvailability::class)
class PlayServicesAvailability {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
}
