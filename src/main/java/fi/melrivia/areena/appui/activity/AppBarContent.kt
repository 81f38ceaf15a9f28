/*
 * Draws the app bar for the current context, read from caller-owned state so the bar recomposes
 * when it changes. A ContextSwitchHandler bound to the view model lets the bar pass a chosen
 * context type back.
 */
package fi.melrivia.areena.appui.activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import fi.melrivia.areena.service.ContextualService
import fi.melrivia.areena.ui.appbar.AppBar
import kotlin.jvm.internal.Lambda

class AppBarContent(
    currentContext: MutableState<ContextualService.ContextType>,
    viewModel: AppUiViewModel
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Stored as a read-only State, since only its value is read.
     */
    private val currentContext: State<ContextualService.ContextType> = currentContext
    private val viewModel: AppUiViewModel = viewModel

    override fun invoke(composer: Composer, changed: Int) {
        // If the changed flags and the composer allow skipping, the prior output is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AppBar(
                androidx.compose.foundation.layout.j1_2.f(
                    androidx.compose.foundation.layout.y1_2.e(Modifier, 52f),
                    0.0f,
                    0.0f,
                    0.0f,
                    16f,
                    7
                ),
                currentContext.value,
                ContextSwitchHandler(viewModel),
                composer,
                6,
                0
            )
        }
    }
}
