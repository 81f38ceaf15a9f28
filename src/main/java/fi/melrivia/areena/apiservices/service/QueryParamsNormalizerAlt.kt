/*
 * Same body as QueryParamsNormalizer: casts the argument to a Map and returns
 * AppSettings.invertMap of it.
 */
package fi.melrivia.areena.apiservices.service

import fi.melrivia.areena.util.AppSettings
import kotlin.jvm.functions.Function1

object QueryParamsNormalizerAlt : Function1<Any?,Any?> { override
    fun invoke(obj: Any?): Any? { val map=obj as Map<*,*>
        return AppSettings.invertMap(map) } }
