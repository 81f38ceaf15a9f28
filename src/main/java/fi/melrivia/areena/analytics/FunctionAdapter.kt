package fi.melrivia.areena.analytics

// The function is invoked the same way for every id; the id only tells the call sites apart.
class FunctionAdapter2(val id: Int, val function: (Any?) -> Any?) : rx.functions.Func1<Any?, Any?>, rx.functions.Action1<Any?> {
    fun call_2(p0: Any?): Any? = function.invoke(p0)
    /**
     * Same invocation as call_2, but the function's result is discarded.
     */
    override fun call(p0: Any?) {
        function.invoke(p0)
    }
}
