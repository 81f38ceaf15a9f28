/*
 * Wraps a function as fh.f_2 and casts each result by kind: AppUiModels for 0, u_2 for 1 and 3,
 * Boolean for 2, and ViewModelCard for 4 and any other value.
 */
package globalsearch

import bh.u_2
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.ViewModelCard

// Adapts a Kotlin function to fh.f_2; kind selects the expected result type.
class MappingAdapter(val kind: Int, val function: (Any?) -> Any?) : fh.f_2<Any?, Any?> {
    override fun call_2(o: Any?): Any? {
        // The casts only check the type; the value is returned unchanged, and null passes every
        // case.
        return when (kind) {
            0 -> function(o) as AppUiModels?
            1 -> function(o) as u_2<*>?
            2 -> function(o) as Boolean?
            3 -> function(o) as u_2<*>?
            4 -> function(o) as ViewModelCard?
            5 -> function(o) as ViewModelCard?
            6 -> function(o) as ViewModelCard?
            else -> function(o) as ViewModelCard?
        }
    }

}
