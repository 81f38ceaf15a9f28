package fi.melrivia.areena.util

/**
 * A basic multimap implementation. A LinkedHashMap of ArrayLists is used
 * internally, so the insertion order of the keys and values is maintained.
 */
class Multimap<K, V> {

  private val mutableMap = LinkedHashMap<K, MutableList<V>>()

  val map: MutableMap<K, MutableList<V>> get() = mutableMap

  fun asDictionary(): Map<K, List<V>> = mutableMap

  /**
   * Values under a key keep their insertion order, and repeated values are kept.
   */
  fun put(key: K, value: V) {
    val list = mutableMap[key] ?: ArrayList()
    list.add(value)
    mutableMap[key] = list
  }

  /**
   * Returns the internal list, so later put calls for the key show up in it.
   */
  operator fun get(key: K): List<V>? {
    return mutableMap[key]
  }

  /**
   * Value lists come in key insertion order and the keys themselves are dropped.
   */
  fun toList(): List<List<V>> {
    return mutableMap.entries.map { it.value }
  }

  fun containsKey(key: K): Boolean {
    return mutableMap.containsKey(key)
  }
}
