/*
 * Renders one text label from a string resource formatted with a minute count, padded horizontally
 * and styled with the theme's mediumRegular typography.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.foundation.gestures.s0_2
import androidx.compose.foundation.layout.j1_2
import androidx.compose.foundation.layout.y1_2
import androidx.compose.material.u0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.h_2
import fi.melrivia.areena.ui.AreenaTheme
import fi.melrivia.areena.ui.AreenaTypography

class DurationLabel(private val stringRes: Int, private val minutes: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Same check as in ButtonIconContent: the body gives way to composer.r() only when changed
        // masked with 0b1011 equals 0b0010 and composer.o() is true.
        if ((changed and 0b1011 xor 0b0010 != 0 || !composer.o())) {
            // Horizontal padding of 24 on both sides, filling the width
            val modifier = y1_2.d(j1_2.f(Modifier, 24f, 0f, 24f, 0f, 10))
            // minutes is passed as the single format argument of stringRes.
            val text = s0_2.H(composer).getString(stringRes, minutes)
            // The cast throws if LocalTypography provides something other than AreenaTypography.
            val style = (composer.E(AreenaTheme.LocalTypography) as AreenaTypography).mediumRegular
            u0_2.b(
                text, modifier, 0L, 0L, null, null, null, 0L, null, h_2(5), 0L, 0,
                false, 0, 0, null, style, composer, 48, 0, 65020
            )
        } else {
            composer.r()
        }
    }
}
