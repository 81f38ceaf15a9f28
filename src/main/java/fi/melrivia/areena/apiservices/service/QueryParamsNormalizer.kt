/*
 * Casts the argument to a Map and returns AppSettings.invertMap of it; an argument that is not a
 * map throws ClassCastException.
 */
package fi.melrivia.areena.apiservices.service

import fi.melrivia.areena.util.AppSettings
import kotlin.jvm.functions.Function1

object QueryParamsNormalizer : Function1<Any?,Any?> { override
    fun invoke(obj: Any?): Any? { val map=obj as Map<*,*>
        return AppSettings.invertMap(map) } }
