/*
 * Property delegate holding one value: reads return it, and each write first calls the overridable
 * beforeChange hook, so a hook that reads value still sees the old one.
 */
package delegates

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) {
    var value: V = initialValue

    open fun beforeChange(property: KProperty<*>) = Unit

    operator fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        beforeChange(property)
        this.value = value
    }

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }
}
