package fi.melrivia.areena.apiservices.service

import app.appui.Page
import kotlin.jvm.functions.Function1

/**
 * Extracts the `data` field from a [Page]
 * wrapper. If the response is not a Page or
 * if the `data` field is not a Map, the call
 * will throw a ClassCastException.
 */
object ResultPayloadExtractor : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? {
        val page = result as Page<*>
        // Only the Map type is checked, not its key or value types. Null data is returned as null.
        return page.data as Map<String, Any>?
    }
}
