/*
 * Checks and grants reflective access for a reflectapi callable by resolving it, through
 * ReflectionLookup, to the Java field, getter, setter, method or constructor behind it.
 * isAccessible is true only when every member that resolves is accessible; a member that resolves
 * to null counts as accessible, so a callable with no Java members reports true. makeAccessible
 * sets the flag on each member that resolves. The two when blocks have matching branches and must
 * change together.
 */
package reflection.bridge

import java.lang.reflect.AccessibleObject
import java.lang.reflect.Member
import kotlin.reflect.jvm.internal.x0_2
import reflectapi.Callable
import reflectapi.CallableFunction
import reflectapi.CallableProperty
import reflectapi.MutableCallableProperty

/**
 * Branches are tried in order and the first matching type wins; any other callable type throws
 * UnsupportedOperationException naming the value and its class.
 */
fun Callable<*>.isAccessible(): Boolean = when(this) {
    is MutableCallableProperty<*> -> {
        ReflectionLookup.javaField(this)?.isAccessible ?: true
        && ReflectionLookup.javaGetter(this)?.isAccessible ?: true
        && ReflectionLookup.javaMethod(setter)?.isAccessible ?: true
    }
    is CallableProperty<*> -> {
        ReflectionLookup.javaField(this)?.isAccessible ?: true
        && ReflectionLookup.javaGetter(this)?.isAccessible ?: true
    }
    is CallableProperty.Getter<*> -> {
        ReflectionLookup.javaField(property)?.isAccessible ?: true
        && ReflectionLookup.javaMethod(this as CallableFunction<*>)?.isAccessible ?: true
    }
    is MutableCallableProperty.Setter<*> -> {
        ReflectionLookup.javaField(property)?.isAccessible ?: true
        && ReflectionLookup.javaMethod(this as CallableFunction<*>)?.isAccessible ?: true
    }
    is CallableFunction<*> -> {
        // Besides its method and constructor, a function also checks the member reached through
        // x0_2.a(this)?.D(), counted only when that member is an AccessibleObject.
        ReflectionLookup.javaMethod(this)?.isAccessible ?: true
        && x0_2.a(this)?.D()?.member?.asAccessibleObject?.isAccessible ?: true
        && ReflectionLookup.javaConstructor(this)?.isAccessible ?: true
    }
    else -> throw UnsupportedOperationException("Unknown callable: $this (${this.javaClass})")
}

/**
 * Safe cast: a Member that is not an AccessibleObject yields null, which the callers treat as
 * nothing to check or set.
 */
private val Member.asAccessibleObject: AccessibleObject?
    get() = this as? AccessibleObject

fun Callable<*>.makeAccessible(){
    when(this) {
        is MutableCallableProperty<*> -> {
            ReflectionLookup.javaField(this)?.isAccessible = true
            ReflectionLookup.javaGetter(this)?.isAccessible = true
            ReflectionLookup.javaMethod(setter)?.isAccessible = true
        }
        is CallableProperty<*> -> {
            ReflectionLookup.javaField(this)?.isAccessible = true
            ReflectionLookup.javaGetter(this)?.isAccessible = true
        }
        is CallableProperty.Getter<*> -> {
            ReflectionLookup.javaField(property)?.isAccessible = true
            ReflectionLookup.javaMethod(this as CallableFunction<*>)?.isAccessible = true
        }
        is MutableCallableProperty.Setter<*> -> {
            ReflectionLookup.javaField(property)?.isAccessible = true
            ReflectionLookup.javaMethod(this as CallableFunction<*>)?.isAccessible = true
        }
        is CallableFunction<*> -> {
            ReflectionLookup.javaMethod(this)?.isAccessible = true
            x0_2.a(this)?.D()?.member?.asAccessibleObject?.isAccessible = true
            ReflectionLookup.javaConstructor(this)?.isAccessible = true
        }
        else -> throw UnsupportedOperationException("Unknown callable: $this (${this.javaClass})")
    }
}
