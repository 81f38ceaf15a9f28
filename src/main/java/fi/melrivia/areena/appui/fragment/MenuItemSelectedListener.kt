/*
 * Turns a tap on a profile menu entry into an action on the profile fragment or its host activity.
 * Activators are routed by functionality id: known ids open cookie consent, the settings deep
 * link, or the login or logout view, and other ids go to the host's navigation. Navigator entries
 * go straight to that navigation; entries of any other type are only logged.
 */
package fi.melrivia.areena.appui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.appui.model.AppUiMenuChildActivator
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator
import fi.melrivia.areena.cookie_consent.CookieConsentActivity
import timber.log.Timber
import fi.melrivia.areena.interfaces.INavigator

class MenuItemSelectedListener(private val profileFragment: ProfileFragment) : (AppUiMenuChild) -> Unit {

    override fun invoke(menuItem: AppUiMenuChild) {
        Timber.d("onMenuItemSelected %s", menuItem.title)

        if (menuItem is AppUiMenuChildActivator) {
            // A null id does nothing; unknown ids fall through to else.
            when (menuItem.functionality?.id) {
                // Activators without a functionality id are ignored
                null -> Unit
                "cookie-consent" -> {
                    profileFragment.startActivity(
                        Intent(
                            profileFragment.requireContext(),
                            CookieConsentActivity::class.java
                        )
                    )
                }
                "settings" -> {
                    val context = profileFragment.requireContext()
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("yleareena://app/settings"))
                    // Limiting the intent to this app's package stops other apps from resolving
                    // the deep link.
                    intent.setPackage(context.packageName)
                    // If nothing in the package handles the link, the error is logged instead of
                    // crashing.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Timber.e(e, "Unable to resolve settings activity")
                    }
                }
                "login" -> {
                    profileFragment.showLoginView()
                }
                "logout" -> {
                    profileFragment.showLogoutView()
                }
                else -> {
                    val activity = profileFragment.activity
                    // When the fragment is detached or its host does not implement INavigator, the
                    // tap is dropped.
                    if (activity is INavigator) {
                        activity.navigateTo(menuItem)
                    }
                }
            }
        } else if (menuItem is AppUiMenuChildNavigator) {
            val activity = profileFragment.activity
            if (activity is INavigator) {
                activity.navigateTo(menuItem)
            }
        }
    }
}
