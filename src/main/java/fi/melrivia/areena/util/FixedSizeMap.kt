package fi.melrivia.areena.util

/**
 * A map that keeps at most maxSize entries: adding one more drops the oldest entry.
 */
class FixedSizeMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>() {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
