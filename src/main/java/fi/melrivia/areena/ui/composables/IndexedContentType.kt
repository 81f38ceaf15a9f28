/*
 * Maps an index to contentType applied to items[index]; out-of-range indexes throw.
 */
package fi.melrivia.areena.ui.composables

class IndexedContentType(private val items: List<*>, private val contentType: Function1<Any?, Any?>) : Function1<Int, Any?> {
	override fun invoke(index: Int) = contentType.invoke(items[index])
}
