/*
 * Renders one row of a selection list as an ActionButton whose label is a DurationLabel for the
 * pair at the given index. The pair's first value is the label's string resource. Its second value
 * is the minutes, which the remembered MinuteSelectClick handler receives along with onSelect and
 * onClose.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class SelectionItemContent(private val items: List<Pair<Int, Int>>, private val onSelect: Function1<Int, Unit>, private val onClose: Function0<Unit>, private val dirty: Int) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirtyFlags = changed
        // When the caller's changed bits leave a field unset, the flags take 4 or 2 from
        // composer.D(itemScope) and 32 or 16 from composer.g(index).
        if (changed and 14 == 0) {
            dirtyFlags = dirtyFlags or if (composer.D(itemScope)) 4 else 2
        }
        if (changed and 112 == 0) {
            dirtyFlags = dirtyFlags or if (composer.g(index)) 32 else 16
        }
        // Example: changed 0 with both checks false gives 18; 18 and 731 is 18, and xor 146 gives
        // 128, so the body runs.
        if ((dirtyFlags and 731 xor 146 != 0 || !composer.o())) {
            val item = items[index]
            val labelRes = item.first
            val minutes = item.second

            val orientation = DividerOrientation.Vertical
            val size = IconSize.Sm
            composer.e(1618982084)
            val selectChanged = composer.D(onSelect)
            val keysChanged = composer.D(minutes) or selectChanged or composer.D(onClose)
            var rememberedValue = composer.f()
            // Recreate the click handler only when one of its inputs changed
            if (keysChanged || rememberedValue === Composer.Empty) {
                rememberedValue = MinuteSelectClick(onSelect, minutes, onClose)
                composer.x(rememberedValue)
            }
            composer.B()
            @Suppress("UNCHECKED_CAST")
            ActionButton(
                null, size, rememberedValue as Function0<Unit>, false, null, null, orientation, false,
                androidx.compose.runtime.internal.b_2.b(composer, 729963099, DurationLabel(labelRes, minutes)),
                composer, 102236208, 185
            )
        } else {
            composer.r()
        }
    }
}
