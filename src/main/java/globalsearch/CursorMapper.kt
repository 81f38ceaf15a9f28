/*
 * Wraps a function so it can be passed where fh.f_2 is expected, casting each result to the type
 * tied to kind. A result of another type throws ClassCastException, while null passes every
 * branch.
 */
package globalsearch

import android.database.Cursor
import bh.u_2
import fi.melrivia.areena.appui.model.ViewModelCard

// Adapts a Kotlin function to fh.f_2; kind selects the expected result type.
class CursorMapper(val kind: Int, val function: (Any?) -> Any?) : fh.f_2<Any?, Any?> {
    override fun call_2(o: Any?): Any? {
        // Kind 6 and every value outside 0 to 5 all cast to Boolean.
        return when (kind) {
            0 -> function(o) as Cursor?
            1 -> function(o) as u_2<*>?
            2 -> function(o) as u_2<*>?
            3 -> function(o) as u_2<*>?
            4 -> function(o) as ViewModelCard?
            5 -> function(o) as List<*>?
            6 -> function(o) as Boolean?
            else -> function(o) as Boolean?
        }
    }

}
