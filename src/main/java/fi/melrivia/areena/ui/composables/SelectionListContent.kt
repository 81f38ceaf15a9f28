/*
 * Fills a lazy list: DialogHeaderItem with the title and onClose goes to lazyListScope.a. Then
 * lazyListScope.b gets selections.size, IndexedContentType over NullContentType, which yields a
 * null type for every row, and SelectionItemContent over the same selections.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.foundation.lazy.LazyListScope

class SelectionListContent(private val selections: List<Pair<Int, Int>>, private val title: String, private val dirty: Int, private val onClose: Function0<Unit>, private val onSelect: Function1<Int, Unit>) : Function1<LazyListScope, Unit> {
	override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.a(
            null,
            null,
            androidx.compose.runtime.internal.b_2.c(1865824691, DialogHeaderItem(title, dirty, onClose), true),
        )
        lazyListScope.b(
            selections.size,
            IndexedContentType(selections, NullContentType),
            androidx.compose.runtime.internal.b_2.c(-632812321, SelectionItemContent(selections, onSelect, onClose, dirty), true),
        )
    }
}
