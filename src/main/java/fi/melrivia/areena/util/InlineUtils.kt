package fi.melrivia.areena.util

/**
 * Runs block only when both values are non-null. A null result may come from a null argument or
 * from block itself.
 */
inline fun <T1, T2, R> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? {
  return if (p1 != null && p2 != null) block(p1, p2) else null
}

inline fun <T1, T2, T3, R> safeLet(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R?): R? {
  return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
}

/**
 * Map operation to convert collection of the [T] type to collection of the [R]
 * type and remove repeated elements of the resultant collection.
 *
 * @param transform   used in the map operation call
 */
inline fun <T, R> Iterable<T>.mapToSet(transform: (T) -> R) = map(transform).toSet()
