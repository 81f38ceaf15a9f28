package app.sort

abstract class SortableItem : Comparable<SortableItem> {

  abstract fun getSortKey(): SortKey

  /**
   * callback to execute when two items
   * share the sort key.
   */
  abstract fun onTieBreak(): Unit

  /**
   * The tie-break callback runs on this item only, and runs on every equal comparison. One sort
   * may trigger it many times, including when an item is compared with itself.
   */
  override fun compareTo(other: SortableItem): Int {
    val value = this.getSortKey().compareTo(other.getSortKey())
    if (value == 0) {
      // equal sort keys - do tie break
      this.onTieBreak()
    }
    return value
  }
}
