/*
 * Adds the cast media route button to the given menu item, but only when Play Services are
 * available, and logs setup failures instead of throwing.
 */
package fi.melrivia.areena.cast

import android.content.Context
import android.view.Menu
import com.google.android.gms.cast.framework.CastButtonFactory
import com.yle.webtv.R
import fi.melrivia.areena.util.AppUtils

/**
 * Setups the chromecast button in [menu] menu provided
 */
internal fun setupCastButton(context: Context, menu: Menu) {
    val applicationContext = context.applicationContext
    if (AppUtils.isPlayServicesAvailable(applicationContext)) {
        try {
            // Any exception here is logged as a warning and the menu is left as it is.
            CastButtonFactory.setUpMediaRouteButton(context, menu, R.id.media_route_menu_item)
        } catch (e: java.lang.Exception) {
            timber.log.Timber.w(e, "Failed to setup cast button")
        }
    }
}
