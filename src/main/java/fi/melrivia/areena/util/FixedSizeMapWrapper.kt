/*
 * Icepick Bundler that saves a FixedSizeMap into a Bundle inside a serializable Wrapper and reads
 * it back. A missing or mismatched entry reads as an empty FixedSizeMap(0).
 */
package fi.melrivia.areena.util

import android.os.Bundle
import icepick.Bundler

class FixedSizeMapWrapper : Bundler<FixedSizeMap<Any, Any>> {

    override fun put(key: String, value: FixedSizeMap<Any, Any>, bundle: Bundle) {
        bundle.putSerializable(key, Wrapper(value))
    }

    override fun get(key: String, bundle: Bundle): FixedSizeMap<Any, Any> {
        val wrapper: Wrapper<*>? = bundle.getSerializable(key) as? Wrapper<*>
        val map = wrapper?.get() as FixedSizeMap<Any, Any>?
        return map ?: FixedSizeMap(0)
    }
}
