/*
 * Converts key/value pairs into a Bundle by testing each value against a fixed order of types and
 * calling the first matching put method. Arrays of references are sorted by their declared
 * component class.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

/**
 * Builds a [Bundle] from the given key/value pairs, choosing the put method
 * from the runtime type of each value.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    // Pairs are applied in order, so a repeated key keeps the value of its last pair;
    // Bundle(pairs.size) only presizes the map.
    for ((key, value) in pairs) {
        // The first matching branch wins, so Bundle, itself a Parcelable, is caught before the
        // Parcelable branch.
        when (value) {
            null -> putString(key, null) // Any nullable type will suffice.
            // Scalars
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)
            // References
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)
            // Scalar arrays
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is ShortArray -> putShortArray(key, value)
            // Reference arrays
            is Array<*> -> {
                // A value that passed the Array<*> test has an array class, so componentType
                // cannot be null here. The test uses the declared component class, not the
                // elements: arrayOf<Any?>("a") has component Object and reaches the throwing else
                // branch.
                val componentType = value::class.java.componentType!!
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        putParcelableArray(key, value as Array<Parcelable?>)
                    }
                    // String is tested before CharSequence so that arrayOf("a", "b") goes to
                    // putStringArray rather than putCharSequenceArray.
                    String::class.java.isAssignableFrom(componentType) -> {
                        putStringArray(key, value as Array<String?>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        putCharSequenceArray(key, value as Array<CharSequence?>)
                    }
                    // Any other serializable component, e.g. Array<Int> with component Integer, is
                    // stored whole through putSerializable.
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        putSerializable(key, value as Serializable)
                    }
                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\""
                        )
                    }
                }
            }
            // Last resort. Also we must check this after Array<*> as all arrays are serializable.
            is Serializable -> putSerializable(key, value)

            is IBinder -> putBinder(this, key, value)
            is Size -> putSize(this, key, value)
            is SizeF -> putSizeF(this, key, value)
            else -> {
                // Reached for values of none of the types above; the message names both the class
                // and the key.
                val valueType = value::class.java.canonicalName
                throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
            }
        }
    }
}
