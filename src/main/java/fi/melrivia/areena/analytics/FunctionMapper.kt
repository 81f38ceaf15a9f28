package fi.melrivia.areena.analytics

// The mapping is the same for every id; the id only tells the call sites apart.
class FunctionMapper(val id: Int, val function: (Any?) -> Any?) : rx.functions.Func1<Any?, Any?> {
    /**
     * Passes the argument straight to the wrapped function and returns its result.
     */
    override fun call(
        value: Any?,
    ): Any? = function.invoke(value)
}
