/*
 * Builds the app UI screen. It gets the AppUiViewModel tied to the current ViewModelStoreOwner and
 * turns the view model's currentContext into a state. It then draws AppBarContent with that state
 * inside AppTheme, with the view model lookup wrapped in its own replaceable group.
 */
package fi.melrivia.areena.appui.activity

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import fi.melrivia.areena.ui.AppTheme
import kotlin.jvm.internal.Lambda

object AppUiScreenContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(1729797275)
            // A null owner fails at once with IllegalStateException, and there is no fallback.
            val owner = i2.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // Owners with a default factory supply their own creation extras, and any other owner
            // gets the fixed value below.
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                h2.a_2.a_3.b
            }
            val storedViewModel = i2.b_2.a(AppUiViewModel::class.java, owner, extras, composer)
            composer.endReplaceableGroup()
            val vm = storedViewModel as AppUiViewModel
            val state = androidx.lifecycle.compose.b_2.c(vm.currentContext, composer)
            AppTheme(
                androidx.compose.runtime.internal.b_2.b(composer, -1876178793, AppBarContent(state, vm)),
                composer,
                6
            )
        }
    }
}
