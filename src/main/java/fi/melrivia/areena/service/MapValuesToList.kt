/*
 * Copies a map's values into a new list, in the map's iteration order.
 */
package fi.melrivia.areena.service

internal object MapValuesToList : Function1<Map<*, *>, List<Any?>> {
    override fun invoke(map: Map<*, *>): List<Any?> {
        return map.values.toList()
    }
}
