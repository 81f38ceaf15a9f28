/*
 * Rx function that returns the callback's result for each input; cases 0 to 9 and any other index
 * make the same call.
 */
package fi.melrivia.areena.auto

class SwitchedFunc(val _caseIndex: Int, val _callback: Function1<Any?, Any?>) : rx.functions.Func1<Any?, Any?> {
  override fun call(_value: Any?): Any? = when (_caseIndex) {
    0 -> _callback(_value)
    1 -> _callback(_value)
    2 -> _callback(_value)
    3 -> _callback(_value)
    4 -> _callback(_value)
    5 -> _callback(_value)
    6 -> _callback(_value)
    7 -> _callback(_value)
    8 -> _callback(_value)
    9 -> _callback(_value)
    else -> _callback(_value)
  }
}
