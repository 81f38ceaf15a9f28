/*
 * Rx action that passes each value to the callback; the index, whether 0 to 4 or any other, never
 * changes the call.
 */
package fi.melrivia.areena.auto

class SwitchedActionFive(val _caseIndex: Int, val _callback: Function1<Any?, Any?>) : rx.functions.Action1<Any?> {
  override fun call(_value: Any?) {
    when (_caseIndex) {
      0 -> _callback(_value)
      1 -> _callback(_value)
      2 -> _callback(_value)
      3 -> _callback(_value)
      4 -> _callback(_value)
      else -> _callback(_value)
    }
  }
}
