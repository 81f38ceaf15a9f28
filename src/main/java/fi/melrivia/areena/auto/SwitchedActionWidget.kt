/*
 * Rx action that passes each emitted value to the callback; indexes 0 to 5 and every other value
 * make the same call.
 */
package fi.melrivia.areena.auto

class SwitchedActionWidget(val _caseIndex: Int, val _callback: Function1<Any?, Any?>) : rx.functions.Action1<Any?> {
  override fun call(_value: Any?) {
    when (_caseIndex) {
      0 -> _callback(_value)
      1 -> _callback(_value)
      2 -> _callback(_value)
      3 -> _callback(_value)
      4 -> _callback(_value)
      5 -> _callback(_value)
      else -> _callback(_value)
    }
  }
}
