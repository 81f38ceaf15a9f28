/*
 * Lays out a button row: an optional leading icon, the caller's content, then an optional trailing
 * icon. Each icon uses the same alignment and is sized by iconSize(size).
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.y1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ButtonIconContent(private val isBeforeIcon: Int?, private val thisButton: RowScope, private val size: IconSize, private val dirty: Int, private val content: Function2<Composer, Int, Unit>, private val isAfterIcon: Int?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless changed masked with 0b1011 equals 0b0010 and composer.o() is true;
        // for example, changed 3 gives 1 after the xor, so the body always runs.
        if ((changed and 0b1011 xor 0b0010 != 0 || !composer.o())) {
            composer.e(2011305423)
            val alignment = androidx.compose.ui.b_2.a_2.j
            if (isBeforeIcon != null) {
                val modifier = y1_2.h(thisButton.a(Modifier, alignment), iconSize(size))
                androidx.compose.material.c0_2.a(m0.c_2.a(isBeforeIcon, composer), null, modifier, 0L, composer, 56, 8)
            }
            composer.B()

            // The content receives bits 22 to 24 of dirty, counting from 0, moved down to bits 1
            // to 3.
            content.invoke(composer, dirty shr 21 and 0b1110)

            if (isAfterIcon != null) {
                val modifier = y1_2.h(thisButton.a(Modifier, alignment), iconSize(size))
                androidx.compose.material.c0_2.a(m0.c_2.a(isAfterIcon, composer), null, modifier, 0L, composer, 56, 8)
            }
        } else {
            composer.r()
        }
    }
}
