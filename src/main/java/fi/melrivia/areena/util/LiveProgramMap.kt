package fi.melrivia.areena.util

/**
 * Live program info of the play queue's items, keyed by item id. A missing id or info is kept as
 * null.
 */
class LiveProgramMap<K, V> : HashMap<K?, V?>()
