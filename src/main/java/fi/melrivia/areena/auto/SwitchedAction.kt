/*
 * Rx action that passes every value to the callback; all index values lead to the same call.
 */
package fi.melrivia.areena.auto

class SwitchedAction(val _caseIndex: Int, val _callback: Function1<Any?, Any?>) : rx.functions.Action1<Any?> {
  override fun call(_value: Any?) {
    when (_caseIndex) {
      0 -> _callback(_value)
      1 -> _callback(_value)
      2 -> _callback(_value)
      else -> _callback(_value)
    }
  }
}
