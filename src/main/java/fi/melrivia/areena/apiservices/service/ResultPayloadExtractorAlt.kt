/*
 * Returns a Page's data as a nullable Map; any other input type throws ClassCastException.
 */
package fi.melrivia.areena.apiservices.service

import app.appui.Page
import kotlin.jvm.functions.Function1

object ResultPayloadExtractorAlt : Function1<Any?,Any?> { override
fun invoke(result: Any?): Any? { val page=result as Page<*>
       return page.data as Map<*,*>?} }
