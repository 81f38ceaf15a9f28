/*
 * Holds the paging and metadata block of a Page, deserialized by Jackson, which skips unknown JSON
 * fields. The paging helpers derive the previous and next windows from offset, limit and count.
 * equals, hashCode and toString all cover the same eleven fields.
 */
package app.appui

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.appui.model.Item
import fi.melrivia.areena.appui.model.Series

import java.io.Serializable

import org.joda.time.DateTime

@JsonIgnoreProperties(ignoreUnknown = true)
class Meta : Serializable {
    val count = 0
    val limit = 0
    val offset = 0

    val badgeCount: String? = null
    val expires: DateTime? = null
    val refreshAt: DateTime? = null
    val analytics: Analytics? = null
    val notificationChannel: String? = null
    val item: Item? = null
    val series: Series? = null

    val source: String? = null

    /**
     * Start of the previous window, clamped at zero. For example, offset 10 with limit 25 gives 0.
     */
    fun getPreviousOffset(): Int = Math.max(0, offset - limit)

    /**
     * Exclusive end of the current window. Offset 20, limit 10 and count 50 give 30, while count 5
     * gives 25.
     */
    fun getEndIndex(): Int = offset + Math.min(limit, count)

    /**
     * A zero limit means no paging, so there is never a previous window.
     */
    fun hasPrevious(): Boolean = limit > 0 && offset > 0

    /**
     * Offset 20, limit 10 and count 50 give an end index of 30, which is below 50, so a next
     * window exists.
     */
    fun hasNext(): Boolean = limit > 0 && getEndIndex() < count

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Meta) return false

        val meta = o as Meta?

        if (count != meta!!.count) return false
        if (limit != meta.limit) return false
        if (offset != meta.offset) return false
        if (badgeCount != meta.badgeCount) return false
        if (expires != meta.expires) return false
        if (refreshAt != meta.refreshAt) return false
        if (analytics != meta.analytics) return false
        if (notificationChannel != meta.notificationChannel) return false
        if (item != meta.item) return false
        if (series != meta.series) return false
        return source == meta.source
    }

    /**
     * Combines the same fields as equals, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = count
        result = 31 * result + limit
        result = 31 * result + offset
        result = 31 * result + (badgeCount?.hashCode() ?: 0)
        result = 31 * result + (expires?.hashCode() ?: 0)
        result = 31 * result + (refreshAt?.hashCode() ?: 0)
        result = 31 * result + (analytics?.hashCode() ?: 0)
        result = 31 * result + (notificationChannel?.hashCode() ?: 0)
        result = 31 * result + (item?.hashCode() ?: 0)
        result = 31 * result + (series?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Meta(count=$count, limit=$limit, offset=$offset, badgeCount=$badgeCount, expires=$expires, refreshAt=$refreshAt, analytics=$analytics, notificationChannel=$notificationChannel, item=$item, series=$series, source=$source)"
    }
}
