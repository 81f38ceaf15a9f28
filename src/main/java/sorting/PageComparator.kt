package sorting

import app.appui.Page

/**
 * Orders pages by the refresh time in their meta, earliest first. Pages with a refresh time come
 * before pages without one; two pages without one compare as equal.
 */
class PageComparator : Comparator<Page<*>> {
    override fun compare(one: Page<*>, other: Page<*>): Int {
        val oneTime = one.meta?.refreshAt
        val otherTime = other.meta?.refreshAt
        return if (oneTime != null && otherTime != null) oneTime.compareTo(otherTime)
        else if (oneTime != null) -1
        else if (otherTime != null) 1
        else 0
    }
}
