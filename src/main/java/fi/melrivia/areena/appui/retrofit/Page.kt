package fi.melrivia.areena.appui.retrofit

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.appui.model.AppUiNotification
import java.io.Serializable
import java.util.Comparator
import java.util.LinkedList
import org.joda.time.DateTime

@JsonIgnoreProperties(ignoreUnknown = true)
class Page<A> : Serializable {

    @JsonProperty
    var data: A? = null
        private set

    /**
     * DateTime when the page expires.
     */
    private var expires: DateTime? = null

    /**
     * Page meta info
     */
    @JsonProperty
    var meta: Meta? = null
        private set

    @JsonProperty
    var notifications: List<AppUiNotification>? = null
        private set

    @JsonProperty
    private var analytics: Analytics? = null

    fun hasNotifications(): Boolean {
        // Elvis binds tighter than '>', so this reads (size ?: 0) > 0; a null list counts as
        // having no notifications.
        return notifications?.size ?: 0 > 0
    }

    fun getExpirationDateTime(): DateTime? {
        // An expiry given through from() wins over the one in meta; pages built by Jackson leave
        // expires null and fall back to meta.
        return expires ?: meta?.expires
    }

    fun hasMorePagesBackwards(): Boolean {
        return meta?.hasMorePagesBackwards() ?: false
    }

    fun hasMorePagesForwards(): Boolean {
        return meta?.hasMorePagesForwards() ?: false
    }

    fun getCount(): Int {
        return meta?.count ?: 0
    }

    fun getLimit(): Int {
        return meta?.limit ?: 0
    }

    fun getOffset(): Int {
        return meta?.offset ?: 0
    }

    fun getNextPageOffsetBackwards(): Int {
        return meta?.nextPageOffsetBackwards ?: 0
    }

    fun getNextPageOffsetForwards(): Int {
        return meta?.nextPageOffsetForwards ?: 0
    }

    fun getBadgeCount(): String? {
        return meta?.badgeCount
    }

    /**
     * Offsets of every remaining page after the current one. For example, offset 0, limit 20 and
     * count 50 give [20, 40]. It is empty when meta reports no more pages forwards.
     */
    val nextOffsets: List<Int>
        get() {
            if (hasMorePagesForwards()) {
                val list = LinkedList<Int>()
                val limit = getLimit()
                var offset = getOffset() + limit
                val count = getCount()
                while (offset < count) {
                    list.add(offset)
                    offset += limit
                }
                return list
            }
            return emptyList()
        }

    override fun toString(): String {
        return "Page{data=$data, meta=$meta}"
    }

    /**
     * Return the item id and null if meta is null or item in meta is null.
     * @return the item id or null
     */
    fun getItemId(): String? {
        return meta?.item?.id
    }

    /**
     * Return the series id and null if meta is null or series in meta is null.
     * @return the series id or null
     */
    fun getSeriesId(): String? {
        return meta?.series?.id
    }

    fun getHasNowPlaying(): Boolean? {
        return meta?.item?.hasNowPlaying
    }

    companion object {

        /**
         * Creates a page holding the given data and expiration time.
         *
         * @param <A>  the type that the `Page` will contain
         * @param data the data
         * @param expires the expiration time of the data
         * @return a `Page`
         */
        fun <A> from(data: A, expires: DateTime?): Page<A> {
            // Builds a page outside Jackson, with no meta, so every meta-derived getter returns
            // its null or 0 default.
            val p = Page<A>()
            p.data = data
            p.expires = expires
            return p
        }

        /** Replaces the data of a page, for example with the cards of several pages combined. */
        fun <A> setData(page: Page<A>, data: A?) {
            page.data = data
        }

        fun setExpires(page: Page<*>, expires: DateTime?) {
            page.expires = expires
        }

        fun <A> getRefreshAtComparator(): Comparator<Page<A>> {
            // Pages with a refreshAt sort before pages without one. Two pages without one compare
            // as equal.
            return Comparator {
                one,
                other,
                ->
                val oneTime: DateTime? = one.meta?.refreshAt
                val otherTime: DateTime? = other.meta?.refreshAt
                if (oneTime != null && otherTime != null) oneTime.compareTo(otherTime)
                else if (oneTime != null) -1
                else if (otherTime != null) 1
                else 0
            }
        }
    }
}
