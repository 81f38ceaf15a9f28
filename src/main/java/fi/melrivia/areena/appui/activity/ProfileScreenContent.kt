/*
 * Builds the profile screen. It gets the ProfileViewModel for the current ViewModelStoreOwner,
 * reads its initials and logged-in values into states, and draws ProfileSectionContent with them
 * inside AppTheme. The owner and extras steps match AppUiScreenContent, down to the same group
 * key.
 */
package fi.melrivia.areena.appui.activity

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import fi.melrivia.areena.appui.fragment.ProfileViewModel
import fi.melrivia.areena.ui.AppTheme
import kotlin.jvm.internal.Lambda

object ProfileScreenContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(1729797275)
            // With no owner the code throws IllegalStateException, and the screen is not drawn.
            val owner = i2.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                h2.a_2.a_3.b
            }
            val storedViewModel = i2.b_2.a(ProfileViewModel::class.java, owner, extras, composer)
            composer.endReplaceableGroup()
            val viewModel = storedViewModel as ProfileViewModel
            // The two reads differ only in the second argument, which is null for initials and
            // false for loggedIn.
            val initials = a2.a_2.s(viewModel.initials, null, null, composer, 2)
            val loggedIn = a2.a_2.s(viewModel.loggedIn, false, null, composer, 2)
            AppTheme(
                androidx.compose.runtime.internal.b_2.b(composer, -1391859808, ProfileSectionContent(loggedIn, initials)),
                composer,
                6
            )
        }
    }
}
